/*
 * Fills TrainDataDetailActivity's six bound view fields by id from a root view, and nulls them
 * again on unbind.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view.DataMidView;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view.DataTopView;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view.TopBarView;
import com.daldemex.libbase.view.list.RvListNestedScrollView;
import com.daldemex.libbase.view.title.StandardTitleView;

public class TrainDataDetailActivity_ViewBinding implements Unbinder {
  private TrainDataDetailActivity target;

  public TrainDataDetailActivity_ViewBinding(TrainDataDetailActivity target) {
    // Without a source view, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TrainDataDetailActivity_ViewBinding(TrainDataDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", StandardTitleView.class);
    target.viewTopBar = Utils.findRequiredViewAsType(source, R.id.view_top_bar, "field 'viewTopBar'", TopBarView.class);
    target.svData = Utils.findRequiredViewAsType(source, R.id.sv_data, "field 'svData'", RvListNestedScrollView.class);
    target.viewDataTop = Utils.findRequiredViewAsType(source, R.id.view_data_top, "field 'viewDataTop'", DataTopView.class);
    target.viewDataMid = Utils.findRequiredViewAsType(source, R.id.view_data_mid, "field 'viewDataMid'", DataMidView.class);
    target.viewDataList = Utils.findRequiredViewAsType(source, R.id.view_data_list, "field 'viewDataList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainDataDetailActivity target = this.target;
    // unbind works only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.viewTitle = null;
    target.viewTopBar = null;
    target.svData = null;
    target.viewDataTop = null;
    target.viewDataMid = null;
    target.viewDataList = null;
  }
}
