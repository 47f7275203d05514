/*
 * Parses the activity-list JSON and fills the banner. When the response has code 200 and a
 * non-empty data list, the list goes to the view for tap handling and the banner gets one image
 * per activity from getBanner, in list order, so banner positions match list indices. Otherwise
 * the banner gets a single local placeholder drawable, so it still has one page to show.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_course;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.response.ActivityListRes;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeCoursePresenter extends BasePresenterImpl<HomeCourseContract.View> implements HomeCourseContract.Presenter {

    @Override
    public void presenter_readNetResponse_Activity_List(Context context, Gson gson, List<ActivityListRes.DataBean> activityList, Banner banner, String netResponse) {
        ActivityListRes activityListRes = gson.fromJson(netResponse, ActivityListRes.class);
        if (activityListRes.getCode() == 200 && !ObjectUtils.isEmpty(activityListRes.getData())) {
            List<ActivityListRes.DataBean> list = activityListRes.getData();
            mView.view_setActivityList(list);

            List<String> images = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                images.add(list.get(i).getBanner());
            }

            banner.setImages(images);
            banner.start();
        } else {
            // An anonymous ArrayList whose initializer block adds the one placeholder resource id;
            // it declares serialVersionUID because ArrayList is Serializable.
            List<Integer> intList = new ArrayList<Integer>() {
                private static final long serialVersionUID = 2529287988727524171L;

                {
                    add(R.mipmap.placeholder_2);
                }
            };

            banner.setImages(intList);
            banner.start();
        }
    }
}
