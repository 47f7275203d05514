/*
 * Connects the six TextView fields of PMCBottomView.ViewHolder to the views with the matching ids
 * under a given root, and clears them on unbind.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;

public class PMCBottomView$ViewHolder_ViewBinding implements Unbinder {
    private PMCBottomView.ViewHolder target;

    /**
     * Every lookup is required. A missing id or a view that is not a TextView throws an exception
     * that names the field, at the moment of binding.
     */
    public PMCBottomView$ViewHolder_ViewBinding(PMCBottomView.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btnInit = Utils.findRequiredViewAsType(source, R.id.btn_init, "field 'btnInit'", TextView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
        target.tvAtl = Utils.findRequiredViewAsType(source, R.id.tv_atl, "field 'tvAtl'", TextView.class);
        target.tvCtl = Utils.findRequiredViewAsType(source, R.id.tv_ctl, "field 'tvCtl'", TextView.class);
        target.tvTsb = Utils.findRequiredViewAsType(source, R.id.tv_tsb, "field 'tvTsb'", TextView.class);
    }

    @Override
    public void unbind() {
        PMCBottomView.ViewHolder target = this.target;
        // Calling unbind twice is an error, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so the holder is treated as released before its fields are
        // reset.
        this.target = null;

        target.tvName = null;
        target.btnInit = null;
        target.btnAdd = null;
        target.tvAtl = null;
        target.tvCtl = null;
        target.tvTsb = null;
    }
}
