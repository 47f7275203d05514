/*
 * Renders each TSS record as a row showing its day and value. The delete button is registered as a
 * child click so the activity's listener can handle it.
 */
package com.daldemex.dearcoach.ui.normal.activity.add_train;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoach.R;

public class TrainAdapter extends BaseQuickAdapter<TssListRes.DataBean, BaseViewHolder> {

    TrainAdapter() {
        // Passing null starts the adapter with no rows until setNewData supplies them.
        super(R.layout.adapter_add_train, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TssListRes.DataBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTss = helper.getView(R.id.tv_tss);
        TextView btnDel = helper.getView(R.id.btn_del);

        // Keeps only the text before the first space, so "<day> 14:03:27.512" shows just the day.
        tvTime.setText(String.format("时间：%s", item.getDate().split(" ")[0]));
        tvTss.setText(String.format("TSS®：%s", item.getTss()));

        helper.addOnClickListener(R.id.btn_del);
    }
}
