/*
 * Connects a SpinningRecordAdapter row holder to its inflated row. The constructor finds each
 * required child under the source view and stores it in the matching holder field, and unbind
 * later clears those fields. The holder's ButterKnife.bind call creates this object, so the
 * constructor must run before convert reads any field.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoachbicycle.R;

public class DataListAdapter$SpinningRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataListAdapter.SpinningRecordAdapter.ViewHolder target;

  public DataListAdapter$SpinningRecordAdapter$ViewHolder_ViewBinding(
      DataListAdapter.SpinningRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout or
    // the view has another type, so the layout must keep all nine ids.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivCoach = Utils.findRequiredViewAsType(source, R.id.iv_coach, "field 'ivCoach'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tvTimeLong'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tvCal'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    DataListAdapter.SpinningRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivCoach = null;
    target.tvResult = null;
    target.tvStatue = null;
    target.tvTimeLong = null;
    target.tvCal = null;
    target.tvScore = null;
  }
}
