/*
 * Custom view that inflates the spinning data summary layout into itself. Its two setters write a
 * period label and three values into its text fields.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldemex.dearcoachbicycle.R;

public class DataMidView extends ConstraintLayout {
    private ViewHolder view;

    public DataMidView(Context context) {
        this(context, null);
    }

    public DataMidView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is attached straight to this ConstraintLayout. The holder is bound in the
        // constructor, so both setters can use it at once.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_activity_spinning_train_data_detail_data_mid, this, true);
        view = new ViewHolder(inflate);
    }

    public void setTvDate(String date) {
        // The given text is wrapped into the heading, so a value X shows as 动感单车数据(X).
        view.tvDate.setText(String.format("动感单车数据(%s)", date));
    }

    public void setData(String time, String kcl, String num) {
        // Values are shown exactly as passed; any formatting is up to the caller.
        view.tvTime1.setText(time);
        view.tvKcl.setText(kcl);
        view.tvNum.setText(num);
    }

    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time_1)
        TextView tvTime1;
        @BindView(R.id.tv_kcl)
        TextView tvKcl;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
