/*
 * Attaches the date label and two views of a DataChartAdapter item layout to its ViewHolder
 * fields, and clears them on unbind.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;

@SuppressWarnings("all")
public class DataChartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DataChartAdapter.ViewHolder target;

    /**
     * findRequiredView fails with an exception naming the field if an id is absent from source.
     */
    public DataChartAdapter$ViewHolder_ViewBinding(DataChartAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.vBase = Utils.findRequiredView(source, R.id.v_base, "field 'vBase'");
        target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    }

    /**
     * A second call throws IllegalStateException because the first call nulls target.
     */
    @Override
    public void unbind() {
        DataChartAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.vBase = null;
        target.vView = null;
    }
}
