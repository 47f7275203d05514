/*
 * Looks up each required view of a train-detail row by id and stores it in the matching holder
 * field, and unbind() later clears those fields so the holder no longer references the views. A
 * missing view fails here, during construction, rather than on first use.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;

public class TrainDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainDetailAdapter.ViewHolder target;

  public TrainDetailAdapter$ViewHolder_ViewBinding(TrainDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFtp = Utils.findRequiredViewAsType(source, R.id.tv_ftp, "field 'tvFtp'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    TrainDetailAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFtp = null;
    target.vLine = null;
  }
}
