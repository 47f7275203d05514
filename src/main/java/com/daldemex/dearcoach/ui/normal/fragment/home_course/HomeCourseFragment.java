/*
 * Shows the home course screen, with an activity banner above a vertical list of course groups;
 * pull-to-refresh reloads both. initData sends two GET requests. The activity response goes to the
 * presenter, which fills the banner and calls back view_setActivityList, and the course response
 * is parsed here and swapped into the CourseListAdapter. The title's left arrow follows the shared
 * ConstIntent.AddPlan flag and is checked again whenever the fragment is shown; tapping it clears
 * the flag and posts ADD_PLAN_BACK.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_course;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.web_activity.WebActivityActivity;
import com.daldemex.libbase.base.MVPBaseFragment;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.loader.BannerImageLoader;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstIntent;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.ActivityListRes;
import com.daldemex.libbase.response.CourseListRes;
import com.daldemex.libbase.utils.EventBusUtil;
import com.daldemex.libbase.view.list.RvListNestedScrollView;
import com.daldemex.libbase.view.list.RvListSwipeRefreshLayout;
import com.daldemex.libbase.view.title.StandardTitleView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseFragment extends MVPBaseFragment<HomeCourseContract.View, HomeCoursePresenter> implements HomeCourseContract.View {

    private StandardTitleView viewTitle;
    private RvListSwipeRefreshLayout sRefresh;
    private RvListNestedScrollView sScroll;
    private Banner banner;
    private RecyclerView rvList;


    /**
     * Starts empty so the adapter can be built in initView before any data arrives, and is
     * replaced by the response list on each successful load.
     */
    private List<CourseListRes.DataBean> courseListBeans = new ArrayList<>();
    private CourseListAdapter courseListAdapter;

    /**
     * Null until the presenter reports a non-empty activity list, which is why banner taps check
     * it first.
     */
    private List<ActivityListRes.DataBean> activityList;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home_course;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initFvb(View parentView) {
        viewTitle = parentView.findViewById(R.id.view_title);
        sRefresh = parentView.findViewById(R.id.s_refresh);
        sScroll = parentView.findViewById(R.id.s_scroll);
        banner = parentView.findViewById(R.id.banner);
        rvList = parentView.findViewById(R.id.rv_list);

        viewTitle.setLeftImg(R.drawable.arrow_0);
    }

    @Override
    protected void initView() {
        // The banner has no indicator and scrolls on its own every 5000 ms.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(5000);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(layoutManager);

        courseListAdapter = new CourseListAdapter(mContext, courseListBeans);
        rvList.setAdapter(courseListAdapter);

        // The arrow shows only while the shared AddPlan flag is set.
        if (ConstIntent.AddPlan) {
            viewTitle.setLeftImgHide(false);
        } else {
            viewTitle.setLeftImgHide(true);
        }
    }

    @Override
    protected void initListener() {
        // A pull reruns initData, which reloads both lists; the spinner stops in the course
        // request's onFinish.
        sRefresh.setOnRefreshListener(this::initData);

        viewTitle.setOnLeftClick(() -> {
            // The flag is cleared before the event is posted, so any receiver already sees AddPlan
            // as false.
            if (ConstIntent.AddPlan) {
                viewTitle.setLeftImgHide(true);
                ConstIntent.AddPlan = false;
                EventBusUtil.getInstance().sendEvent(new EventBusBean(ConstEventBus.ADD_PLAN_BACK));
            }
        });

        banner.setOnBannerListener(position -> {
            // Until activities load, the banner shows only the placeholder and a tap does nothing;
            // afterwards the banner position indexes activityList, because the images were added
            // in the same order.
            if (ObjectUtils.isEmpty(activityList)) {
                return;
            }
            Intent intent = new Intent(getActivity(), WebActivityActivity.class);
            intent.putExtra("WebActivity_BannerMsg", activityList.get(position));
            mActivity.startActivity(intent);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (ConstIntent.AddPlan) {
                viewTitle.setLeftImgHide(false);
            } else {
                viewTitle.setLeftImgHide(true);
            }
        }
    }

    @Override
    protected void initData() {
        RequestUtil.requestGet(ConstUrl.URL_Activity_List, new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                // The banner is handed to the presenter along with the body, and the presenter
                // fills it.
                mPresenter.presenter_readNetResponse_Activity_List(mContext, mGson, activityList, banner, response.body());
            }
        });
        // With FIRST_CACHE_THEN_REQUEST, OkGo delivers the cached body and then the network body,
        // so onSuccess can run twice and the list is replaced each time.
        RequestUtil.requestGet(ConstUrl.URL_Course_List, CacheMode.FIRST_CACHE_THEN_REQUEST, new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                CourseListRes courseListRes = mGson.fromJson(response.body(), CourseListRes.class);

                // A response code other than 200 leaves the list already on screen unchanged.
                if (courseListRes.getCode() != 200) {
                    return;
                }
                courseListBeans = courseListRes.getData();
                // setNewData swaps the adapter's data and redraws every group row.
                courseListAdapter.setNewData(courseListBeans);
            }

            @Override
            public void onFinish(int id) {
                super.onFinish(id);
                // Runs whether the request worked or failed, so the refresh spinner stops either
                // way; only the course request controls it.
                sRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void view_setActivityList(List<ActivityListRes.DataBean> activityList) {
        // Called by the presenter after a response with code 200 and non-empty data.
        this.activityList = activityList;
    }
}
