/*
 * Shows the time and share of each training zone in a RecyclerView, for either power zones (up to
 * seven) or heart-rate zones (up to six). Each row's position picks its colour and background from
 * fixed arrays. The row also draws a bar whose fraction is its percent over the largest percent.
 * sparseArray marks the highlighted row. setData clears every mark, getBigPosition marks the row
 * with the largest share and stores that share as max, and a row tap moves the mark and rebinds.
 * Call setData first and then getBigPosition or getColor, before binding, so that max and the
 * highlight are in place.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.PercentImageView;
import com.daldemex.libbase.bean.SectionBean;
import com.daldemex.libbase.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailsSectionAdapter extends RecyclerView.Adapter<TrainDetailsSectionAdapter.SectionHolder> {

    private ArrayList<SectionBean> datas = new ArrayList<>();
    /**
     * isPopWindow turns off tap selection and the coloured background. isPower, fixed at
     * construction, picks the power or the heart arrays and the zone numbering.
     */
    private boolean isPopWindow = false, isPower;
    /**
     * Largest percent, set only by getBigPosition. Until then it is 0.
     */
    private double max = 0;
    private Context mContext;
    private OnItemClick onItemClick;
    /**
     * Maps a row position to whether that row is highlighted. setData fills keys 0..n-1 with
     * false, so a position bound without a key would unbox null.
     */
    private SparseArray<Boolean> sparseArray = new SparseArray<>();

    /**
     * Indexed directly by row position, so a power list may have at most 7 items and a heart list
     * at most 6.
     */
    private int[] powerColorS = {R.color.color_ba2fca, R.color.color_f84e3d, R.color.color_ff8a1a, R.color.color_ffcd00,
            R.color.color_86e638, R.color.color_3EBFFF, R.color.color_999999};
    private int[] heartColorS = {R.color.color_f84e3d, R.color.color_ffcd00, R.color.color_86e638, R.color.color_3EBFFF,
            R.color.color_999999, R.color.color_cccccc};

    /**
     * The drawable arrays run from the highest zone down, matching the labels, which count down as
     * the position goes up.
     */
    private int[] powerDrawables = {R.drawable.shape_section_7, R.drawable.shape_section_6,
            R.drawable.shape_section_5, R.drawable.shape_section_4, R.drawable.shape_section_3,
            R.drawable.shape_section_2, R.drawable.shape_section_1};

    private int[] heartDrawables = {R.drawable.shape_heart_section_6, R.drawable.shape_heart_section_5,
            R.drawable.shape_heart_section_4, R.drawable.shape_heart_section_3,
            R.drawable.shape_heart_section_2, R.drawable.shape_heart_section_1};

    public TrainDetailsSectionAdapter(Context context, boolean isPower) {
        this.mContext = context;
        this.isPower = isPower;
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.train_details_section_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        // Zone labels count down. Seven power rows show 区间7 at position 0 through 区间1 at position
        // 6. Six heart rows show 区间5 through 区间0, because of the extra -1.
        holder.sectionTv.setText("区间" + (isPower ? datas.size() - position : datas.size() - position - 1));
        holder.numTv.setText(ConvertUtil.intToTimeHMS(datas.get(position).getNum()));
        // The stored percent is divided by 10 for display, so 253 shows as "25.3%".
        holder.percentTv.setText(datas.get(position).getPercent() / 10d + "%");
        // The bar fraction is this row's percent over max. The largest row gets 1, and a row at
        // half the largest gets 0.5.
        holder.colorTv.setResources(isPower ? powerColorS[position] : heartColorS[position], datas.get(position).getPercent() / max);

        // The highlighted row takes its zone colour for both text labels. Other rows return to the
        // neutral text colour and the neutral background.
        if (sparseArray.get(position)) {
            holder.numTv.setTextColor(mContext.getResources().getColor(isPower ? powerColorS[position] : heartColorS[position]));
            holder.percentTv.setTextColor(mContext.getResources().getColor(isPower ? powerColorS[position] : heartColorS[position]));
            // In popup mode the coloured background is not applied to the highlighted row.
            if (!isPopWindow)
                holder.linearLayout.setBackgroundResource(isPower ? powerDrawables[position] : heartDrawables[position]);
        } else {
            holder.numTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.percentTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.linearLayout.setBackgroundResource(R.drawable.shape_section_0);
        }
        // Taps are ignored in popup mode. Otherwise the listener gets the row position and its
        // colour resource id before the highlight moves, so onItemClick must be set.
        holder.linearLayout.setOnClickListener(v -> {
            if (!isPopWindow) {
                if (isPower) {
                    onItemClick.onItemClickListener(v, position, powerColorS[position]);
                } else {
                    onItemClick.onItemClickListener(v, position, heartColorS[position]);
                }
                // Because setData filled keys 0..n-1, index i here is also key i. Only the tapped
                // row ends up true.
                for(int i = 0; i < sparseArray.size(); i++){
                    if (position == i) {
                        sparseArray.put(i, true);
                    } else {
                        sparseArray.put(i, false);
                    }
                }
                // Rebinds every row so the old highlight clears and the new one shows.
                notifyDataSetChanged();
            }
        });
    }

    public void isPopWindow(boolean is) {
        isPopWindow = is;
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the colour resource of the zone with the largest percent. Through getBigPosition it
     * also sets max and marks that row highlighted.
     */
    public int getColor() {
        if (isPower) {
            return powerColorS[getBigPosition()];
        } else {
            return heartColorS[getBigPosition()];
        }
    }

    /**
     * Scans for the first strictly largest percent, so ties keep the earlier row. With percents
     * 100, 400, 400 it returns 1 and sets max to 400. With an empty list or all zeros it returns
     * 0, leaves max at 0 and still marks row 0.
     */
    public int getBigPosition() {
        double maxPercent = 0d;
        int maxIndex = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (maxPercent < datas.get(i).getPercent()) {
                maxPercent = datas.get(i).getPercent();
                maxIndex = i;
            }
        }
        max = maxPercent;
        sparseArray.put(maxIndex, true);
        return maxIndex;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Copies the list and resets every position's highlight to false. It doesn't notify and
     * doesn't recompute max, so call getBigPosition afterwards.
     */
    public void setData(List<SectionBean> list) {
        datas.clear();
        datas.addAll(list);
        for(int i = 0; i < datas.size(); i++){
            sparseArray.put(i, false);
        }
    }

    class SectionHolder extends RecyclerView.ViewHolder {
        private TextView sectionTv, numTv, percentTv;
        private PercentImageView colorTv;
        private LinearLayout linearLayout;

        SectionHolder(@NonNull View itemView) {
            super(itemView);

            sectionTv = itemView.findViewById(R.id.tv_section_train_details_section_item);
            colorTv = itemView.findViewById(R.id.tv_color_train_details_section_item);
            numTv = itemView.findViewById(R.id.tv_num_train_details_section_item);
            percentTv = itemView.findViewById(R.id.tv_percent_train_details_section_item);
            linearLayout = itemView.findViewById(R.id.ll_section_item);
        }
    }

    public interface OnItemClick {
        void onItemClickListener(View view, int position, int color);
    }
}
