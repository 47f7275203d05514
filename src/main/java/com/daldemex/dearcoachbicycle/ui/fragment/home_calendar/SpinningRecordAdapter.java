/*
 * Binds a list of spinning-session records into rows of item_spinning_calendar_record. The rows
 * show name, start time, a coach icon, a quit label, a completion status, duration, calories and
 * score. BaseQuickAdapter creates a ViewHolder per row, ButterKnife fills its fields, and convert
 * writes one record into them.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.fragment.home_calendar.bean.SpinningRecordRes;
import com.daldemex.libbase.utils.ConvertUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SpinningRecordAdapter extends BaseQuickAdapter<SpinningRecordRes.DataBean, SpinningRecordAdapter.ViewHolder> {
    /**
     * Taken from whichever activity is on top when the adapter is created, and kept for colour
     * lookups in every convert call.
     */
    private Activity activity = ActivityUtils.getTopActivity();
    /**
     * Shows two-digit month and day with Chinese month and day markers, followed by 24-hour
     * hour:minute.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINESE);

    SpinningRecordAdapter() {
        super(R.layout.item_spinning_calendar_record);
    }

    @Override
    protected void convert(ViewHolder helper, SpinningRecordRes.DataBean item) {

        helper.tvName.setText(item.getName());
        // start_time counts seconds; multiplying by 1000L gives the milliseconds Date expects and
        // keeps the arithmetic in long, since 1,700,000,000 × 1000 would overflow an int.
        helper.tvTime.setText(simpleDateFormat.format(new Date(item.getStart_time() * 1000L)));
        // GONE rather than INVISIBLE lets the coach icon and quit label take no space when hidden.
        helper.ivCoach.setVisibility(item.isBy_coach() ? View.VISIBLE : View.GONE);
        helper.tvResult.setVisibility(item.isIs_quit() ? View.VISIBLE : View.GONE);

        // Finished records show a completed label in color_58D289; all others show a not-completed
        // label in color_FFCD00.
        if (item.isFinish_status()) {
            helper.tvStatue.setText("已完成");
            helper.tvStatue.setTextColor(activity.getResources().getColor(R.color.color_58D289));
        } else {
            helper.tvStatue.setText("未完成");
            helper.tvStatue.setTextColor(activity.getResources().getColor(R.color.color_FFCD00));
        }
        // Any fraction of the duration is dropped by the int cast before it is formatted as hours,
        // minutes and seconds.
        helper.tvTimeLong.setText(ConvertUtil.intToTimeHMS((int) item.getTime()));
        // Calories are passed with 1 as the digit argument and the round mode.
        helper.tvCal.setText(ConvertUtil.convertNum(Double.valueOf(item.getCal()), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        helper.tvScore.setText(String.valueOf(item.getScore()));
    }

    /**
     * The field names and ids here must match the item layout; ButterKnife fills them in the
     * constructor, so they are set before convert runs.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_coach)
        ImageView ivCoach;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.tv_time_long)
        TextView tvTimeLong;
        @BindView(R.id.tv_cal)
        TextView tvCal;
        @BindView(R.id.tv_score)
        TextView tvScore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
