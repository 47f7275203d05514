/*
 * Binds the four text fields of DataMidView's holder to children of its inflated layout, and
 * clears them again on unbind.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoachbicycle.R;

public class DataMidView$ViewHolder_ViewBinding implements Unbinder {
  private DataMidView.ViewHolder target;

  public DataMidView$ViewHolder_ViewBinding(DataMidView.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not a TextView.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.tvKcl = Utils.findRequiredViewAsType(source, R.id.tv_kcl, "field 'tvKcl'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DataMidView.ViewHolder target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime1 = null;
    target.tvKcl = null;
    target.tvNum = null;
  }
}
