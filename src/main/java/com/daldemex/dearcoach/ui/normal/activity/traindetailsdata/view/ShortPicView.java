package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.bean.TrainUserBean;

public class ShortPicView {

    private Context mContext;
    private View view;
    private NestedScrollView scrollView;
    private LinearLayout linearLayout;
    private TrainDetailsUserView userView;
    private DaldemexShareView shareView;

    public ShortPicView(Context context) {
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_short_pic_share, null);
        scrollView = view.findViewById(R.id.sv_short_pic_view);
        linearLayout=view.findViewById(R.id.ll_short_pic_share);
        // The first flag is true here and false in the long layout's user view; the second flag is
        // true in both.
        userView = new TrainDetailsUserView(context, true, true);
        shareView = new DaldemexShareView(context);
    }

    public void setData(TrainUserBean bean) {
        userView.setData(bean);
    }

    public View getView() {
        // Removing the children first avoids re-adding views that already have this parent, which
        // Android rejects.
        linearLayout.removeAllViews();
        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
        linearLayout.addView(userView.getView());
        linearLayout.addView(shareView.getView());
        return view;
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }
}
