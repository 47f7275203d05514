/*
 * Binds the activity's nine annotated view fields by finding each by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. The two-argument constructor does the lookups, which fail if an id is absent or the view
 * has another type. unbind clears the target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.DataMidView;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.DataTopView;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.PMCBottomView;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.PMCChartView;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.TopBarView;
import com.daldemex.libbase.view.list.RvListNestedScrollView;
import com.daldemex.libbase.view.title.StandardTitleView;

public class TrainDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the binding counts as cleared.
   */
  private TrainDataDetailActivity target;

  public TrainDataDetailActivity_ViewBinding(TrainDataDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public TrainDataDetailActivity_ViewBinding(TrainDataDetailActivity target, View source) {
    this.target = target;

    // Each lookup carries its field's name, so a failed lookup reports which field could not be
    // bound.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", StandardTitleView.class);
    target.viewTopBar = Utils.findRequiredViewAsType(source, R.id.view_top_bar, "field 'viewTopBar'", TopBarView.class);
    target.svData = Utils.findRequiredViewAsType(source, R.id.sv_data, "field 'svData'", RvListNestedScrollView.class);
    target.svChart = Utils.findRequiredViewAsType(source, R.id.sv_chart, "field 'svChart'", RvListNestedScrollView.class);
    target.viewDataTop = Utils.findRequiredViewAsType(source, R.id.view_data_top, "field 'viewDataTop'", DataTopView.class);
    target.viewDataMid = Utils.findRequiredViewAsType(source, R.id.view_data_mid, "field 'viewDataMid'", DataMidView.class);
    target.viewDataList = Utils.findRequiredViewAsType(source, R.id.view_data_list, "field 'viewDataList'", RecyclerView.class);
    target.viewPmcChart = Utils.findRequiredViewAsType(source, R.id.view_pmc_chart, "field 'viewPmcChart'", PMCChartView.class);
    target.viewPmcBottom = Utils.findRequiredViewAsType(source, R.id.view_pmc_bottom, "field 'viewPmcBottom'", PMCBottomView.class);
  }

  @Override
  public void unbind() {
    TrainDataDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any repeat call.
    this.target = null;

    target.viewTitle = null;
    target.viewTopBar = null;
    target.svData = null;
    target.svChart = null;
    target.viewDataTop = null;
    target.viewDataMid = null;
    target.viewDataList = null;
    target.viewPmcChart = null;
    target.viewPmcBottom = null;
  }
}
