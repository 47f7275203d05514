/*
 * Binds each course group from the course-list response into a row with a title, a "more" link and
 * one of three layouts chosen by how many courses the group holds: an empty-state card, one large
 * course card, or a horizontal strip of at most three cards served by the inner
 * CourseListItemAdapter. Taps on course cards open the course detail screen, the empty card opens
 * a training list for the group's personal id, and the more link opens the full group. Images load
 * through Glide into targets that set them as view backgrounds.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_course;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.course_detail.CourseDetailActivity;
import com.daldemex.dearcoach.ui.normal.activity.course_list_all.CourseListAllActivity;
import com.daldemex.dearcoach.ui.normal.activity.my_train_list.MyTrainListActivity;
import com.daldemex.libbase.param.ConstCourse;
import com.daldemex.libbase.response.CourseListRes;
import com.daldemex.libbase.utils.glide.GlideDrawableTarget;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The context is used for layout managers, Glide requests and intents, both here and in the inner
 * adapter, which reads it through the outer instance.
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListRes.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * The given list becomes the adapter's data, and each group is drawn with the
     * adapter_frg_course_list layout.
     */
    public CourseListAdapter(Context context, List<CourseListRes.DataBean> courseListBeans) {
        super(R.layout.adapter_frg_course_list, courseListBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListRes.DataBean item) {
        TextView tvTop1 = helper.getView(R.id.tv_top_1);
        TextView tvTop2 = helper.getView(R.id.tv_top_2);
        ConstraintLayout clSingle = helper.getView(R.id.cl_single);
        TextView tvSingle1 = helper.getView(R.id.tv_single_1);
        TextView tvSingle2 = helper.getView(R.id.tv_single_2);
        TextView tvSingle3 = helper.getView(R.id.tv_single_3);
        TextView tvSingle4 = helper.getView(R.id.tv_single_4);
        RecyclerView rvList = helper.getView(R.id.rv_list);


        // A new horizontal layout manager and inner adapter are built on every bind, so the strip
        // holds only this group's courses.
        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(context);
        recommendLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(recommendLayoutManager);

        // Only the first three courses go into the strip: with 5 courses subList(0, 3) gives the
        // first three, and with 2 the whole list is used.
        CourseListItemAdapter courseListItemAdapter = new CourseListItemAdapter(item.getContent().size() > 3 ? item.getContent().subList(0, 3) : item.getContent());
        rvList.setAdapter(courseListItemAdapter);

        tvTop1.setText(item.getName());

        // This count decides both whether the more link shows and which of the three layouts is
        // used.
        int size = item.getContent().size();

        // The link shows only when the strip cannot hold every course: 4 courses make it visible,
        // 3 hide it.
        tvTop2.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
        // Reset to the placeholder first because row views are recycled and may still carry a
        // previous row's image; a load still running for the previous row is cancelled.
        Object previous = clSingle.getTag(R.id.cl_single);
        if (previous instanceof Target) {
            Glide.with(context).clear((Target<?>) previous);
        }
        // Each branch then replaces this default: the empty branch sets icon_5, the single branch
        // swaps in the loaded image, and the strip branch hides the card.
        clSingle.setBackgroundResource(R.mipmap.placeholder_0);


        // throttleFirst lets the first click through and drops any others within 1000 ms, so a
        // quick double tap starts one screen.
        RxView.clicks(tvTop2).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if(size > 3) {
                        Intent intent = new Intent(context, CourseListAllActivity.class);
                        // The whole group is passed, so the full-list screen gets every course and
                        // not only the three shown in the strip.
                        intent.putExtra("CourseListAllData", item);
                        context.startActivity(intent);
                    }
                });


        // An empty group shows the card with its third and fourth texts and the icon_5 background,
        // and loads no image.
        if (size == 0) {
            clSingle.setVisibility(View.VISIBLE);

            rvList.setVisibility(View.GONE);

            tvSingle1.setVisibility(View.GONE);
            tvSingle2.setVisibility(View.GONE);
            tvSingle3.setVisibility(View.VISIBLE);
            tvSingle4.setVisibility(View.VISIBLE);

            clSingle.setBackgroundResource(R.mipmap.icon_5);

            RxView.clicks(clSingle).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        // The group's getPersonal value is sent under the "Personal_Id" key.
                        Intent intent = new Intent(context, MyTrainListActivity.class);
                        intent.putExtra("Personal_Id", item.getPersonal());
                        context.startActivity(intent);
                    });
        } else if (size == 1) {
            clSingle.setVisibility(View.VISIBLE);

            rvList.setVisibility(View.GONE);


            tvSingle1.setVisibility(View.VISIBLE);
            tvSingle2.setVisibility(View.VISIBLE);
            tvSingle3.setVisibility(View.GONE);
            tvSingle4.setVisibility(View.GONE);

            tvSingle1.setText(item.getContent().get(0).getClassname());
            // The type is joined to "" to make it a String, and the difficulty value is turned
            // into a label through ConstCourse.CourseDifficultyLevel.
            tvSingle2.setText(String.format("%s  难度：%s", "" + item.getContent().get(0).getType(), ConstCourse.CourseDifficultyLevel.get(item.getContent().get(0).getDifficulty())));

            // The image arrives asynchronously; the load is kept on the view so that a rebind
            // cancels it.
            GlideDrawableTarget<Drawable> target = new GlideDrawableTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    clSingle.setBackground(resource);
                }
            };
            clSingle.setTag(R.id.cl_single, target);
            // The single card uses the course's list thumbnail, while the strip cards use the
            // recommend thumbnail.
            Glide.with(context).asDrawable().load(item.getContent().get(0).getThumbs().getList()).into(target);

            RxView.clicks(clSingle).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        Intent intent = new Intent(context, CourseDetailActivity.class);
                        // Id and name go under "Class_Id" and "Class_Name", the same keys the
                        // strip cards use.
                        intent.putExtra("Class_Id", item.getContent().get(0).getClassid());
                        intent.putExtra("Class_Name", item.getContent().get(0).getClassname());
                        context.startActivity(intent);
                    });
        } else {
            // With two or more courses the strip replaces the card; the strip's adapter was
            // already set above.
            clSingle.setVisibility(View.GONE);

            rvList.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Not static, because it needs the outer adapter's context for Glide and for starting
     * activities.
     */
    public class CourseListItemAdapter extends BaseQuickAdapter<CourseListRes.DataBean.ContentBean, BaseViewHolder> {

        CourseListItemAdapter(List<CourseListRes.DataBean.ContentBean> contentBeans) {
            super(R.layout.adapter_frg_course_list_item, contentBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseListRes.DataBean.ContentBean item) {
            ConstraintLayout clRoot = helper.getView(R.id.cl_root);
            TextView tv1 = helper.getView(R.id.tv_1);
            TextView tv2 = helper.getView(R.id.tv_2);

            // Reset to the placeholder first because the view may be recycled with another
            // course's image.
            clRoot.setBackgroundResource(R.mipmap.placeholder_1);

            tv1.setText(item.getClassname());
            tv2.setText(String.format("%s  难度：%s", "" + item.getType(), ConstCourse.CourseDifficultyLevel.get(item.getDifficulty())));

            // The recommend thumbnail becomes the card's background once loaded.
            Glide.with(context).asDrawable().load(item.getThumbs().getRecommend()).into(new GlideDrawableTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    clRoot.setBackground(resource);
                }
            });

            // Same throttled detail launch as the single card, carrying this course's id and name.
            RxView.clicks(clRoot).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        Intent intent = new Intent(context, CourseDetailActivity.class);
                        intent.putExtra("Class_Id", item.getClassid());
                        intent.putExtra("Class_Name", item.getClassname());
                        context.startActivity(intent);
                    });

        }
    }
}
