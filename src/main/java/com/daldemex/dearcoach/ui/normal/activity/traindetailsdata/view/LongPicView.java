package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.bean.SharePopBean;

public class LongPicView {

    private Context mContext;
    private View view;
    private TrainDetailsUserView userView;
    private TrainDetailsSectionView sectionView1;
    private TrainDetailsSectionView sectionView2;
    private ChartView chartView;
    private DaldemexShareView shareView;
    private NestedScrollView scrollView;
    private LinearLayout linearLayout;
    private SharePopBean sharePopBean;
    private ImageView loadIv;

    public LongPicView(Context context) {
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_long_pic_share, null);
        scrollView = view.findViewById(R.id.sv_long_pic_view);
        linearLayout = view.findViewById(R.id.ll_long_pic_share);
        loadIv = view.findViewById(R.id.ic_share_load_more);
        userView = new TrainDetailsUserView(context, false, true);
        sectionView1 = new TrainDetailsSectionView(context);
        sectionView2 = new TrainDetailsSectionView(context);
        chartView = new ChartView(context, true);
        shareView = new DaldemexShareView(context);
    }

    /**
     * The same FTP and ffzsList go to both section views; only the last boolean differs between
     * the power and heart lists. The chart gets null as its final argument.
     */
    public void setData(SharePopBean bean, double[] ffzsList) {
        sharePopBean = bean;
        userView.setData(bean.getTrainUserBean());
        // An empty list skips setData here, and getView applies the same check, so a section is
        // never shown without data.
        if (!bean.getPowerList().isEmpty()) {
            sectionView1.setData(bean.getPowerList(), true, bean.getFtp(), ffzsList, true);
        }
        if (!bean.getHeartList().isEmpty()) {
            sectionView2.setData(bean.getHeartList(), true, bean.getFtp(), ffzsList, false);
        }
        chartView.setData(bean.getTargetPowerList(), bean.getPowerList(), bean.getHeartList(), bean.getCadenceList(), bean.getSpeedList(), null);
    }

    public View getView() {
        // Removing the children first lets getView be called repeatedly; Android rejects adding a
        // view that already has a parent.
        linearLayout.removeAllViews();
        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
        linearLayout.addView(userView.getView());
        if (!sharePopBean.getPowerList().isEmpty()) {
            linearLayout.addView(sectionView1.getView());
        }
        if (!sharePopBean.getHeartList().isEmpty()) {
            linearLayout.addView(sectionView2.getView());
        }
        // The chart and the footer are always added, whatever the lists hold.
        linearLayout.addView(chartView.getView());
        linearLayout.addView(shareView.getView());
        return view;
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }

    public ImageView getLoadImageView() {
        return loadIv;
    }
}
