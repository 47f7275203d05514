/*
 * Binds the activity's two views by id in ButterKnife's binder form and clears them again on
 * unbind.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.view.title.StandardTitleView;

public class BicycleDataDetailsActivity_ViewBinding implements Unbinder {
	private BicycleDataDetailsActivity target;

	public BicycleDataDetailsActivity_ViewBinding(BicycleDataDetailsActivity target) {
		// Without an explicit source view, the views are looked up in the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public BicycleDataDetailsActivity_ViewBinding(BicycleDataDetailsActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted text names the field in that message.
		target.detailsRv = Utils.findRequiredViewAsType(source, R.id.rv_bicycle_data_details, "field 'detailsRv'", RecyclerView.class);
		target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", StandardTitleView.class);
	}

	@Override
	public void unbind() {
		BicycleDataDetailsActivity target = this.target;
		// A second unbind throws, since the first set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.detailsRv = null;
		target.viewTitle = null;
	}
}
