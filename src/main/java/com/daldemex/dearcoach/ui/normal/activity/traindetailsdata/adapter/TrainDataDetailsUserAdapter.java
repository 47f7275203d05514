/*
 * Lists TrainUserBean.TrainInfo entries as value and key text pairs in a RecyclerView. In popup
 * mode the value text uses a fixed pixel size. A tap on a key containing "TSS" or "IF" opens an
 * RTssIfDialog. setData swaps in the list and the mode together, and binding reads both.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.bean.TrainUserBean;
import com.daldemex.libbase.view.dialog.RTssIfDialog;

import java.util.ArrayList;
import java.util.List;

public class TrainDataDetailsUserAdapter extends RecyclerView.Adapter<TrainDataDetailsUserAdapter.UserHolder> {
    private List<TrainUserBean.TrainInfo> datas = new ArrayList<>();
    private Context mContext;
    /**
     * Popup mode, set by setData and read on every bind.
     */
    private boolean isPop;

    public TrainDataDetailsUserAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(mContext).inflate(R.layout.train_details_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        // The size is set only in popup mode and never reset otherwise. getDimensionPixelSize
        // returns pixels, which are passed to setTextSize with the pixel unit.
        if (isPop)
            holder.itemTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_24_750));
        holder.itemTv.setText(datas.get(position).getValue());
        holder.unitTv.setText(datas.get(position).getKey());
        // The lambda reads the row at the position captured when it was bound, so the key it
        // checks is the one shown at that time.
        holder.unitTv.setOnClickListener(v -> {
            // This is a substring match, so a key such as "TSS值" or "IF值" opens the dialog while
            // other keys do nothing.
            if (datas.get(position).getKey().contains("TSS") || datas.get(position).getKey().contains("IF")) {
                new RTssIfDialog(mContext).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class UserHolder extends RecyclerView.ViewHolder {
        private TextView itemTv, unitTv;

        UserHolder(@NonNull View itemView) {
            super(itemView);

            itemTv = itemView.findViewById(R.id.tv_data_train_details_user);
            unitTv = itemView.findViewById(R.id.tv_unit_train_details_user);
        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy, and does not notify. Later changes
     * to that list appear on the next bind, and the caller must refresh the view.
     */
    public void setData(List<TrainUserBean.TrainInfo> list, boolean isPop) {
        this.datas = list;
        this.isPop = isPop;
    }
}
