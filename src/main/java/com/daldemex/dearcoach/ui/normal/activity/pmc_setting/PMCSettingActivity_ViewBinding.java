/*
 * Connects PMCSettingActivity's six view fields to the views with matching ids, and later clears
 * them. The one-argument constructor searches the activity window's decor view. Each lookup throws
 * an exception naming the field when its id is missing or the view has the wrong type. unbind may
 * run once only; a second call finds the target already cleared and throws.
 */
package com.daldemex.dearcoach.ui.normal.activity.pmc_setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.view.title.StandardTitleView;

public class PMCSettingActivity_ViewBinding implements Unbinder {
    private PMCSettingActivity target;

    public PMCSettingActivity_ViewBinding(PMCSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PMCSettingActivity_ViewBinding(PMCSettingActivity target, View source) {
        this.target = target;

        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", StandardTitleView.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.etAtl = Utils.findRequiredViewAsType(source, R.id.et_atl, "field 'etAtl'", EditText.class);
        target.etTss = Utils.findRequiredViewAsType(source, R.id.et_tss, "field 'etTss'", EditText.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    }

    @Override
    public void unbind() {
        PMCSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails at the null
        // check above.
        this.target = null;

        target.viewTitle = null;
        target.etTime = null;
        target.etAtl = null;
        target.etTss = null;
        target.btnCancel = null;
        target.btnSave = null;
    }
}
