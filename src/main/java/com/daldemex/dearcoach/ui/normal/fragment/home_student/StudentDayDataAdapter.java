/*
 * Shows one row per student on the home page: avatar, name, weekly training load figures, seven
 * day circles and two tap targets. The owner sets vpPage and dayIndex before a refresh, because
 * convert reads them at bind time to decide how each day's status 1 is drawn. Tapping the avatar
 * opens the student's info screen by route. Tapping the row stores the student in ConstIntent and
 * posts a sticky event.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_student;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstIntent;
import com.daldemex.libbase.response.StudentListRes;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.EventBusUtil;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StudentDayDataAdapter extends BaseQuickAdapter<StudentListRes.DataBean, StudentDayDataAdapter.ViewHolder> {
    private Context context;
    /**本周中作为分界的日期下标，此下标及之后的训练日显示为"训"*/
    private int dayIndex = 0;
    /**所在周，0-上，1-本，2下*/
    private int vpPage = 0;
    /**
     * Rows inflate adapter_student_day_data, and the context is kept for Glide loads.
     */
    public StudentDayDataAdapter(Context context, List<StudentListRes.DataBean> data) {
        super(R.layout.adapter_student_day_data, data);
        this.context = context;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    /**
     * Read only when rows are bound, so a change shows after the adapter refreshes its rows.
     */
    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getVpPage() {
        return vpPage;
    }

    public void setVpPage(int vpPage) {
        this.vpPage = vpPage;
    }

    @Override
    protected void convert(ViewHolder viewHolder, StudentListRes.DataBean dataBean) {
        // Turning off the disk cache and skipping the memory cache, together with the current time
        // appended to the URL as a query, make every bind fetch the avatar anew instead of reusing
        // an older picture.
        RequestOptions options = RequestOptions
                .circleCropTransform()
                .placeholder(R.mipmap.header)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        LogUtils.i(dataBean.getAvatar() + "?" + new Date().getTime());
        Glide.with(context).load(dataBean.getAvatar() + "?" + new Date().getTime()).apply(options).into(viewHolder.ivHeader);
        // A non-empty remark replaces the student's name.
        viewHolder.tvName.setText(dataBean.getRemark().equals("") ? dataBean.getName() : dataBean.getRemark());
        // Current and total TSS are rounded to one decimal, with the total shown after a slash.
        // ATL, CTL and TSB are cast to int, which drops the fraction, so 12.9 shows as "12" and
        // -3.7 as "-3".
        viewHolder.tvTss.setText(ConvertUtil.convertNum(Double.valueOf(dataBean.getTss0()), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        viewHolder.tvTssAll.setText(String.format("/%s", ConvertUtil.convertNum(Double.valueOf(dataBean.getTss1()), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));
        viewHolder.tvAtl.setText(String.valueOf((int) dataBean.getAtl()));
        viewHolder.tvCtl.setText(String.valueOf((int) dataBean.getCtl()));
        viewHolder.tvTsb.setText(String.valueOf((int) dataBean.getTsb()));

        // Status must hold at least seven Integer entries, one per day of the shown week, in the
        // same order as the circles.
        setCircle(viewHolder.tvCircle0, (Integer) dataBean.getStatus().get(0), 0);
        setCircle(viewHolder.tvCircle1, (Integer) dataBean.getStatus().get(1), 1);
        setCircle(viewHolder.tvCircle2, (Integer) dataBean.getStatus().get(2), 2);
        setCircle(viewHolder.tvCircle3, (Integer) dataBean.getStatus().get(3), 3);
        setCircle(viewHolder.tvCircle4, (Integer) dataBean.getStatus().get(4), 4);
        setCircle(viewHolder.tvCircle5, (Integer) dataBean.getStatus().get(5), 5);
        setCircle(viewHolder.tvCircle6, (Integer) dataBean.getStatus().get(6), 6);

        // throttleFirst keeps the first tap and drops any other within 500 ms, so a quick double
        // tap opens one screen.
        RxView.clicks(viewHolder.btnHeader)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ARouter.getInstance().build("/indoor/activity/studentinfo")
                            .withInt("uid", dataBean.getUid())
                            .navigation();
                });

        RxView.clicks(viewHolder.btnContent)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The student's name and uid are stored before the event is posted, so whoever
                    // handles it reads this student and not a previous one.
                    ConstIntent.Add_Plan_Name = dataBean.getName();
                    ConstIntent.Add_Plan_Uid = dataBean.getUid();
                    ConstIntent.Add_Plan_FromStu = true;
                    EventBusUtil.getInstance().sendEventSticky(new EventBusBean<>(ConstEventBus.StudentToCalendar));
                });
    }

    /**
     * Status 0, 2 and 3 each map to one fixed background with no text, while status 1 depends on
     * the week. Last week shows circle_1 empty, next week shows "训" on circle_2, and this week
     * splits at dayIndex. With dayIndex 3, days 0 to 2 look like last week and days 3 to 6 show
     * "训". Any other status leaves the circle as it was, which on a recycled row is whatever the
     * previous student set.
     */
    private void setCircle(TextView tvCircle, int statusType, int index){
        switch (statusType) {
            case 0:
                tvCircle.setText("");
                tvCircle.setBackgroundResource(R.drawable.shape_bg_circle_2);
                break;
            case 1:
                if(vpPage == 0){//上
                    tvCircle.setText("");
                    tvCircle.setBackgroundResource(R.drawable.shape_bg_circle_1);
                }else if(vpPage == 2){//下
                    tvCircle.setText("训");
                    tvCircle.setBackgroundResource(R.drawable.shape_bg_circle_2);
                }else{//中
                    if(index >= dayIndex){
                        tvCircle.setText("训");
                        tvCircle.setBackgroundResource(R.drawable.shape_bg_circle_2);
                    }else{
                        tvCircle.setText("");
                        tvCircle.setBackgroundResource(R.drawable.shape_bg_circle_1);
                    }
                }
                break;
            case 2:
                tvCircle.setText("");
                tvCircle.setBackgroundResource(R.drawable.shape_bg_circle_4);
                break;
            case 3:
                tvCircle.setText("");
                tvCircle.setBackgroundResource(R.drawable.shape_bg_circle_0);
                break;
        }
    }


    /**
     * ButterKnife.bind fills these package-private fields from the row view, so they must not be
     * made private.
     */
    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_header)
        ConstraintLayout btnHeader;
        @BindView(R.id.tv_circle_0)
        TextView tvCircle0;
        @BindView(R.id.tv_circle_1)
        TextView tvCircle1;
        @BindView(R.id.tv_circle_2)
        TextView tvCircle2;
        @BindView(R.id.tv_circle_3)
        TextView tvCircle3;
        @BindView(R.id.tv_circle_4)
        TextView tvCircle4;
        @BindView(R.id.tv_circle_5)
        TextView tvCircle5;
        @BindView(R.id.tv_circle_6)
        TextView tvCircle6;
        @BindView(R.id.tv_tss)
        TextView tvTss;
        @BindView(R.id.tv_tss_all)
        TextView tvTssAll;
        @BindView(R.id.tv_atl)
        TextView tvAtl;
        @BindView(R.id.tv_ctl)
        TextView tvCtl;
        @BindView(R.id.tv_tsb)
        TextView tvTsb;
        @BindView(R.id.btn_content)
        ConstraintLayout btnContent;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
