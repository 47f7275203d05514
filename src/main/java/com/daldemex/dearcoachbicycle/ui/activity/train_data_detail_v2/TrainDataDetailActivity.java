/*
 * Shows one student's riding statistics for a chosen period: a top bar of five period tabs, a
 * chart of period buckets, a summary of the selected bucket and a paged list of rides. A tab click
 * cancels pending requests and calls onRequestDataChart, whose answer fills the chart, and the
 * chart reports its selected bucket back through onScrollIndex. For the all-time tab, the answer
 * fills the summary and requests the list itself. The chart asks for more buckets through
 * onContinue, and reaching the list's bottom emits into a throttled stream that loads the next
 * page. Shared fields hold the current period, bucket, chart time and page counters that these
 * paths read and update.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.adapter.DataListAdapter;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataChartRes;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view.DataMidView;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view.DataTopView;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view.TopBarView;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.AppDataRidingRes;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.TimeUtil;
import com.daldemex.libbase.view.list.RvListNestedScrollView;
import com.daldemex.libbase.view.title.StandardTitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class TrainDataDetailActivity extends MVPBaseActivity<TrainDataDetailContract.View, TrainDataDetailPresenter> implements TrainDataDetailContract.View {
    /**
     * Period codes sent to the server, indexed by top-bar tab; index 4 is the all-time tab, which
     * has no chart.
     */
    private static final String[] timeDataType = {"d", "w", "m", "y", "a"};
    /**
     * Shared yyyy-MM-dd format passed to the presenter when filling the summary and when turning a
     * bucket's date string into a list range.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    //开始坐标时间
    private long Start_Time = 1136044800;
    //当前时间维度
    private String currentTimeDataType = timeDataType[1];
    //当前datalist
    private DataChartRes.InfoBean currentDataListInfoBean = new DataChartRes.InfoBean();
    //datachart开始时间
    private long dataChartStartTime = 0;
    //数据list
    private List<DataListRes.DaysBean> dataListBeansList = new ArrayList<>();
    //data当前page
    private int currentDataListPage = 1;
    //data当前max page
    private int currentDataListMaxPage = 1;

    /**
     * Footer text, switched between the loading and no-more messages by
     * view_setDataListInfoMaxPage.
     */
    private TextView footTvMsg;

    /**
     * Assigned on the io scheduler when the stream built in initListener is subscribed; the
     * bottom-scroll listener pushes page requests into it.
     */
    private ObservableEmitter<Object> observableEmitter;

    private DataListAdapter dataListAdapter;

    private String studentName;
    /**
     * Identifies the student in every request URL; set in initParam.
     */
    private int studentUid;

    @BindView(R.id.view_title)
    StandardTitleView viewTitle;
    @BindView(R.id.view_top_bar)
    TopBarView viewTopBar;
    @BindView(R.id.sv_data)
    RvListNestedScrollView svData;
    @BindView(R.id.view_data_top)
    DataTopView viewDataTop;
    @BindView(R.id.view_data_mid)
    DataMidView viewDataMid;
    @BindView(R.id.view_data_list)
    RecyclerView viewDataList;

    private TopBarView.TopBarViewClickListener topBarViewClickListener = timeDataIndex -> {
        // Pending requests under these tags are cancelled before the new period is requested.
        OkGo.getInstance().cancelTag(14);
        OkGo.getInstance().cancelTag(15);

        OkGo.getInstance().cancelTag(19);

        OkGo.getInstance().cancelTag(20);
        // The all-time tab has no chart; its list is requested by the answer of its summary
        // (onRequestDataChart).
        if (timeDataIndex == 4) {
            viewDataTop.setVisibility(View.GONE);
        } else {
            viewDataTop.setVisibility(View.VISIBLE);
        }
        currentTimeDataType = timeDataType[timeDataIndex];
        // Current time in seconds; the int cast keeps the value only while it stays below
        // 2,147,483,647. It is sent as the chart request's start and replaced by the server's "to"
        // value on success.
        dataChartStartTime = (int) (System.currentTimeMillis() / 1000);
        onRequestDataChart(dataChartStartTime, currentTimeDataType);
    };

    private DataTopView.DataTopViewListener requestContinueListener = new DataTopView.DataTopViewListener() {
        @Override
        public void onScrollIndex(String timeDataType, DataChartRes.InfoBean infoBean) {
            // A null bucket becomes a fresh bean so the summary is still filled and the count
            // check below can run.
            if (infoBean == null) {
                infoBean = new DataChartRes.InfoBean();
            }
            mPresenter.showDataMidView(timeDataType, infoBean, viewDataMid, simpleDateFormat);
            // A bucket with no rides clears the list without a request and keeps the previously
            // stored bucket for paging.
            if (infoBean.getNum() == 0.0) {
                dataListBeansList.clear();
                dataListAdapter.notifyDataSetChanged();
            } else {
                // Stored so later page loads from the bottom-scroll stream ask for this same
                // bucket.
                currentDataListInfoBean = infoBean;
                onRequestDataList(currentDataListInfoBean, timeDataType);
            }
        }

        @Override
        public void onContinue(long from, String type) {
            onRequestDataChartContinue(from, type);
        }
    };

    private RvListNestedScrollView.OnScrollToBottomListener onScrollToBottomListener = isBottom -> {
        // Asks for another page only when the total spans more than one page and the next page
        // number does not exceed it: with a max of 3, page counters 2 and 3 load and 4 stops, and
        // a max of 1 never loads. The throttle then drops repeats within one second.
        if (currentDataListPage <= currentDataListMaxPage && currentDataListMaxPage != 1) {
            observableEmitter.onNext("11");
        }
    };

    @Override
    protected void initRoot() {
        ARouter.getInstance().inject(this);
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_spinning_train_data_detail_v2;
    }

    @Override
    protected void initParam() {
        studentName = getIntent().getStringExtra("Student_Name");
        // Read from the int extra under the key StudentListActivity writes the uid to; 0 when the
        // extra is missing.
        studentUid = getIntent().getIntExtra("", 0);
    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Without a name the title falls back to the generic one; otherwise the name is prefixed
        // to it.
        viewTitle.setLeftImg(R.drawable.arrow_5_1)
                .setTitleText(studentName == null ? "运动数据": studentName + "的运动数据")
                .setOnLeftClick(() -> getActivity().finish());

        dataListAdapter = new DataListAdapter(mContext);
        viewDataList.setLayoutManager(new LinearLayoutManager(mContext));
        viewDataList.setAdapter(dataListAdapter);
        // The empty view shows when the list has no rows; the footer's text view is kept so the
        // page state can be shown later.
        dataListAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_spinning_adapter_train_date_detail, null));
        View foot = View.inflate(mContext, R.layout.foot_spinning_adapter_train_date_detail, null);
        footTvMsg = foot.findViewById(R.id.view_text);
        dataListAdapter.setFooterView(foot);
    }

    @Override
    protected void initListener() {
        // The create callback only captures the emitter; throttleFirst lets one bottom event
        // through per second, and the request is started on the main thread.
        Observable.create(
                emitter -> observableEmitter = emitter)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    // Reads the current bucket, period and page at emission time, so a tab or
                    // bucket change redirects the next page load.
                    onRequestDataListContinue(currentDataListInfoBean, currentTimeDataType, currentDataListPage);
                });
        viewTopBar.setListener(topBarViewClickListener);
        viewDataTop.setListener(requestContinueListener);
        svData.setOnScrollToBottomListener(onScrollToBottomListener);
    }

    @Override
    protected void initData() {
        // Starts on tab 1, matching the default of currentTimeDataType.
        viewTopBar.initCurrentIndex(1);
    }

    /**
     * 获取 datachart数据
     */
    private void onRequestDataChart(long from, String type) {
        RequestUtil.requestGet(ConstUrl.URL_Spinning_Student_Data(studentUid, from, type), CacheMode.NO_CACHE, new StringCallBack() {
            @Override
            public void onSuccess(int reqId, Response<String> response) {
                super.onSuccess(reqId, response);
                AppDataRidingRes appDataRidingRes = mGson.fromJson(response.body(), AppDataRidingRes.class);
                // Any code other than 200 leaves the chart and summary unchanged.
                if (appDataRidingRes.getCode() != 200) {
                    return;
                }
                AppDataRidingRes.DataBean dataBean = appDataRidingRes.getData();
                // The presenter derives the earliest chart date from the server's start, with the
                // previous value as fallback, and the chart receives it as its page start.
                Start_Time = mPresenter.presenter_getPageStartTime(dataBean.getStart(), Start_Time);
                viewDataTop.setPageStartDate(Start_Time);
                // The server's "to" replaces the start time set by the tab click and is passed on
                // to the chart.
                dataChartStartTime = dataBean.getTo();
                //----------------接口请求成功的后续操作

                String infoStr = String.valueOf(dataBean.getInfo());
                // An info that prints as an empty array means no buckets, so the chart is reset
                // with a null list.
                if (infoStr.equals("[]")) {
                    viewDataTop.setNewData(type, from, dataChartStartTime, null);
                } else {
                    try {
                        // For tabs other than index 4 the info is a bucket list; for index 4 it is
                        // one summary object, shown directly because that tab has no chart.
                        if (!currentTimeDataType.equals(timeDataType[4])) {
                            List<DataChartRes.InfoBean> dataChartBeansList = mPresenter.presenter_getDataChartInfoBeans(dataBean.getInfo(), mGson, currentTimeDataType);
                            //更新DSView
                            viewDataTop.setNewData(type, from, dataChartStartTime, dataChartBeansList);
                        } else {
                            DataChartRes.InfoBean infoBean = mGson.fromJson(dataBean.getInfo().toString(), DataChartRes.InfoBean.class);
                            // Time is shown in minutes, floored to no decimals: 3725 becomes
                            // 62.08, then 62 before formatting; calories round to one decimal and
                            // the count to none.
                            String timeForMat = ConvertUtil.convertNumWithK(infoBean.getTime() * 1.0 / 60, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.floor);
                            String calForMat = ConvertUtil.convertNumWithK(infoBean.getCal(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round);
                            String numForMat = ConvertUtil.convertNumWithK(infoBean.getNum(), 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round);
                            viewDataMid.setData(timeForMat, calForMat, numForMat);
                            //更新DataList
                            infoBean.setStrCurrentDate(TimeUtil.getDateStr(new Date(dataBean.getFrom() * 1000L), "yyyy-MM-dd"));
                            onRequestDataList(infoBean, currentTimeDataType);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取 datachartContinue数据
     */
    private void onRequestDataChartContinue(long from, String type) {
        // Loads further buckets for the chart; the answer goes to setData instead of setNewData,
        // and neither Start_Time nor the summary is touched.
        RequestUtil.requestGet(ConstUrl.URL_Spinning_Student_Data(studentUid, from, type), CacheMode.NO_CACHE, new StringCallBack() {
            @Override
            public void onSuccess(int reqId, Response<String> response) {
                super.onSuccess(reqId, response);
                AppDataRidingRes appDataRidingRes = mGson.fromJson(response.body(), AppDataRidingRes.class);
                if (appDataRidingRes.getCode() != 200) {
                    return;
                }
                AppDataRidingRes.DataBean dataBean = appDataRidingRes.getData();
                dataChartStartTime = dataBean.getTo();
                //----------------接口请求成功的后续操作

                String infoStr = String.valueOf(dataBean.getInfo());
                if (infoStr.equals("[]")) {
                    viewDataTop.setData(from, dataChartStartTime, null);
                } else {
                    try {
                        // Unlike the first load, the info is always parsed as a bucket list.
                        List<DataChartRes.InfoBean> dataChartBeansList = mPresenter.presenter_getDataChartInfoBeans(dataBean.getInfo(), mGson, currentTimeDataType);
                        //更新DSView
                        viewDataTop.setData(from, dataChartStartTime, dataChartBeansList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取 datalist 数据
     */
    private void onRequestDataList(DataChartRes.InfoBean currentDataListInfoBean, String type) {
        // The presenter turns the bucket's date and period into a range; the URL takes param[1]
        // before param[0].
        long[] param = mPresenter.presenter_getDataListFromTo(currentDataListInfoBean.getStrCurrentDate(), type, simpleDateFormat);
        RequestUtil.requestGet(ConstUrl.URL_Spinning_Student_Data_Detail_List(studentUid, param[1], param[0]), CacheMode.NO_CACHE, new StringCallBack() {
            @Override
            public void onStart(int reqId, Request<String, ? extends Request> request) {
                super.onStart(reqId, request);
                // Each fresh list starts from page 1; success raises the counter to 2, the page
                // the first bottom-scroll load asks for.
                currentDataListPage = 1;
            }

            @Override
            public void onSuccess(int reqId, Response<String> response) {
                super.onSuccess(reqId, response);

                //----------------接口请求成功的后续操作
                try {
                    // The field now points to the new list, which later pages append to.
                    dataListBeansList = mPresenter.presenter_getDataListInfoBeans(mGson, response.body());
                    dataListAdapter.setNewData(dataListBeansList);
                    currentDataListPage++;
                    // Jumps back to the top so the new bucket's list is seen from its start.
                    svData.scrollTo(0, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onRequestDataListContinue(DataChartRes.InfoBean currentDataListInfoBean, String type, int page) {
        long[] param = mPresenter.presenter_getDataListFromTo(currentDataListInfoBean.getStrCurrentDate(), type, simpleDateFormat);
        RequestUtil.requestGet(ConstUrl.URL_Spinning_Student_Data_Detail_List_Continue(studentUid, param[1], param[0], page), CacheMode.NO_CACHE, new StringCallBack() {
            @Override
            public void onSuccess(int reqId, Response<String> response) {
                super.onSuccess(reqId, response);

                //----------------接口请求成功的后续操作
                try {
                    List<DataListRes.DaysBean> daysBeans = mPresenter.presenter_getDataListInfoBeans(mGson, response.body());
                    int lastItem = dataListBeansList.size() - 1;
                    // Both lists are checked non-empty before get(0) and get(lastItem); a day
                    // split across two pages is merged into one entry.
                    if (!daysBeans.isEmpty() && lastItem >= 0
                            && daysBeans.get(0).getDate().equals(dataListBeansList.get(lastItem).getDate())) {
                        dataListBeansList.get(lastItem).getInfo().addAll(daysBeans.get(0).getInfo());
                        daysBeans.remove(0);
                    }
                    dataListBeansList.addAll(daysBeans);
                    dataListAdapter.notifyDataSetChanged();
                    // The counter only advances on success, so a failed page is requested again on
                    // the next bottom scroll.
                    currentDataListPage++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void view_setDataListInfoMaxPage(int currentDataListMaxPage) {
        this.currentDataListMaxPage = currentDataListMaxPage;
        // With a max of 3, a counter of 2 shows the loading text and a counter of 3 or more shows
        // the no-more text.
        if (currentDataListPage < this.currentDataListMaxPage) {
            footTvMsg.setText("加载数据中～～～");
        } else {
            footTvMsg.setText("没有更多了～～～");
        }
    }
}
