/*
 * Runs the home screen, which has a four-column bottom bar in a RecyclerView and four fragments
 * that take turns in one container. initParam gets the bar beans and the fragment list, initView
 * binds the adapter, and initListener hooks up taps. Every tab change goes through
 * presenter_switchNavigationBar with the same list, adapter and fragment list: taps, event-bus
 * codes, and a back press while adding a plan. The static flags ConstIntent.AddPlan and
 * ConstParam.isCheckUpdate are shared with other screens. Back uses a two-press exit whose
 * 2-second window is cleared by a main-looper handler.
 */
package com.daldemex.dearcoach.ui.normal.activity.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.fragment.home_calendar.HomeCalendarFragment;
import com.daldemex.dearcoach.ui.normal.fragment.home_course.HomeCourseFragment;
import com.daldemex.dearcoach.ui.normal.fragment.home_mine.HomeMineFragment;
import com.daldemex.dearcoach.ui.normal.fragment.home_student.HomeStudentFragment;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstIntent;
import com.daldemex.libbase.param.ConstParam;
import com.daldemex.libbase.utils.EventBusUtil;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends MVPBaseActivity<HomeContract.View, HomePresenter> implements HomeContract.View{
    /**
     * The same instance is passed to the adapter and the presenter, and the presenter flips the
     * select flags inside it, so this field must not be swapped for a copy.
     */
    private List<HomeNavigationBean> homeNavigationBeanList = new ArrayList<>();
    private RecyclerView rvNavigation;//底部栏按钮
    private HomeNavigationAdapter homeNavigationAdapter;//底部栏按钮适配器
    private FragmentManager fragmentManager;//碎片管理器
    /**
     * Index order is the bar order (0 student, 1 calendar, 2 course, 3 mine); the presenter uses
     * one position to index this list and the bar list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();//主页底部的四个选项对应的碎片数据源
    /**
     * Static, so it is shared across instances; mHandler resets it to false 2 seconds after the
     * first back press.
     */
    private static boolean isExit = false;//是否退出标志

    /*
    初始化根目录
     */
    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    /*
    初始化参数
     */
    @Override
    protected void initParam() {
        //初始化碎片管理器
        fragmentManager = getSupportFragmentManager();
        //获取底部栏数据源
        homeNavigationBeanList = mPresenter.getHomeNavigationBeanList(mContext);
        //初始化四个碎片
        HomeStudentFragment homeStudentFragment = new HomeStudentFragment();
        HomeCalendarFragment homeCalendarFragment = new HomeCalendarFragment();
        HomeCourseFragment homeCourseFragment = new HomeCourseFragment();
        HomeMineFragment homeMineFragment = new HomeMineFragment();
        //初始化底部四个碎片数据源
        fragmentList = new ArrayList<Fragment>(){
            private static final long serialVersionUID = 1434911233315129440L;

            {
                add(homeStudentFragment);
                add(homeCalendarFragment);
                add(homeCourseFragment);
                add(homeMineFragment);
            }
        };
    }

    /*
    初始化布局界面
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_home;
    }

    /*
    初始化控件
     */
    @Override
    protected void initFvb() {
        rvNavigation = (RecyclerView) findViewById(R.id.rv_navigation);
    }

    /*
    初始化展示界面
     */
    @Override
    protected void initView() {
        //只保留主页界面
        ActivityUtils.finishOtherActivities(HomeActivity.class, true);
        //初始化底部栏适配器
        homeNavigationAdapter = new HomeNavigationAdapter(mContext, homeNavigationBeanList);
        // A span count of 4 puts all four beans in a single row.
        rvNavigation.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter must be attached before the first switch, because the switch calls
        // notifyDataSetChanged on it; position 0 opens on the student tab.
        rvNavigation.setAdapter(homeNavigationAdapter);
        //展示"学员"碎片以及底部切换栏
        mPresenter.presenter_switchNavigationBar(mActivity, 0, fragmentManager, homeNavigationBeanList, homeNavigationAdapter, fragmentList);
    }

    /*
    初始化监听
     */
    @Override
    protected void initListener() {
        //设置底部栏点击事件
        homeNavigationAdapter.setOnItemClickListener((adapter, view, position) -> {
            //展示"点击"对应的碎片以及底部切换栏
            mPresenter.presenter_switchNavigationBar(mActivity, position, fragmentManager, homeNavigationBeanList, homeNavigationAdapter, fragmentList);
        });
    }

    /*
    逻辑代码
     */
    @Override
    protected void initData() {
        //关闭其它页面
        ActivityUtils.finishOtherActivities(HomeActivity.class, true);
        //检查新版本
        if (!ConstParam.isCheckUpdate) {
            // Runs once per process: the static flag is set right after the check, so a recreated
            // HomeActivity skips it.
            Beta.checkUpgrade(false, false);
            ConstParam.isCheckUpdate = true;
        }
    }

    /*
    事件总线
     */
    @Override
    public void onEventBus_MAIN(EventBusBean eventBusBean) {
        super.onEventBus_MAIN(eventBusBean);
        // ADD_PLAN_BACK and Refresh_Plan restore the bar and open calendar (1), and Refresh_Plan
        // also clears AddPlan and closes other activities. StudentToCalendar opens calendar and
        // then posts StudentToCalendarRefresh. ADD_PLAN hides the bar and opens course (2).
        switch (eventBusBean.getCode()){
            case ConstEventBus.ADD_PLAN_BACK:
                //显示底部栏
                rvNavigation.setVisibility(View.VISIBLE);
                //展示"日历"碎片以及底部切换栏
                mPresenter.presenter_switchNavigationBar(mActivity, 1, fragmentManager, homeNavigationBeanList, homeNavigationAdapter, fragmentList);
                break;
            case ConstEventBus.Refresh_Plan:
                //添加状态退出
                ConstIntent.AddPlan = false;
                //显示底部栏
                rvNavigation.setVisibility(View.VISIBLE);
                //展示"日历"碎片以及底部切换栏
                mPresenter.presenter_switchNavigationBar(mActivity, 1, fragmentManager, homeNavigationBeanList, homeNavigationAdapter, fragmentList);
                //前往主页
                ActivityUtils.finishOtherActivities(HomeActivity.class);
                break;
            case ConstEventBus.StudentToCalendar:
                //展示"日历"碎片以及底部切换栏
                mPresenter.presenter_switchNavigationBar(mActivity, 1, fragmentManager, homeNavigationBeanList, homeNavigationAdapter, fragmentList);
                //发送事件5
                EventBusUtil.getInstance().sendEvent(new EventBusBean(ConstEventBus.StudentToCalendarRefresh));
                break;
            // The bar hidden here comes back on ADD_PLAN_BACK or Refresh_Plan, or on a back press
            // while ConstIntent.AddPlan is true.
            case ConstEventBus.ADD_PLAN:
                //隐藏底部栏
                rvNavigation.setVisibility(View.GONE);
                //展示"课程"碎片以及底部切换栏
                mPresenter.presenter_switchNavigationBar(mActivity, 2, fragmentManager, homeNavigationBeanList, homeNavigationAdapter, fragmentList);
                break;
        }
    }

    /**
     * Bound to the main looper and used only as a timer: any message it receives clears isExit.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onBackPressed() {
        // While adding a plan, back leaves add mode, shows the bar and returns to calendar, and
        // the activity stays open.
        if (ConstIntent.AddPlan) {
            //退出添加状态
            ConstIntent.AddPlan = false;
            //显示底部栏
            rvNavigation.setVisibility(View.VISIBLE);
            //展示"日历"碎片以及底部切换栏
            mPresenter.presenter_switchNavigationBar(mActivity, 1, fragmentManager, homeNavigationBeanList, homeNavigationAdapter, fragmentList);
            return;
        }

        // The first press sets the flag, shows a toast and schedules the reset in 2000 ms; a
        // second press before then finishes. For example, presses at 0 s and 1.5 s exit, but
        // presses at 0 s and 2.5 s only show the toast again.
        if (!isExit) {
            isExit = true;
            ToastUtils.showShort("再按一次退出顽鹿教练");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

}
