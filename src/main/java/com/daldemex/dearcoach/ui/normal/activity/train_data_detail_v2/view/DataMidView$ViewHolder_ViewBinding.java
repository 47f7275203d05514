/*
 * Connects each TextView field of DataMidView.ViewHolder to the view with the matching id under a
 * given root, and clears those fields again on unbind.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;

public class DataMidView$ViewHolder_ViewBinding implements Unbinder {
    private DataMidView.ViewHolder target;

    /**
     * Each lookup searches the source view for the id and casts the result to TextView. If the
     * view is missing or has the wrong type, Utils throws an exception whose message uses the
     * quoted field description, so a layout without any of these ten ids fails here instead of
     * later in a setter.
     */
    public DataMidView$ViewHolder_ViewBinding(DataMidView.ViewHolder target, View source) {
        this.target = target;

        target.btn = Utils.findRequiredViewAsType(source, R.id.temp_0, "field 'btn'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTss1 = Utils.findRequiredViewAsType(source, R.id.tv_tss_1, "field 'tvTss1'", TextView.class);
        target.tvTss2 = Utils.findRequiredViewAsType(source, R.id.tv_tss_2, "field 'tvTss2'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        DataMidView.ViewHolder target = this.target;
        // A second unbind call fails at once, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are nulled, so the holder is treated as released
        // even while its fields are still being reset.
        this.target = null;

        target.btn = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvTss1 = null;
        target.tvTss2 = null;
        target.tvDistance = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvDays = null;
        target.tvNum = null;
    }
}
