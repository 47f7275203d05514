/*
 * Turns a course-detail JSON response into screen state. The single method parses it with Gson,
 * writes the same title, labels, intro and background image into both header holders, then picks
 * between the chapter adapter and the flat workout adapter based on how many chapters the content
 * holds. Nothing is returned; all results go through the passed-in views and adapters, so callers
 * must supply fully bound header holders and an attached RecyclerView.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.param.ConstCourse;
import com.daldemex.libbase.response.CourseDetailRes;

import java.util.List;

public class CourseDetailPresenter extends BasePresenterImpl<CourseDetailContract.View> implements CourseDetailContract.Presenter {

    @Override
    public void presenter_readNetResponse_Course_Detail(Context context, CourseDetailAdapter adp, CourseDetailChildAdapter adpChild, CourseDetailActivity.HeaderViewHolder headerViewHolder1, CourseDetailActivity.HeaderViewHolder headerViewHolder2, String response, List<CourseDetailRes.DataBean.ContentBean> mContentBean, RecyclerView rvList, int cid) {
        // Malformed JSON makes Gson throw here, and a response without a data object leaves
        // dataBean null so the next accesses fail.
        CourseDetailRes courseDetailRes = new Gson().fromJson(response, CourseDetailRes.class);
        CourseDetailRes.DataBean dataBean = courseDetailRes.getData();

        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .priority(Priority.HIGH)
                .placeholder(R.mipmap.placeholder_1)
                .error(R.mipmap.placeholder_1);
        // The loaded drawable goes to both headers' top layout as a background, once it is ready;
        // both headers show the same image.
        Glide.with(context)
                .load(dataBean.getThumb_detail())
                .apply(requestOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        headerViewHolder1.headerRlTop.setBackground(resource);
                        headerViewHolder2.headerRlTop.setBackground(resource);
                    }
                });
        headerViewHolder1.headerTvTitle.setText(dataBean.getClassname());
        // Concatenating with an empty string hands setText a CharSequence whatever type getType
        // returns.
        headerViewHolder1.headerLabel1.setText("" + dataBean.getType());
        // The difficulty label is looked up in ConstCourse by the numeric difficulty value.
        headerViewHolder1.headerLabel2.setText(ConstCourse.CourseDifficultyLevel.get(dataBean.getDifficulty()));
        headerViewHolder1.headerLabel3.setText(dataBean.getPublisher());

        headerViewHolder2.headerTvTitle.setText(dataBean.getClassname());
        headerViewHolder2.headerLabel1.setText("" + dataBean.getType());
        headerViewHolder2.headerLabel2.setText(ConstCourse.CourseDifficultyLevel.get(dataBean.getDifficulty()));
        headerViewHolder2.headerLabel3.setText(dataBean.getPublisher());

        // A null or zero-length intro hides the intro block on both headers; otherwise both show
        // the same text.
        if (ObjectUtils.isEmpty(dataBean.getIntro())) {
            headerViewHolder1.headerClIntroduce.setVisibility(View.GONE);
            headerViewHolder2.headerClIntroduce.setVisibility(View.GONE);
        } else {
            headerViewHolder1.headerClIntroduce.setVisibility(View.VISIBLE);
            headerViewHolder1.headerTvIntroduce.setText(dataBean.getIntro());
            headerViewHolder2.headerClIntroduce.setVisibility(View.VISIBLE);
            headerViewHolder2.headerTvIntroduce.setText(dataBean.getIntro());
        }

        // Reassigning the parameter only changes this method's local reference; the caller's list
        // variable still points at whatever it passed in.
        mContentBean = dataBean.getContent();

        // With fewer than two chapters the list shows the single chapter's workouts directly; an
        // empty content list leaves the child list without workouts.
        if (mContentBean.size() < 2) {
            rvList.setAdapter(adpChild);
            adpChild.setCid(cid);
            if (!mContentBean.isEmpty()) {
                adpChild.setNewData(mContentBean.get(0).getWorkouts());
            }
        } else {
            rvList.setAdapter(adp);
            // Only the first chapter gets its show flag set before the adapter receives the list;
            // for example, with three chapters, chapter 0 is flagged and chapters 1 and 2 are not.
            mContentBean.get(0).setShow(true);
            adp.setCid(cid);
            adp.setNewData(mContentBean);
        }
    }
}
