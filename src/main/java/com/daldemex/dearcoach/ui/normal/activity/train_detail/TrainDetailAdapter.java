/*
 * Fills each row of a training-stage list from a CourseDetailWorkBean. A row shows its number, a
 * stage name looked up from the intensity code, the duration in seconds formatted by ConvertUtil,
 * and an optional power or cadence target. The value part of each label is tinted by one shared
 * grey span. The separator line is hidden only when the adapter position equals the data size.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_detail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.bean.CourseDetailWorkBean;
import com.daldemex.libbase.param.ConstTrain;
import com.daldemex.libbase.utils.ConvertUtil;

import java.util.List;

public class TrainDetailAdapter extends BaseQuickAdapter<CourseDetailWorkBean, TrainDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * One span instance is reused for every row and for every label in it.
     */
    private final ForegroundColorSpan colorSpan;

    public TrainDetailAdapter(Context context, List<CourseDetailWorkBean> data) {
        super(R.layout.adapter_train_detail, data);
        this.context = context;
        colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
    }

    @Override
    protected void convert(ViewHolder holder, CourseDetailWorkBean item) {

        holder.tvIndex.setText(String.valueOf(holder.getAdapterPosition()));

        try {
            // If parsing the intensity or the lookup throws, the error is only printed and tvName
            // is not set, so a reused holder keeps its earlier text.
            holder.tvName.setText(String.format("%s阶段", ConstTrain.TrainIntensityType.get(Integer.valueOf(item.getIntensity()))));
        } catch (Exception e) {
            e.printStackTrace();
        }


        int time;

        // Any unit other than "s" is treated as minutes: a time of 5 with any other unit becomes
        // 300 seconds before formatting.
        if (item.getTimeUnit().equals("s")) {
            time = item.getTime();
        } else {
            time = item.getTime() * 60;
        }
        SpannableString stringTime = new SpannableString("阶段时长  " + ConvertUtil.ssToMM(time));
        // Offset 4 skips the four-character label, so the grey covers the two spaces and the
        // formatted value.
        stringTime.setSpan(colorSpan, 4, stringTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tvTime.setText(stringTime);

        // Only target types 4 (power) and 3 (cadence) set tvFtp; for other types it stays empty.
        holder.tvFtp.setText("");
        if (item.getTargetType() == 4) {
            String ftp = item.getTargetValue() < 0 ? "--" : item.getTargetValue() + "";
            // A negative target shows "--" with no unit. Otherwise unit "%" gives, for example,
            // "80%FTP", and any other unit appends the watt suffix.
            SpannableString stringFtp = new SpannableString("目标功率  " + ftp + (ftp.equals("--") ? "" : item.getTargetUnit().equals("%") ? "%FTP" : "瓦"));
            stringFtp.setSpan(colorSpan, 4, stringFtp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvFtp.setText(stringFtp);
        }
        if (item.getTargetType() == 3) {
            // Cadence appends the bean's unit directly to the value and uses the same "--" rule
            // for negative values.
            String ftp = item.getTargetValue() < 0 ? "--" : item.getTargetValue() + item.getTargetUnit();
            SpannableString stringFtp = new SpannableString("目标踏频  " + ftp);
            stringFtp.setSpan(colorSpan, 4, stringFtp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvFtp.setText(stringFtp);
        }

        holder.vLine.setVisibility(holder.getAdapterPosition() == mData.size() ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_ftp)
        TextView tvFtp;
        @BindView(R.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
