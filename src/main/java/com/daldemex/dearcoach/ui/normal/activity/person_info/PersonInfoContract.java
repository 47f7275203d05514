/*
 * Defines the two-way contract for the person-info screen. The presenter opens input dialogs and
 * pickers for nickname, FTP, birthday, height and weight. When the user confirms, it calls back
 * into the view with the entered value or the selected picker positions.
 */
package com.daldemex.dearcoach.ui.normal.activity.person_info;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;
import com.daldemex.libbase.view.TopTipsView;

import java.util.Date;
import java.util.List;

public class PersonInfoContract {

  /**
   * The presenter in this package calls these methods from its dialog and picker confirmation
   * handlers, never directly.
   */
  interface View extends BaseView {
    // 通知view 设置完了昵称
    void view_setting_nickname(String nick_name);

    // 通知view 设置完了FTP
    void view_setting_ftp(int ftp);

    // 让view去获取选择器滚动完毕后选中的年月日
    void viewGetSelectBirthday(Date date);

    // 让view 去收取 选择完毕后的身高、体重
    void view_getHeightWeight(int type, int option1, int option2);
  }


  /**
   * For height and weight, the caller supplies both the option lists and the current values, so
   * the picker can preselect matching entries; type 0 means height.
   */
  interface Presenter extends BasePresenter<View> {

    // 设置昵称
    void presenter_setting_nickname(Context context, Resources resources, TopTipsView topTipsView);

    // 设置ftp
    void presenter_setting_ftp(Context context, Resources resources);

    // 获取 选择生日的面板
    void getSelectBirthday(Activity context, String theBirthday);

    // 选择身高、体重
    void presenter_showHeightWeightPicker(Activity activity, int type, List<Integer> list_cm, List<String> list_kg, List<String> list_xiaoshu, int height, double weight);
  }
}
