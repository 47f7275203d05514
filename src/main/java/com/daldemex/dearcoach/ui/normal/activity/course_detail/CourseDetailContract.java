/*
 * MVP contract for the course detail screen: the view adds nothing to BaseView, and the presenter
 * has one method that takes a raw JSON response and fills the screen's two headers, adapters and
 * list in place.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_detail;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;
import com.daldemex.libbase.response.CourseDetailRes;

import java.util.List;

public class CourseDetailContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void presenter_readNetResponse_Course_Detail(Context context, CourseDetailAdapter adp, CourseDetailChildAdapter adpChild, CourseDetailActivity.HeaderViewHolder headerViewHolder1, CourseDetailActivity.HeaderViewHolder headerViewHolder2, String response, List<CourseDetailRes.DataBean.ContentBean> mContentBean, RecyclerView rvList, int cid);
    }
}
