/*
 * Inflates a fixed layout into the custom ConstraintLayout and shows what callers pass in: a name,
 * a date heading and seven ride figures. A ButterKnife-bound holder keeps references to the child
 * TextViews. A button in the layout opens an RTssIfDialog.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.view.dialog.RTssIfDialog;

/**
 * Shows a name, a date heading and a ride summary. Both constructors inflate the layout and create
 * the holder that the setters below use.
 */
public class DataMidView extends ConstraintLayout {
    
    /**
     * Created in the constructor and never replaced, so the setters can be called any time after
     * construction.
     */
    private ViewHolder view;

    public DataMidView(Context context) {
        // Passes a null AttributeSet on to the two-argument constructor, so code-built and
        // XML-built instances inflate the same layout.
        this(context, null);
    }

    public DataMidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout becomes a child of this view and the returned
        // root is this view, so the holder looks up ids across the whole inflated tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_activity_train_data_detail_data_mid, this, true);
        view = new ViewHolder(rootView);
        view.btn.setOnClickListener(v -> {
            // The dialog uses the constructor's context, which is captured by the lambda, so it
            // opens in whatever window created this view.
            new RTssIfDialog(context).show();
        });
    }

    public void setTvName(String name) {
        view.tvName.setText(name);
    }

    public void setTvDate(String date) {
        // The caller's text is placed inside the parentheses of a fixed label, so only the date
        // part changes between calls.
        view.tvDate.setText(String.format("骑行数据(%s)", date));
    }

    /**
     * All seven values are shown exactly as passed, with no formatting or null handling. Only tss2
     * gets decoration.
     */
    public void setData(String tss1, String tss2, String distance, String time1, String time2, String days, String num) {
        view.tvTss1.setText(tss1);
        // A leading slash lets the two TSS fields read as one fraction: tss1 "45" and tss2 "120"
        // show as "45" and "/120".
        view.tvTss2.setText(String.format("/%s", tss2));
        view.tvDistance.setText(distance);
        view.tvTime1.setText(time1);
        view.tvTime2.setText(time2);
        view.tvDays.setText(days);
        view.tvNum.setText(num);
    }

    static class ViewHolder {
        @BindView(R.id.temp_0)
        TextView btn;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_tss_1)
        TextView tvTss1;

        @BindView(R.id.tv_tss_2)
        TextView tvTss2;

        @BindView(R.id.tv_distance)
        TextView tvDistance;

        @BindView(R.id.tv_time_1)
        TextView tvTime1;

        @BindView(R.id.tv_time_2)
        TextView tvTime2;

        @BindView(R.id.tv_days)
        TextView tvDays;

        @BindView(R.id.tv_num)
        TextView tvNum;

        /**
         * Binding fills every annotated field from the given root. It must run before any setter
         * touches a field.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
}
