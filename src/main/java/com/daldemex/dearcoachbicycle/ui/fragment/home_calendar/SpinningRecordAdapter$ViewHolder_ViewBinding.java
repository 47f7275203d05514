/*
 * Connects and releases the eight views of one SpinningRecordAdapter.ViewHolder. The constructor
 * finds each view id inside the row's root view and stores it on the holder's field. unbind nulls
 * those fields again. The ids, field names and types must match both the item layout and the
 * holder's @BindView fields.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoachbicycle.R;

public class SpinningRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpinningRecordAdapter.ViewHolder target;

  public SpinningRecordAdapter$ViewHolder_ViewBinding(SpinningRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row view or
    // the view has another type, so a layout mismatch fails when the row is bound.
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
    SpinningRecordAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
