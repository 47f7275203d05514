/*
 * Builds and shows a year-month-day picker anchored to the bottom of the screen, starting at the
 * given date. The chosen date is handed back to the view through view_selectTime.
 */
package com.daldemex.dearcoach.ui.normal.activity.add_train;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.BasePresenterImpl;

import java.util.Calendar;
import java.util.Date;

public class AddTrainPresenter extends BasePresenterImpl<AddTrainContract.View> implements AddTrainContract.Presenter {

    @Override
    public void presenter_selectData(Activity activity, String selectDate) {
        // selectDate must have the form yyyy-MM-dd. Fewer than three dash-separated parts or
        // non-numeric parts make the parsing below throw.
        String[] strings = selectDate.split("-");

        Resources resources = activity.getResources();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so a month part of "07" becomes 6.
        selectedDate.set(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]) - 1, Integer.parseInt(strings[2]));
        // Fixes the earliest selectable day. The latest is the current moment, so future days
        // cannot be chosen.
        startDate.set(1950, 0, 1);
        endDate.setTime(new Date());//获取当前日期

        TimePickerView timePickerView = new TimePickerBuilder(activity, (date, view) -> {
            mView.view_selectTime(date);
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setOutSideCancelable(true)// 点击外部 dismiss
                .setDate(selectedDate)
                .setDividerColor(resources.getColor(R.color.color_FFD123))
                .setCancelColor(resources.getColor(R.color.color_b2b2b2))
                .setSubmitColor(resources.getColor(R.color.color_007AFF))
                .setDividerType(WheelView.DividerType.WRAP)//设置分割线的类型
                .isCyclic(true)// 是否循环滚动
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .isDialog(true)//是否显示为对话框样式
                .build();
        {
            // Replaces the picker's default dialog layout: the container spans the full width with
            // no side margins and sits at the bottom.
            Dialog dialog = timePickerView.getDialog();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            // getWindow can return null, so the animation and gravity are only applied when a
            // window exists.
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        timePickerView.show();
    }
}
