/*
 * Binds three views of BicycleHomeV2Activity for ButterKnife: the constructor looks each up by id
 * under a source view and writes it into the activity's field, and unbind clears those fields and
 * its own reference. Binding must come first, and a second unbind throws.
 */
package com.daldemex.dearcoachbicycle.ui.activity.home_v2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoachbicycle.R;

public class BicycleHomeV2Activity_ViewBinding implements Unbinder {
	private BicycleHomeV2Activity target;

	public BicycleHomeV2Activity_ViewBinding(BicycleHomeV2Activity target) {
		// With no source given, views are looked up under the window's decor view, so the content
		// view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public BicycleHomeV2Activity_ViewBinding(BicycleHomeV2Activity target, View source) {
		this.target = target;

		target.rvNavigationV2 = Utils.findRequiredViewAsType(source, R.id.rv_navigation_v2, "field 'rvNavigationV2'", RecyclerView.class);
		target.flContentFragV2 = Utils.findRequiredViewAsType(source, R.id.fl_content_frag_v2, "field 'flContentFragV2'", FrameLayout.class);
		target.flContentFlutterV2 = Utils.findRequiredViewAsType(source, R.id.fl_content_flutter_v2, "field 'flContentFlutterV2'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		BicycleHomeV2Activity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvNavigationV2 = null;
		target.flContentFragV2 = null;
		target.flContentFlutterV2 = null;
	}
}
