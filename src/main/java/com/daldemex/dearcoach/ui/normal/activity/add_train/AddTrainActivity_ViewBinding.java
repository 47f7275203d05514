/*
 * Looks up six views by id, assigns them to the activity's package-visible fields and nulls all of
 * them on unbind. Every lookup is required, so a layout that lacks any of the ids fails at bind
 * time rather than later.
 */
package com.daldemex.dearcoach.ui.normal.activity.add_train;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.view.title.StandardTitleView;

public class AddTrainActivity_ViewBinding implements Unbinder {
  private AddTrainActivity target;

  public AddTrainActivity_ViewBinding(AddTrainActivity target) {
    // With no explicit root, ids are searched in the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddTrainActivity_ViewBinding(AddTrainActivity target, View source) {
    this.target = target;

    // Each call also checks the view's type, so an id bound to an incompatible widget class fails
    // here.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", StandardTitleView.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.etTss = Utils.findRequiredViewAsType(source, R.id.et_tss, "field 'etTss'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.btnShowDialogTss = Utils.findRequiredViewAsType(source, R.id.btn_show_dialog_tss, "field 'btnShowDialogTss'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTrainActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.etTime = null;
    target.etTss = null;
    target.btnAdd = null;
    target.rvList = null;
    target.btnShowDialogTss = null;
  }
}
