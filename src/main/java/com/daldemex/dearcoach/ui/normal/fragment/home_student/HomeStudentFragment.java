/*
 * Lists the coach's students for a chosen day. It has a pager of weeks with arrow buttons,
 * pull-to-refresh and a search box in the title. Every path that needs new data calls
 * onRequest_URL_Student_List with vpPosition: first load, page change, arrows, refresh, resume and
 * becoming visible again. That method asks the presenter for the page's timestamp, then requests
 * the list. The presenter parses the reply straight into the adapter, the list and the count text.
 * Search filters dataBeanList in memory and never sends a request; cancelling puts the full list
 * back.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseFragment;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.StudentListRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HomeStudentFragment extends MVPBaseFragment<HomeStudentContract.View, HomeStudentPresenter> implements HomeStudentContract.View {

    @BindView(R.id.view_title)
    StandardTitleView viewTitle;

    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;

    @BindView(R.id.vp_days)//7d
    ViewPager vpDays;

    @BindView(R.id.btn_arrow_left)//箭头
    ImageView btnArrowLeft;

    @BindView(R.id.btn_arrow_right)//箭头
    ImageView btnArrowRight;

    @BindView(R.id.cl_top)
    ConstraintLayout clTop;


    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout srRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    /**
     * Built once in initParam and shared by the pager adapter and getDateUnix, so both read the
     * same weeks.
     */
    private List<List<String>> strDateList = null;//当前月的一周周集合，显示的日期
    private Unbinder unbinder;
    /**
     * Starts at page 1, matching setVpPage(1) in initParam and setCurrentItem in initView.
     * onPageSelected keeps it current afterwards.
     */
    private int vpPosition = 1;//当前中间的View Page 的位置
    /**
     * The field may be replaced by view_setDataBeanList. Search and cancel read whichever list it
     * holds at the time.
     */
    private List<StudentListRes.DataBean> dataBeanList = new ArrayList<>();
    private StudentDayDataAdapter dayDataAdapter;

    @Override
    protected void initParam() {

        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        Date now = new Date();
        calendar.setTime(now);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // DAY_OF_WEEK numbers Sunday 1 to Saturday 7 whatever the first-day setting. Subtracting 1
        // and mapping 0 to 7 gives Monday 1 to Sunday 7. For a Wednesday, 4 becomes 3.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;//该日期是这周的第几天  1234567
        week = week == 0 ? 7 : week;

        // Must be ready before initView, which hands it to the pager adapter.
        strDateList = mPresenter.presenter_getStrDateList();//当前月的一周周集合，显示的日期

        dayDataAdapter = new StudentDayDataAdapter(mContext, dataBeanList);
        // Zero-based, Monday first: the Wednesday example gives index 2.
        dayDataAdapter.setDayIndex(week - 1);
        dayDataAdapter.setVpPage(1);
    }

    @Override
    protected void initFvb(View view) {
        // The Unbinder is kept so initOnDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initView() {

        vpDays.setAdapter(new DaysViewPageAdapter(mContext, strDateList));
        vpDays.setCurrentItem(vpPosition);


        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(dayDataAdapter);

        // Gives the adapter a reference to rvList. view_setDataBeanList relies on this when it
        // sets an empty layout by resource id.
        dayDataAdapter.bindToRecyclerView(rvList);
    }

    @Override
    protected void initListener() {


        viewTitle//标题listener
                .setOnRightClick(() -> mPresenter.presenter_btnTitleRight(mContext, mTopTips, viewTitle))
                .setOnSearchEt(text -> {//编辑搜索内容
                    // The match ignores case and checks substrings in name, mobile, email, remark
                    // and uid. Typing "ab" keeps a student named "Abby". Empty text matches every
                    // entry, because contains("") is true.
                    String lowerKeyWords = text.toLowerCase();
                    List<StudentListRes.DataBean> searchList = new ArrayList<>();

                    for (StudentListRes.DataBean dataBean : dataBeanList) {
                        if (dataBean.getName().toLowerCase().contains(lowerKeyWords) ||
                                dataBean.getMobile().toLowerCase().contains(lowerKeyWords) ||
                                dataBean.getEmail().toLowerCase().contains(lowerKeyWords) ||
                                dataBean.getRemark().toLowerCase().contains(lowerKeyWords) ||
                                String.valueOf(dataBean.getUid()).toLowerCase().contains(lowerKeyWords)) {
                            searchList.add(dataBean);
                        }
                    }

                    // Only the adapter's data is swapped; dataBeanList is untouched, so cancelling
                    // can restore it.
                    dayDataAdapter.setNewData(searchList);
                })
                .setOnSearchCancel(() -> {//取消搜索逻辑
                    dayDataAdapter.setNewData(dataBeanList);
                });

        vpDays.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter page and vpPosition are updated before the request, which uses the
                // new page.
                dayDataAdapter.setVpPage(position);
                vpPosition = position;

                mPresenter.presenter_setBtnArrowImage(position, btnArrowLeft, btnArrowRight);

                onRequest_URL_Student_List(vpPosition);//请求数据
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        srRefresh.setOnRefreshListener(() -> {
            // Reloads the current page; onFinish in the request stops the spinner.
            onRequest_URL_Student_List(vpPosition);
        });

        RxView.clicks(btnArrowLeft)//上一调星期
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {

                    // vpPosition is passed by value. The request below reads the field again, so
                    // it uses any page change that onPageSelected recorded during this call.
                    mPresenter.presenter_btnArrow("-", vpPosition, vpDays);

                    onRequest_URL_Student_List(vpPosition);
                });


        RxView.clicks(btnArrowRight)//下一调星期
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {

                    mPresenter.presenter_btnArrow("+", vpPosition, vpDays);

                    onRequest_URL_Student_List(vpPosition);
                });
    }


    @Override
    protected void initData() {
        // First load for the starting page.
        onRequest_URL_Student_List(vpPosition);//请求数据
    }

    /**
     * 每天用到的接口
     * <p>
     * 请求数据
     */
    private void onRequest_URL_Student_List(int vpPage) {
        //设置教练学生的数量
        tvStudentNum.setText(String.valueOf(AccountUtil.getUserInfo_StuNum()));

        //请求数据时间戳
        long queryDate = mPresenter.getDateUnix(strDateList, vpPage);//当前页面的时间戳s

        // The cache mode asks OkGo to deliver a cached reply before the network one, so the list
        // can appear before the server answers.
        RequestUtil.requestGet(ConstUrl.URL_Student_List(queryDate),//路径
                CacheMode.FIRST_CACHE_THEN_REQUEST,//缓存规则
                new StringCallBack() {
                    @Override
                    public void onSuccess(int code, Response<String> response) {
                        super.onSuccess(code, response);//请求成功的情况
                        // The presenter writes the parsed students into the adapter, the list and
                        // the count text, using the views passed here.
                        mPresenter.presenter_readNetResponse_Student_List(mContext,   //解析数据
                                mGson,
                                rvList,
                                dayDataAdapter,
                                dataBeanList,
                                tvStudentNum,
                                response.body());
                    }

                    @Override
                    public void onFinish(int code) {
                        super.onFinish(code);
                        // Runs whether or not the request succeeded, so the refresh spinner never
                        // stays on.
                        srRefresh.setRefreshing(false);//刷新结束
                    }
                });
    }

    @Override
    protected void initOnDestroyView() {
        super.initOnDestroyView();
        // Called after super. From here on the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void view_addStudent(String account) {

        // The extra array holds the form field name and its value. The presenter reports the
        // outcome through mTopTips.
        RequestUtil.requestPost(ConstUrl.URL_ADD_Student,//路径
                null,
                new Object[]{"account", account},
                new StringCallBack() {
                    @Override
                    public void onSuccess(int code, Response<String> response) {
                        super.onSuccess(code, response);//请求成功的情况

                        mPresenter.presenter_readNetResponse_Add_Student(mContext,   //解析数据
                                mGson,
                                mTopTips,
                                response.body());
                    }

                    @Override
                    public void onFinish(int code) {
                        super.onFinish(code);
                        // Stops the refresh spinner here too, although this request does not start
                        // it.
                        srRefresh.setRefreshing(false);//刷新结束
                    }
                });


    }

    @Override
    public void view_searchStudent() {
        // Only switches the title into search mode; the text listener set in initListener does the
        // filtering.
        viewTitle.setShowSearchView();
    }

    @Override
    public void view_setDataBeanList(List<StudentListRes.DataBean> dataBeanList) {
        // Replaces the reference instead of copying, so later searches work on the caller's list.
        this.dataBeanList = dataBeanList;

        // An empty or null list shows the student-list empty layout in place of rows.
        if (ObjectUtils.isEmpty(this.dataBeanList)) {//数据为空显示空布局
            dayDataAdapter.setEmptyView(R.layout.empty_adapter_student_list);

        } else {

            dayDataAdapter.getEmptyViewCount();
        }
    }

    /**
     * 重新显示才去请求数据
     */
    @Override
    protected void initOnResume() {
        super.initOnResume();
        onRequest_URL_Student_List(vpPosition);
    }

    /**
     * 从后台转到前台，重新请求，刷新数据
     */
    @Override
    protected void initOnHiddenChanged(boolean hidden) {
        super.initOnHiddenChanged(hidden);

        if (!hidden) {
            // Data is reloaded each time the fragment becomes visible; hiding it loads nothing.
            onRequest_URL_Student_List(vpPosition);
        }
    }
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home_student;
    }

    @Override
    protected void initRoot() {

    }

}
