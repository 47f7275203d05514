/*
 * Binds the five view fields of a PMCChartView.ViewHolder to views found by id inside a source
 * view, and clears them again on unbind. The constructor does all lookups at once, and unbind may
 * be called only once per binding.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.daldemex.dearcoach.R;

public class PMCChartView$ViewHolder_ViewBinding implements Unbinder {
  private PMCChartView.ViewHolder target;

  public PMCChartView$ViewHolder_ViewBinding(PMCChartView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.tempAtl = Utils.findRequiredViewAsType(source, R.id.temp_atl, "field 'tempAtl'", TextView.class);
    target.tempCtl = Utils.findRequiredViewAsType(source, R.id.temp_ctl, "field 'tempCtl'", TextView.class);
    target.tempTsb = Utils.findRequiredViewAsType(source, R.id.temp_tsb, "field 'tempTsb'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PMCChartView.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tempAtl = null;
    target.tempCtl = null;
    target.tempTsb = null;
    target.chart = null;
    target.root = null;
  }
}
