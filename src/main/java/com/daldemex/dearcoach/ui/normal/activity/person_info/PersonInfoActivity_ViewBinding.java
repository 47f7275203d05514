/*
 * Binds the fourteen views of the person-info layout into fields of a PersonInfoActivity, and
 * later clears them. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one looks up each id under the given root. Each lookup must find a view of the
 * expected class or binding fails. unbind nulls every field and can run only once per binding; a
 * second call throws.
 */
package com.daldemex.dearcoach.ui.normal.activity.person_info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.view.title.StandardTitleView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class; the quoted
    // field name is only used in that error message.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", StandardTitleView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvNicknameContent = Utils.findRequiredViewAsType(source, R.id.tv_nickname_content, "field 'tvNicknameContent'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvSexContent = Utils.findRequiredViewAsType(source, R.id.tv_sex_content, "field 'tvSexContent'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvBirthdayContent = Utils.findRequiredViewAsType(source, R.id.tv_birthday_content, "field 'tvBirthdayContent'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvHeightContent = Utils.findRequiredViewAsType(source, R.id.tv_height_content, "field 'tvHeightContent'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWeightContent = Utils.findRequiredViewAsType(source, R.id.tv_weight_content, "field 'tvWeightContent'", TextView.class);
    target.tvFtp = Utils.findRequiredViewAsType(source, R.id.tv_ftp, "field 'tvFtp'", TextView.class);
    target.tvFtpContent = Utils.findRequiredViewAsType(source, R.id.tv_ftp_content, "field 'tvFtpContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields marks this binding as used, so any
    // later call stops at the check above.
    this.target = null;

    // Dropping these references keeps the activity from holding views of a layout that is being
    // torn down.
    target.viewTitle = null;
    target.tvHeader = null;
    target.tvNickname = null;
    target.tvNicknameContent = null;
    target.tvSex = null;
    target.tvSexContent = null;
    target.tvBirthday = null;
    target.tvBirthdayContent = null;
    target.tvHeight = null;
    target.tvHeightContent = null;
    target.tvWeight = null;
    target.tvWeightContent = null;
    target.tvFtp = null;
    target.tvFtpContent = null;
  }
}
