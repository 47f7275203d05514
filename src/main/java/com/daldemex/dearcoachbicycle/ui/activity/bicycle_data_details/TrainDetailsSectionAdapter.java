/*
 * Binds one row per zone, showing the zone label, its count, its share and a proportional bar,
 * with one row marked as selected. setData loads the zones and clears every selection flag.
 * getBigPosition then picks the largest zone, marks it selected and stores its share as the bar
 * scale, so it must run after setData and before rows are bound. A row click reports the row and
 * its color to the listener, moves the selection there and rebinds all rows, except in pop-window
 * mode, where rows ignore clicks and text stays black.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.bean.SectionBean;
import com.daldemex.libbase.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailsSectionAdapter extends RecyclerView.Adapter<TrainDetailsSectionAdapter.SectionHolder> {
    private Context mContext;
    private boolean isPower;
    private boolean isPopWindow = false;
    /**
     * Largest share, set by getBigPosition; each bar's fraction is its share divided by this, so
     * the largest zone fills the full width.
     */
    private double max = 0;
    /**
     * Selection flag per row position; setData puts false for every position, so onBindViewHolder
     * finds a non-null value for each bound row.
     */
    private SparseArray<Boolean> sparseArray = new SparseArray<>();
    /**
     * Colors indexed by row position, where row 0 carries the highest zone number; seven entries
     * for power and six for heart rate.
     */
    private int[] powerColorS = {R.color.color_ba2fca, R.color.color_f84e3d,
            R.color.color_ff8a1a, R.color.color_ffcd00, R.color.color_86e638,
            R.color.color_3EBFFF, R.color.color_999999};
    private int[] heartColorS = {R.color.color_f84e3d, R.color.color_ffcd00, R.color.color_86e638,
            R.color.color_3EBFFF, R.color.color_999999, R.color.color_cccccc};
    /**
     * Selected-row backgrounds, indexed by row position in the same way as the color arrays.
     */
    private int[] powerDrawables = {R.drawable.shape_section_7, R.drawable.shape_section_6, R.drawable.shape_section_5,
            R.drawable.shape_section_4, R.drawable.shape_section_3, R.drawable.shape_section_2, R.drawable.shape_section_1};
    private int[] heartDrawables = {R.drawable.shape_heart_section_6, R.drawable.shape_heart_section_5, R.drawable.shape_heart_section_4,
            R.drawable.shape_heart_section_3, R.drawable.shape_heart_section_2, R.drawable.shape_heart_section_1};
    private ArrayList<SectionBean> datas = new ArrayList<>();

    public TrainDetailsSectionAdapter(Context mContext, boolean isPower) {
        this.mContext = mContext;
        this.isPower = isPower;
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.train_details_section_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, final int position) {
        //ZONE: 区间颜色标记
        holder.sectionTv.setText("区间" + (isPower ? datas.size() - position : datas.size() - position - 1));
        holder.numTv.setText(CommonUtils.secToTime2(datas.get(position).getNum()));
        // Shares are in tenths of a percent, so 253 is shown as 25.3%.
        holder.percentTv.setText(datas.get(position).getPercent() / 10.0 + "%");
        holder.colorTv.setResources(isPower ? powerColorS[position] : heartColorS[position], datas.get(position).getPercent() / max);
        // A selected row takes its zone color and background outside pop-window mode; an
        // unselected row is reset to black text and the plain background, which a recycled view
        // needs.
        if (sparseArray.get(position)) {
            if (isPopWindow) {
                holder.numTv.setTextColor(mContext.getResources().getColor(R.color.black_3));
                holder.percentTv.setTextColor(mContext.getResources().getColor(R.color.black_3));
            } else {
                holder.numTv.setTextColor(mContext.getResources().getColor(isPower ? powerColorS[position] : heartColorS[position]));
                holder.percentTv.setTextColor(mContext.getResources().getColor(isPower ? powerColorS[position] : heartColorS[position]));
            }
            if (!isPopWindow) {
                holder.linearLayout.setBackgroundResource(isPower ? powerDrawables[position] : heartDrawables[position]);
            }
        } else {
            holder.numTv.setTextColor(mContext.getResources().getColor(R.color.black_3));
            holder.percentTv.setTextColor(mContext.getResources().getColor(R.color.black_3));
            holder.linearLayout.setBackgroundResource(R.drawable.shape_section_0);
        }
        // Pop-window mode forces black text whatever the selection.
        if (isPopWindow) {
            holder.numTv.setTextColor(mContext.getResources().getColor(R.color.black_3));
            holder.percentTv.setTextColor(mContext.getResources().getColor(R.color.black_3));
        }
        holder.linearLayout.setOnClickListener(v -> {
            if (!isPopWindow) {
                if (isPower) {
                    onItemClick.onItemClickListener(v, position, powerColorS[position]);
                } else {
                    onItemClick.onItemClickListener(v, position, heartColorS[position]);
                }
                // Sets the clicked position true and every other stored key false, then rebinds
                // all rows so the previous selection loses its highlight.
                for (int i = 0; i < sparseArray.size(); i++) {
                    if (position == i) {
                        sparseArray.put(i, true);
                    } else {
                        sparseArray.put(i, false);
                    }
                }
                notifyDataSetChanged();
            }
        });

    }

    public void isPopWindow(boolean isPopWindow) {
        this.isPopWindow = isPopWindow;
    }

    private OnItemClick onItemClick;

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 获得默认被选
     */
    public int getColor() {
        // Color of the largest zone; calling this also runs getBigPosition, with its effects on
        // max and the selection.
        if (isPower) {
            return powerColorS[getBigPosition()];
        } else {
            return heartColorS[getBigPosition()];
        }
    }

    /**
     * 获得默认被选
     */
    public int getBigPosition() {
        // Keeps the first strictly largest share, so on ties the earlier row wins; with all shares
        // at 0 it returns 0 and leaves max at 0.
        double big = 0;
        int k = 0;//下标
        for (int i = 0; i < datas.size(); i++) {
            if (big < datas.get(i).getPercent()) {
                big = datas.get(i).getPercent();
                k = i;
            }
        }
        // Besides returning the index, this sets the bar scale and marks the row selected without
        // clearing other flags, so it relies on setData having reset them.
        max = big;
        sparseArray.put(k, true);
        return k;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the rows without calling notifyDataSetChanged.
     */
    public void setData(List<SectionBean> list) {
        datas.clear();
        datas.addAll(list);

        for (int i = 0; i < datas.size(); i++) {
            sparseArray.put(i, false);
        }
    }

    class SectionHolder extends RecyclerView.ViewHolder {
        private TextView sectionTv, numTv, percentTv;
        private PercentImageView2 colorTv;
        private LinearLayout linearLayout;


        SectionHolder(View itemView) {
            super(itemView);
            sectionTv = itemView.findViewById(R.id.tv_section_train_details_section_item);
            colorTv = itemView.findViewById(R.id.tv_color_train_details_section_item_2);
            numTv = itemView.findViewById(R.id.tv_num_train_details_section_item);
            percentTv = itemView.findViewById(R.id.tv_percent_train_details_section_item);
            linearLayout = itemView.findViewById(R.id.ll_section_item);


        }
    }

    /**
     * Receives the clicked row position and that row's color resource id.
     */
    public interface OnItemClick {
        void onItemClickListener(View view, int position, int posColor);
    }


}
