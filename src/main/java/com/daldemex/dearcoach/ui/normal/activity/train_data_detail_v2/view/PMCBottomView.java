/*
 * Shows a student's name and three load values, ATL, CTL and TSB, as text, with two buttons that
 * open the PMC settings screen and the add-training screen. Only the two-argument constructor
 * inflates the layout, binds the holder and wires the buttons. Each button passes the student uid,
 * which setTvName stores and which is read when the button is tapped.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.add_train.AddTrainActivity;
import com.daldemex.dearcoach.ui.normal.activity.pmc_setting.PMCSettingActivity;

import java.util.concurrent.TimeUnit;

public class PMCBottomView extends ConstraintLayout {

    private ViewHolder view;
    
    /**
     * Sent with both button launches. It stays 0 until setTvName is called.
     */
    private int StudentUid = 0;

    public PMCBottomView(Context context) {
        // Only the two-argument constructor inflates the layout and creates the holder that the
        // setters need.
        super(context);
    }

    public PMCBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_activity_train_data_detail_pmc_bottom_view, this, true);
        view = new ViewHolder(rootView);

        // The top activity is looked up once, at construction, and both buttons later launch
        // screens from it.
        Activity topActivity = ActivityUtils.getTopActivity();
        // throttleFirst drops further taps within 500 ms of an accepted one, so a double tap opens
        // one screen.
        RxView.clicks(view.btnInit).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            Intent intent = new Intent(topActivity, PMCSettingActivity.class);
            // StudentUid is read when the button is tapped, so a uid set after construction is
            // still sent.
            intent.putExtra("", StudentUid);
            topActivity.startActivity(intent);
        });
        RxView.clicks(view.btnAdd).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            Intent intent = new Intent(topActivity, AddTrainActivity.class);
            intent.putExtra("", StudentUid);
            topActivity.startActivity(intent);
        });

    }

    /**
     * Sets both the label and the uid used by the two buttons. It should be called before either
     * button is tapped.
     */
    public void setTvName(String name, int studentUid) {
        view.tvName.setText(name);
        StudentUid = studentUid;
    }

    /**
     * The three values are shown exactly as passed, with no formatting.
     */
    public void setData(String atl, String ctl, String tsb) {
        view.tvAtl.setText(atl);
        view.tvCtl.setText(ctl);
        view.tvTsb.setText(tsb);
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_init)
        TextView btnInit;
        @BindView(R.id.btn_add)
        TextView btnAdd;
        @BindView(R.id.tv_atl)
        TextView tvAtl;
        @BindView(R.id.tv_ctl)
        TextView tvCtl;
        @BindView(R.id.tv_tsb)
        TextView tvTsb;

        /**
         * Fills every annotated field from the given root. The constructor's click wiring needs
         * btnInit and btnAdd to be bound first.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
