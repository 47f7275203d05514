/*
 * Shows a student's training data in two modes picked from the top bar. Four period tabs load
 * chart data into the top view. Scrolling that chart to a point fills the mid view and loads that
 * point's rows into a paged list. A fifth tab loads the PMC chart instead. A tab click cancels
 * requests by tag, switches which scroll view is visible and starts the chart request. Reaching
 * the list bottom emits into a throttled stream that fetches the next page and merges it into the
 * shared row list. The presenter does the parsing and date ranges, and reports the page count back
 * through view_setDataListInfoMaxPage.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.adapter.DataListAdapter;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataChartRes;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.PMCChartRes;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.DataMidView;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.DataTopView;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.PMCBottomView;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.PMCChartView;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.TopBarView;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.AppDataRidingRes;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.view.list.RvListNestedScrollView;
import com.daldemex.libbase.view.title.StandardTitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * desc     :    运动数据页面
 */
public class TrainDataDetailActivity extends MVPBaseActivity<TrainDataDetailContract.View, TrainDataDetailPresenter> implements TrainDataDetailContract.View {
    /**
     * Indexed by top bar position 0 to 3. Index 4 is the PMC tab and is handled before this array
     * is read, so the fifth entry is never read here.
     */
    private static final String[] timeDataType = new String[]{"d", "w", "m", "y", "a"};
    /**
     * One yyyy-MM-dd formatter is handed to the presenter both for the mid view text and for the
     * list date range, so both print and parse dates the same way.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    @BindView(R.id.view_title)
    StandardTitleView viewTitle;
    @BindView(R.id.view_top_bar)
    TopBarView viewTopBar;
    @BindView(R.id.sv_data)
    RvListNestedScrollView svData;
    @BindView(R.id.sv_chart)
    RvListNestedScrollView svChart;
    @BindView(R.id.view_data_top)
    DataTopView viewDataTop;
    @BindView(R.id.view_data_mid)
    DataMidView viewDataMid;
    @BindView(R.id.view_data_list)
    RecyclerView viewDataList;
    @BindView(R.id.view_pmc_chart)
    PMCChartView viewPmcChart;
    @BindView(R.id.view_pmc_bottom)
    PMCBottomView viewPmcBottom;
    /**
     * Chart page start date: each first-page chart response passes the server's start and this
     * value to the presenter, and the result replaces it before reaching
     * viewDataTop.setPageStartDate.
     */
    private long Start_Time = 1136044800;
    private String studentName;
    private int studentUid ;
    /**
     * Starts as "w", the timeDataType entry for index 1, which initData selects. Each period tab
     * click updates it, and the throttled page loader reads it.
     */
    private String currentTimeDataType = "w";
    private int topBarIndex = 0;
    /**
     * Point last picked on the chart that has records. It is kept so later page requests rebuild
     * the same date range; it starts as an empty bean rather than null.
     */
    private DataChartRes.InfoBean currentDataListInfoBean = new DataChartRes.InfoBean();
    /**
     * Unix seconds. A tab click sets it to now, then each chart response replaces it with the
     * response's to value, which is passed to the top view as the range end.
     */
    private long dataChartStartTime = 0;
    private DataListAdapter dataListAdapter;
    /**
     * Rows for the selected point. A new selection replaces the list and hands it to the adapter
     * with setNewData, while later pages are appended in place and followed by
     * notifyDataSetChanged.
     */
    private List<DataListRes.DaysBean> dataListBeansList = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 when a new list request starts and advanced after
     * each successful page, so after the first page it is 2.
     */
    private int currentDataListPage = 1;
    /**
     * Page count set by the presenter through view_setDataListInfoMaxPage. While it is 1, the
     * bottom-scroll listener never asks for more.
     */
    private int currentDataListMaxPage = 1;
    /**
     * Captured inside Observable.create in initListener, so it is only set once that stream is
     * subscribed.
     */
    private ObservableEmitter<Object> observableEmitter;
    private TopBarView.TopBarViewClickListener topBarViewClickListener = topBarIndex -> {
        // Drops responses still pending from the previous tab, so a late reply cannot overwrite
        // the newly selected tab's views.
        OkGo.getInstance().cancelTag(14);
        OkGo.getInstance().cancelTag(15);
        OkGo.getInstance().cancelTag(19);
        OkGo.getInstance().cancelTag(20);
        this.topBarIndex = topBarIndex;
        // Index 4 shows the chart scroll view and loads PMC data. Any other index shows the data
        // views and reloads the chart for that period starting from the current time.
        if (topBarIndex == 4) {
            svData.setVisibility(View.GONE);
            svChart.setVisibility(View.VISIBLE);
            onRequestPMCData();
        } else {
            svData.setVisibility(View.VISIBLE);
            svChart.setVisibility(View.GONE);
            currentTimeDataType = timeDataType[topBarIndex];
            // Milliseconds become seconds, e.g. 1,700,000,000,000 ms gives 1,700,000,000.
            dataChartStartTime = (int) (System.currentTimeMillis() / 1000);
            onRequestDataChart(dataChartStartTime, currentTimeDataType);
        }
    };

    /**
     * Receives two top chart events: a point being scrolled to, and a request for more chart data
     * from a given time and period.
     */
    private DataTopView.DataTopViewListener requestContinueListener = new DataTopView.DataTopViewListener() {
        @Override

        public void onScrollIndex(String timeType, DataChartRes.InfoBean infoBean) {
            // A missing point is treated as an empty one, so the mid view still updates and getNum
            // reads 0, which clears the list.
            if (infoBean == null) {
                infoBean = new DataChartRes.InfoBean();
            }
            mPresenter.showDataMidView(timeType, infoBean, viewDataMid, simpleDateFormat);
            // No records for this point: the rows are cleared instead of requesting an empty list,
            // and currentDataListInfoBean keeps its earlier value.
            if (infoBean.getNum() == 0) {
                dataListBeansList.clear();
                dataListAdapter.notifyDataSetChanged();
            } else {
                currentDataListInfoBean = infoBean;
                onRequestDataList(currentDataListInfoBean, timeType);
            }
        }

        @Override
        public void onContinue(long from, String type) {
            onRequestDataChartContinue(from, type);
        }
    };
    private RvListNestedScrollView.OnScrollToBottomListener onScrollToBottomListener = isEnd -> {
        LogUtils.i("222222222222222     " + currentDataListPage + "     " + currentDataListMaxPage + "      " + currentDataListMaxPage);
        // Asks for another page only while pages remain and there is more than one. For example,
        // page 2 of 3 emits, but page 1 of 1 does not. The emit goes through the throttled stream,
        // so repeated bottom events within a second give one request.
        if (currentDataListPage <= currentDataListMaxPage && currentDataListMaxPage != 1) {
            observableEmitter.onNext("11");
        }
    };
    private TextView footTvMsg;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        // The name is shown in the list rows, the mid view and the PMC bottom view.
        studentName = getIntent().getStringExtra("Student_Name");
        studentUid = getIntent().getIntExtra("",0);
    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        viewTitle.setLeftImg(R.drawable.arrow_5_1)
                .setTitleText("运动数据")
                .setOnLeftClick(() -> getActivity().finish());
        // The empty view shows while there are no rows. The footer holds footTvMsg, whose text
        // view_setDataListInfoMaxPage switches between the loading and end messages.
        dataListAdapter = new DataListAdapter(mContext);
        dataListAdapter.setStuName(studentName);
        viewDataList.setLayoutManager(new LinearLayoutManager(mContext));
        viewDataList.setAdapter(dataListAdapter);
        dataListAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_adapter_train_date_detail, null));
        View footView = View.inflate(mContext, R.layout.foot_adapter_train_date_detail, null);
        footTvMsg = footView.findViewById(R.id.view_text);
        dataListAdapter.setFooterView(footView);
    }

    @Override
    protected void initListener() {
        // throttleFirst passes the first emission and drops the rest for one second. The
        // subscriber runs on the main thread and is disposed on destroy. Each emission fetches
        // currentDataListPage for the current point and period.
        Observable.create(emitter -> observableEmitter = emitter)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//被观察者线程
                .observeOn(AndroidSchedulers.mainThread())//设置观察者执行的线程
                .as(bindLifecycleOnDestroy())
                .subscribe(s -> {
                    LogUtils.i("111111111111111111111");
                    onRequestDataListContinue(currentDataListInfoBean, currentTimeDataType, currentDataListPage);
                });

        viewTopBar.setListener(topBarViewClickListener);
        viewDataTop.setListener(requestContinueListener);
        svData.setOnScrollToBottomListener(onScrollToBottomListener);
    }

    @Override
    protected void initData() {
        // Selects index 1, the tab whose timeDataType entry matches the "w" that
        // currentTimeDataType starts with.
        viewTopBar.initCurrentIndex(1);
        viewDataMid.setTvName(studentName);
        viewPmcBottom.setTvName(studentName,studentUid);
    }

    /**
     * 请求数据数据
     */
    private void onRequestDataChart(long currentChartStartTime, String currentTimeDataType) {
        // Loads a tab's first chart page. It updates the page start date, stores the response's to
        // value, then replaces the top view's data through setNewData. Non-200 codes are ignored.
        // An info value that prints as "[]" is passed on as null without parsing. A JSONException
        // while parsing leaves the view unchanged.
        RequestUtil.requestGet(ConstUrl.URL_Student_Data(studentUid, currentChartStartTime, currentTimeDataType), CacheMode.NO_CACHE, new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                AppDataRidingRes dataChartRes = mGson.fromJson(response.body(), AppDataRidingRes.class);
                if (dataChartRes.getCode() != 200) return;
                AppDataRidingRes.DataBean data = dataChartRes.getData();
                Start_Time = mPresenter.presenter_getPageStartTime(data.getStart(), Start_Time);
                viewDataTop.setPageStartDate(Start_Time);
                dataChartStartTime = data.getTo();
                if (String.valueOf(data.getInfo()).equals("[]")) {
                    viewDataTop.setNewData(currentTimeDataType, currentChartStartTime, dataChartStartTime, null);
                } else {
                    try {
                        // Parsing reads the activity field, while the view gets the parameter; the
                        // two hold the same value when a tab click sends the request.
                        List<DataChartRes.InfoBean> dataChartInfoBeans = mPresenter.presenter_getDataChartInfoBeans(data.getInfo(), mGson, TrainDataDetailActivity.this.currentTimeDataType);
                        viewDataTop.setNewData(currentTimeDataType, currentChartStartTime, dataChartStartTime, dataChartInfoBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void onRequestDataChartContinue(long currentChartStartTime, String currentTimeDataType) {
        // Same request as onRequestDataChart, sent when the chart asks for more from a given time.
        // It leaves Start_Time alone and extends the view with setData, which, unlike setNewData,
        // is given no period type.
        RequestUtil.requestGet(ConstUrl.URL_Student_Data(studentUid, currentChartStartTime, currentTimeDataType), CacheMode.NO_CACHE, new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                AppDataRidingRes dataChartRes = mGson.fromJson(response.body(), AppDataRidingRes.class);
                if (dataChartRes.getCode() != 200) return;
                AppDataRidingRes.DataBean data = dataChartRes.getData();
                dataChartStartTime = data.getTo();
                if (String.valueOf(data.getInfo()).equals("[]")) {
                    viewDataTop.setData(currentChartStartTime, dataChartStartTime, null);
                } else {
                    try {
                        List<DataChartRes.InfoBean> dataChartInfoBeans = mPresenter.presenter_getDataChartInfoBeans(data.getInfo(), mGson, TrainDataDetailActivity.this.currentTimeDataType);
                        viewDataTop.setData(currentChartStartTime, dataChartStartTime, dataChartInfoBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void onRequestDataList(DataChartRes.InfoBean currentDataListInfoBean, String currentTimeDataType) {
        // The presenter turns the point's date and period into a range. The URL takes element 1
        // before element 0, the same order onRequestDataListContinue uses.
        long[] dataListFromTo = mPresenter.presenter_getDataListFromTo(currentDataListInfoBean.getStrCurrentDate(), currentTimeDataType, simpleDateFormat);
        RequestUtil.requestGet(ConstUrl.URL_Student_Data_Detail_List(studentUid, dataListFromTo[1], dataListFromTo[0]), CacheMode.NO_CACHE, new StringCallBack() {
            @Override
            public void onStart(int id, Request<String, ? extends Request> request) {
                super.onStart(id, request);
                // Reset when the request starts, so a newly picked point always restarts paging at
                // page 1.
                currentDataListPage = 1;
            }

            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                try {
                    dataListBeansList = mPresenter.presenter_getDataListInfoBeans(mGson, response.body());
                    dataListAdapter.setNewData(dataListBeansList);
                    LogUtils.i("33333333333     " + currentDataListPage);
                    // Page 1 is now shown, so the next bottom scroll requests page 2.
                    currentDataListPage++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void onRequestDataListContinue(DataChartRes.InfoBean currentDataListInfoBean, String currentTimeDataType, int currentDataListPage) {
        long[] dataListFromTo = mPresenter.presenter_getDataListFromTo(currentDataListInfoBean.getStrCurrentDate(), currentTimeDataType, simpleDateFormat);
        RequestUtil.requestGet(ConstUrl.URL_Student_Data_Detail_List_Continue(studentUid, dataListFromTo[1], dataListFromTo[0], currentDataListPage), CacheMode.NO_CACHE, new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                try {
                    List<DataListRes.DaysBean> beanList = mPresenter.presenter_getDataListInfoBeans(mGson, response.body());
                    int size = dataListBeansList.size();
                    // A page can begin on the date the previous page ended on. When the last row
                    // and the first new row share a date, the new row's records are appended to
                    // the old row, and only the rest of the page is added as new rows.
                    if (!beanList.isEmpty() && size > 0 && beanList.get(0).getDate().equals(dataListBeansList.get(size - 1).getDate())) {
                        dataListBeansList.get(size - 1).getInfo().addAll(beanList.get(0).getInfo());
                        beanList.remove(0);
                    }
                    dataListBeansList.addAll(beanList);
                    dataListAdapter.notifyDataSetChanged();
                    // Advances the field; the parameter of the same name shadows it inside this
                    // method.
                    TrainDataDetailActivity.this.currentDataListPage++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initOnResume() {
        super.initOnResume();
        // Coming back to the screen on the PMC tab refetches PMC data; the data tabs keep what
        // they already show.
        if (topBarIndex == 4) {
            onRequestPMCData();
        }
    }

    private void onRequestPMCData() {
        // On code 200, the whole list goes to the chart, and the entry at index 90 supplies the
        // three bottom values, each converted to Float and rounded to two decimals.
        RequestUtil.requestGet(ConstUrl.URL_Student_Data_Detail_PMC(studentUid), CacheMode.NO_CACHE, new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                PMCChartRes pmcBean = mGson.fromJson(response.body(), PMCChartRes.class);
                if (pmcBean.getCode() == 200) {
                    viewPmcChart.setData(pmcBean.getData());
                    PMCChartRes.DataBean dataBean = pmcBean.getData().get(90);
                    viewPmcBottom.setData(
                            ConvertUtil.convertNum(Float.valueOf(dataBean.getAtl()), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round),
                            ConvertUtil.convertNum(Float.valueOf(dataBean.getCtl()), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round),
                            ConvertUtil.convertNum(Float.valueOf(dataBean.getTsb()), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round)
                    );
                }
            }
        });
    }

    @Override
    public void view_setDataListInfoMaxPage(int dataListInfoMaxPage) {
        currentDataListMaxPage = dataListInfoMaxPage;
        // Compares the page counter with the count. For example, page 1 of 3 shows the loading
        // message, and page 3 of 3 shows the end message.
        if (currentDataListPage < currentDataListMaxPage) {
            footTvMsg.setText("加载数据中～～～");
        } else {
            footTvMsg.setText("没有更多了～～～");
        }
    }

    @Override
    protected void onEventBus(boolean isEventBus, EventBusBean eventBusBean) {
        super.onEventBus(isEventBus, eventBusBean);
        // A PMC_Init event refetches PMC data whichever tab is showing.
        if (eventBusBean.getCode() == ConstEventBus.PMC_Init) {
            onRequestPMCData();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_train_data_detail_v2;
    }


}
