/*
 * Shows one bar row per BigAvePowerBean in a RecyclerView. Each row has a bar whose height is the
 * item's num scaled against the largest num, a time label, the rounded num, and numPer to two
 * decimals with a "瓦/千克" suffix. setData copies the list and refreshes the largest num that every
 * bind divides by.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.bean.BigAvePowerBean;
import com.daldemex.libbase.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class AveragePowerAdapter extends RecyclerView.Adapter<AveragePowerAdapter.AveragePowerHolder> {

    /**
     * Private copy of the caller's list, refilled by setData.
     */
    private List<BigAvePowerBean> datas = new ArrayList<>();
    private Context mContext;
    /**
     * Largest num found so far by getMax. It starts at 0 and is the divisor for every bar height.
     */
    private Double maxNum = 0d;

    public AveragePowerAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public AveragePowerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AveragePowerHolder(LayoutInflater.from(mContext).inflate(R.layout.average_power_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AveragePowerHolder holder, int position) {
        // Bar height is num / maxNum times a fixed dimension in pixels. For example, num 150,
        // maxNum 300 and a 200 px dimension give 0.5 * 200 = 100 px. If every num is 0, maxNum
        // stays 0, 0/0 is NaN, and the int cast turns that into a height of 0.
        holder.percentTv.setHeight((int) (datas.get(position).getNum() / maxNum * mContext.getResources().getDimension(R.dimen.dp_313_750)));
        holder.timeTv.setText(datas.get(position).getTime());
        // A zero value shows "--" rather than a number. The same rule applies to numPer on the
        // next line.
        holder.allNumTv.setText(datas.get(position).getNum() == 0d ? "--" : ConvertUtil.convertNum(datas.get(position).getNum(), 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        holder.numTv.setText(datas.get(position).getNumPer() == 0d ? "--" : ConvertUtil.convertNum(datas.get(position).getNumPer(), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round) + "瓦/千克");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list after this.
     */
    public void setData(List<BigAvePowerBean> list) {
        datas.clear();
        datas.addAll(list);
        getMax();
    }

    /**
     * Only raises maxNum when an item's num is greater than it, so maxNum ends as the largest num
     * seen.
     */
    private void getMax() {
        for (BigAvePowerBean bigAvePowerBean : datas) {
            if (bigAvePowerBean.getNum() > maxNum) {
                maxNum = bigAvePowerBean.getNum();
            }
        }
    }

    class AveragePowerHolder extends RecyclerView.ViewHolder {

        private TextView percentTv, timeTv, allNumTv, numTv;

        AveragePowerHolder(@NonNull View itemView) {
            super(itemView);

            percentTv = itemView.findViewById(R.id.apv_average_power_item);
            timeTv = itemView.findViewById(R.id.tv_time_average_power_item);
            allNumTv = itemView.findViewById(R.id.tv_all_num_average_power_item);
            numTv = itemView.findViewById(R.id.tv_num_average_power_item);
        }
    }
}
