/*
 * Binds the views of the landscape line-chart screen's layout to fields of
 * HorizontalScreenLineActivity, and later clears them again. Construction finds each of fifteen
 * views by resource id under a source view and assigns it to the matching activity field. unbind()
 * nulls those same fields. The activity must declare every field as non-private with a compatible
 * type, and the layout must contain every id, or construction fails.
 */
package com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.daldemex.dearcoach.R;

public class HorizontalScreenLineActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the bindings as cleared.
   */
  private HorizontalScreenLineActivity target;

  public HorizontalScreenLineActivity_ViewBinding(HorizontalScreenLineActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public HorizontalScreenLineActivity_ViewBinding(HorizontalScreenLineActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has a different type, so one missing view aborts the whole binding.
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.ic_close_horizontal_line_chart, "field 'closeIv'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.lc_horizontal_line_chart, "field 'chart'", LineChart.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_horizontal_line_chart, "field 'titleTv'", TextView.class);
    target.averageNumTv = Utils.findRequiredViewAsType(source, R.id.tv_average_num_horizontal, "field 'averageNumTv'", TextView.class);
    target.maxNumTv = Utils.findRequiredViewAsType(source, R.id.tv_max_num_horizontal, "field 'maxNumTv'", TextView.class);
    // These colour swatches are kept as plain View, so no cast is needed.
    target.averageV = Utils.findRequiredView(source, R.id.v_average_color, "field 'averageV'");
    target.averageSignTv = Utils.findRequiredViewAsType(source, R.id.tv_average_sign, "field 'averageSignTv'", TextView.class);
    target.realV = Utils.findRequiredView(source, R.id.v_real_color, "field 'realV'");
    target.realTv = Utils.findRequiredViewAsType(source, R.id.tv_real_sign, "field 'realTv'", TextView.class);
    target.targetV = Utils.findRequiredView(source, R.id.v_target_color, "field 'targetV'");
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.tv_target_sign, "field 'targetTv'", TextView.class);
    target.dropIv = Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'dropIv'", ImageView.class);
    target.guideIv = Utils.findRequiredViewAsType(source, R.id.iv_guide_horizontal, "field 'guideIv'", ImageView.class);
    target.closeGuideIv = Utils.findRequiredViewAsType(source, R.id.iv_guide_close_horizontal, "field 'closeGuideIv'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_horizontal_line_chart, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalScreenLineActivity target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind() hits the check above.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on; any later
    // use of them by the activity sees null.
    target.closeIv = null;
    target.chart = null;
    target.titleTv = null;
    target.averageNumTv = null;
    target.maxNumTv = null;
    target.averageV = null;
    target.averageSignTv = null;
    target.realV = null;
    target.realTv = null;
    target.targetV = null;
    target.targetTv = null;
    target.dropIv = null;
    target.guideIv = null;
    target.closeGuideIv = null;
    target.linearLayout = null;
  }
}
