/*
 * Contract between the home course fragment and its presenter: the presenter parses the
 * activity-list response, fills the banner, and hands the parsed activities back through
 * view_setActivityList.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_course;

import android.content.Context;

import com.google.gson.Gson;
import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;
import com.daldemex.libbase.response.ActivityListRes;
import com.youth.banner.Banner;

import java.util.List;

public class HomeCourseContract {
    interface View extends BaseView {
        void view_setActivityList(List<ActivityListRes.DataBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        void presenter_readNetResponse_Activity_List(Context context, Gson gson, List<ActivityListRes.DataBean> activityList, Banner banner, String netResponse);
    }

}
