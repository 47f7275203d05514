/*
 * Finds five required views by id under a root view and assigns them to the activity's fields; the
 * one-argument constructor uses the activity window's decor view as that root. unbind nulls those
 * fields and drops the activity reference.
 */
package com.daldemex.dearcoach.ui.normal.activity.pmc_chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.daldemex.dearcoach.R;

public class PMCChartActivity_ViewBinding implements Unbinder {
    private PMCChartActivity target;

    public PMCChartActivity_ViewBinding(PMCChartActivity target) {
        // Delegates to the two-argument constructor, using the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public PMCChartActivity_ViewBinding(PMCChartActivity target, View source) {
        this.target = target;

        target.tempAtl = Utils.findRequiredViewAsType(source, R.id.temp_atl, "field 'tempAtl'", TextView.class);
        target.tempCtl = Utils.findRequiredViewAsType(source, R.id.temp_ctl, "field 'tempCtl'", TextView.class);
        target.tempTsb = Utils.findRequiredViewAsType(source, R.id.temp_tsb, "field 'tempTsb'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        PMCChartActivity target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tempAtl = null;
        target.tempCtl = null;
        target.tempTsb = null;
        target.chart = null;
        target.btnBack = null;
    }
}
