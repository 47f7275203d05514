package com.daldemex.dearcoach.ui.normal.activity.person_info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.contrarywind.view.WheelView;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.view.TopTipsView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonInfoPresenter extends BasePresenterImpl<PersonInfoContract.View>
    implements PersonInfoContract.Presenter {
  /**
   * 计算字符串长度（中文字符计为2）
   */
  public static int String_length(String value) {
    int valueLength = 0;
    String chinese = "[\u4e00-\u9fa5]";
    // Counts per UTF-16 char, so a character outside the BMP counts as two units. Example: "张三ab"
    // gives 2+2+1+1 = 6; an empty string gives 0.
    for (int i = 0; i < value.length(); i++) {
      String temp = value.substring(i, i + 1);
      if (temp.matches(chinese)) {
        valueLength += 2;
      } else {
        valueLength += 1;
      }
    }
    return valueLength;
  }


  // 设置昵称
  @Override
  public void presenter_setting_nickname(Context context, Resources resources,
      TopTipsView topTipsView) {
    // The nickname must not be null, because its length is used below to place the cursor at the
    // end.
    String nickname = AccountUtil.getUserInfo_Nickname();

    EditText editText = new EditText(context);
    editText.setText(nickname);
    editText.setLines(1);
    editText.setMaxLines(1);
    editText.setSingleLine(true);
    editText.setSelection(nickname.length());
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // If the text goes over 14 units, only its last char is dropped. That setText fires this
        // watcher again, so longer pasted text is trimmed one char at a time until it fits.
        // Example: 13 ASCII chars plus "中" gives 15, which is cut back to the 13.
        if (String_length(s.toString()) > 14) {
          editText.setText(s.subSequence(0, s.length() - 1));
          editText.setSelection(editText.getText().length());
        }
      }
    });
    new MaterialDialog.Builder(context)
        .title("昵称")
        .customView(editText, true)
        .positiveText("确定")
        .negativeText("取消")
        .positiveColor(resources.getColor(R.color.color_5782FC))
        .onPositive((dialog, which) -> {
          // Spaces are removed before validation, and the stripped text is what reaches the view.
          // "a b" becomes "ab", which is 2 units and passes.
          String s = editText.getText().toString().replaceAll(" ", "");
          // Length is measured in String_length units. Seven Chinese characters (14) pass, eight
          // (16) fail, and a single "a" (1) fails.
          if (String_length(s) < 2 || String_length(s) > 14) {
            topTipsView.setText(TopTipsView.TipsIconType.Error, "昵称长度为2-14字符").showTips();
          } else if (!RegexUtils.isMatch("^[\\u4E00-\\u9FA5a-zA-Z0-9_-]{1,14}$", s)) {
            topTipsView.setText(TopTipsView.TipsIconType.Error, "昵称由中英文、数字、横线和下划线组成")
                .showTips();
          } else {
            // The view is notified only when both checks pass.
            mView.view_setting_nickname(s);
          }
        })
        .show();
  }

  // 设置FTP
  @Override
  public void presenter_setting_ftp(Context context, Resources resources) {
    new MaterialDialog.Builder(context)
        .content("FTP是衡量一名车手运动能力的关键指标，如果你在短期内进行过功率测试，请直接填写FTP值，如果您不清楚您的FTP，建议即刻进行FTP测试。")
        .negativeText("取消")
        .positiveText("确认")
        .negativeColor(resources.getColor(R.color.color_333333))
        .positiveColor(resources.getColor(R.color.color_007AFF))
        .inputType(InputType.TYPE_CLASS_NUMBER)
        .input("", String.valueOf(AccountUtil.getUserInfo_FTP()), false,
            (dialog, input) -> {
              try {
                // Number-only input can still exceed int range, for example "99999999999". That
                // throws here and is only logged, and the view is not called.
                mView.view_setting_ftp(Integer.parseInt(input.toString()));
              } catch (NumberFormatException e) {
                LogUtils.e(e);
              }
            })
        .show();
  }

  // 展示身高体重的面板
  @Override
  public void presenter_showHeightWeightPicker(Activity activity, int type, List<Integer> list_cm,
                                               List<String> list_kg, List<String> list_xiaoshu,
                                               int height, double weight) {
    Resources resources = activity.getResources();
    OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
      // 返回的分别是三个级别的选中位置
      LogUtils.i(options1 + "  " + option2);
      // Passes positions, not values, so the view must map them back through the same lists, using
      // type to tell height from weight.
      mView.view_getHeightWeight(type, options1, option2);
    }).isDialog(true)
        .setDividerColor(resources.getColor(R.color.color_FFD123))
        .setCancelColor(resources.getColor(R.color.color_b2b2b2))
        .setSubmitColor(resources.getColor(R.color.color_007AFF))
        .setOutSideCancelable(true);

    if (type == 0) {
      // 身高
      int position_height = list_cm.indexOf(height);
      pvOptions.setTitleText("身高（cm）");
      pvOptions.setSelectOptions(position_height);
    } else {
      // 体重
      int position_weight = list_kg.indexOf(String.valueOf((int) weight));
      String weight_xiaoshu = String.valueOf(weight);
      // Takes the last two characters of the double's text: 65.5 gives "65.5", then ".5".
      // list_xiaoshu entries must use that form, or the index is -1. A value such as 65.25 would
      // give "25".
      int position_weight_xiaoshu = list_xiaoshu.indexOf(weight_xiaoshu.substring(weight_xiaoshu.length() - 2));
      pvOptions.setTitleText("体重（kg）");
      pvOptions.setSelectOptions(position_weight,position_weight_xiaoshu);
    }

    // The initial selections are set on the builder, before the view exists; the option data is
    // attached afterwards.
    OptionsPickerView optionsPickerView = pvOptions.build();

    if (type == 0) {
      // 身高
      optionsPickerView.setNPicker(list_cm,null,null);
    } else {
      // 体重
      optionsPickerView.setNPicker(list_kg,list_xiaoshu,null);
    }

    Dialog mDialog = optionsPickerView.getDialog();
    // Width is the screen width in pixels, so with zero side margins the panel spans the full
    // screen at the bottom.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(),
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    params.leftMargin = 0;
    params.rightMargin = 0;
    optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
    Window dialogWindow = mDialog.getWindow();
    // getWindow can return null, so window styling is skipped in that case.
    if (dialogWindow != null) {
      dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
      dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
    }
    optionsPickerView.show();
  }


  // 选择生日
  @Override
  public void getSelectBirthday(Activity context, String theBirthday) {
    // theBirthday must have at least three hyphen-separated numeric parts, for example
    // "1990-05-20". Otherwise parseInt or the array index throws before any dialog is shown.
    String[] split = theBirthday.split("-");
    Resources resources = context.getResources();
    //时间选择器
    TimePickerView pvCustomTime;
    //选中时间
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    // 正常情况下的日期范围
    //选中默认时间
    selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
    startDate.set(1950, 0, 1);
    // The selectable range runs from 1 Jan 1950 to the current moment. The preselected date is
    // passed as given and is not clamped to this range here.
    endDate.setTime(new Date());

    pvCustomTime = new TimePickerBuilder(context, (date, v) -> mView.viewGetSelectBirthday(date))
        //年月日时分秒 的显示与否，不设置则默认全部显示
        .setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(true)
        .setDate(selectedDate)
        .setDividerColor(resources.getColor(R.color.color_FFD123))
        .setCancelColor(resources.getColor(R.color.color_b2b2b2))
        .setSubmitColor(resources.getColor(R.color.color_007AFF))
        .setDividerType(WheelView.DividerType.WRAP)
        .isCyclic(true).setRangDate(startDate, endDate)
        .isDialog(true)
        .build();

    Dialog mDialog = pvCustomTime.getDialog();
    // Unlike the height/weight picker, this container uses MATCH_PARENT instead of a pixel screen
    // width.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    params.leftMargin = 0;
    params.rightMargin = 0;
    pvCustomTime.getDialogContainerLayout().setLayoutParams(params);
    Window dialogWindow = mDialog.getWindow();
    if (dialogWindow != null) {
      dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
      dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
    }
    pvCustomTime.show();
  }
}
