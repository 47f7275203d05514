/*
 * Binds each course in a group to a card showing name, type and difficulty, with the course
 * thumbnail as the card background. Each bind cancels any image request left on the reused card
 * before starting a new one. Tapping a card opens CourseDetailActivity with the course id and
 * name.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_list_all;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.course_detail.CourseDetailActivity;
import com.daldemex.libbase.param.ConstCourse;
import com.daldemex.libbase.response.CourseListRes;
import com.daldemex.libbase.utils.glide.GlideDrawableTarget;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseListAllAdapter extends BaseQuickAdapter<CourseListRes.DataBean.ContentBean, BaseViewHolder> {
    private Context context;

    public CourseListAllAdapter(Context context, List<CourseListRes.DataBean.ContentBean> data) {
        super(R.layout.adapter_frg_course_all, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListRes.DataBean.ContentBean item) {
        ConstraintLayout clRoot = helper.getView(R.id.cl_root);
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        tv1.setText(item.getClassname());
        // Second line reads type, two spaces, then the difficulty label: type "A" with label "L"
        // gives "A  难度：L".
        tv2.setText(String.format("%s  难度：%s", "" + item.getType(), ConstCourse.CourseDifficultyLevel.get(item.getDifficulty())));
        // The card's previous Glide target is stored as a view tag; clearing it stops an older
        // image request from landing on a recycled row.
        Object previous = clRoot.getTag(R.id.cl_root);
        if (previous instanceof Target) {
            Glide.with(context).clear((Target<?>) previous);
        }
        // Resets to the placeholder so a recycled card never shows the previous course's image
        // while the new one loads.
        clRoot.setBackgroundResource(R.mipmap.placeholder_0);
        GlideDrawableTarget<Drawable> target = new GlideDrawableTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                clRoot.setBackground(resource);
            }
        };
        // Keeps this target on the view so the next bind of this card can clear it.
        clRoot.setTag(R.id.cl_root, target);
        Glide.with(context).asDrawable().load(item.getThumbs().getList()).into(target);

        // throttleFirst passes the first tap and drops further taps within the next 500 ms, so a
        // double tap opens one detail screen.
        RxView.clicks(clRoot)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("Class_Id", item.getClassid());
                    intent.putExtra("Class_Name", item.getClassname());
                    context.startActivity(intent);
                });
    }
}
