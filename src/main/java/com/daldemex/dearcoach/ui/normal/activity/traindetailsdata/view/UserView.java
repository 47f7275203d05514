/*
 * Wraps a TrainDetailsUserView, with its average-power row shown and pop mode off, inside a
 * scrolling layout. Call setData before getView.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.bean.TrainUserBean;

/**
 * 人员布局
 */
public class UserView {
    private ScrollView scrollView;
    private TrainDetailsUserView userView;
    private View view;

    public UserView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_user_view, null);
        initId();
        userView = new TrainDetailsUserView(context, false, false);
    }

    public void setData(TrainUserBean userInfo) {
        userView.setData(userInfo);
    }

    private void initId() {
        scrollView = view.findViewById(R.id.sv_user_view);
    }

    public View getView() {
        // A ScrollView accepts only one child, so a second getView call throws
        // IllegalStateException.
        scrollView.addView(userView.getView());
        return view;
    }
}
