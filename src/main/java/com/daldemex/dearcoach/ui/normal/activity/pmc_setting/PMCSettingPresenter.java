/*
 * Builds and shows a year-month-day picker for the PMC settings screen, opened on a given date and
 * limited to days from 1950 up to today. When the user confirms, the chosen Date goes back to the
 * view through view_selectTime. Nothing is kept between calls, because each call builds a new
 * picker.
 */
package com.daldemex.dearcoach.ui.normal.activity.pmc_setting;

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

public class PMCSettingPresenter extends BasePresenterImpl<PMCSettingContract.View> implements PMCSettingContract.Presenter {

    @Override
    public void presenter_selectData(Activity mActivity, String time) {
        // time must hold three dash-separated integers in year-month-day order. Fewer parts or
        // non-digits make the indexing or parseInt below throw.
        String[] startTime = time.split("-");

        Resources res = mActivity.getResources();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months start at 0, so a month part of 05 is set as 4, which is May. The hour
        // and minute stay those of the current time.
        selectedDate.set(Integer.parseInt(startTime[0]), Integer.parseInt(startTime[1]) - 1, Integer.parseInt(startTime[2]));
        startDate.set(1950, 0, 1);
        // The upper bound is the current moment, so future days cannot be picked.
        endDate.setTime(new Date());

        TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {
            mView.view_selectTime(date);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .setDividerColor(res.getColor(R.color.color_FFD123))
                .setCancelColor(res.getColor(R.color.color_b2b2b2))
                .setSubmitColor(res.getColor(R.color.color_007AFF))
                .setDividerType(WheelView.DividerType.WRAP)
                .isCyclic(true)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .build();
        // The picker runs as a dialog. Its content is stretched to full width and pinned to the
        // bottom, and the window uses the slide animation style.
        Dialog mDialog = pvTime.getDialog();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        pvTime.show();
    }
}
