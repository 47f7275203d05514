package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daldemex.dearcoach.R;

import java.util.List;

public class SectionView {

    private LinearLayout ll;
    private Context mContext;
    private View view;

    public SectionView(Context context){
        mContext=context;
        view= LayoutInflater.from(mContext).inflate(R.layout.section_view,null);
        ll=view.findViewById(R.id.ll_section);
    }

    /**
     * Each call adds new children without clearing ll, so a second call shows the tables again.
     * The last argument is true for the power list and false for the heart list.
     */
    public void setData(List<Double> powerList,List<Double> heartList,boolean hasLap,int ftp,double[] lapFtpList){
        if(!powerList.isEmpty()){
            TrainDetailsSectionView sectionView =new TrainDetailsSectionView(mContext);
            sectionView.setData(powerList, hasLap,ftp,lapFtpList,true);
            ll.addView(sectionView.getView());
        }
        if(!heartList.isEmpty()){
            TrainDetailsSectionView sectionView =new TrainDetailsSectionView(mContext);
            sectionView.setData(heartList, hasLap,ftp,lapFtpList,false);
            ll.addView(sectionView.getView());
        }
    }

    public View getView() {
        return view;
    }
}
