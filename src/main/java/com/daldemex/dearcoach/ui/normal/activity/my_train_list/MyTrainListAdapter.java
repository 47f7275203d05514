/*
 * Binds each workout to one row. It adds up the timed steps into a total in seconds, writes that
 * total back onto the item, and then reads it back to draw a fresh TrainPaintView chart and the
 * time text. Title, TSS and IF text are filled from the item. A throttled tap opens
 * TrainDetailActivity with the workout's id and name and the current cid.
 */
package com.daldemex.dearcoach.ui.normal.activity.my_train_list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.train_detail.TrainDetailActivity;
import com.daldemex.libbase.response.MyTrainListRes;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.view.TrainPaintView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyTrainListAdapter extends BaseQuickAdapter<MyTrainListRes.DataBean.ContentBean.WorkoutsBean, BaseViewHolder> {

    private Context context;
    /**
     * Sent as Class_Id on each tap; stays 0 unless setCid is called.
     */
    private int cid = 0;
    private double price;

    public MyTrainListAdapter(Context context, @Nullable List<MyTrainListRes.DataBean.ContentBean.WorkoutsBean> data) {
        super(R.layout.adapter_course_detail_list, data);
        this.context = context;
    }

    public MyTrainListAdapter(Context context, @Nullable List<MyTrainListRes.DataBean.ContentBean.WorkoutsBean> data, double price) {
        super(R.layout.adapter_course_detail_list, data);
        this.context = context;
        this.price = price;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }


    /**
     * Runs for each bound row, and holders are reused across rows, so a chart left over from an
     * earlier row must be cleared before a new one is added.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyTrainListRes.DataBean.ContentBean.WorkoutsBean item) {
        View v_line = helper.getView(R.id.v_line);
        TextView tv_title = helper.getView(R.id.tv_item2_title);
        TextView tv_time = helper.getView(R.id.tv_item2_time);
        TextView tv_tss = helper.getView(R.id.tv_item2_tss);
        TextView tv_if = helper.getView(R.id.tv_item2_if);

        RelativeLayout rl_time = helper.getView(R.id.rl_item2_time);
        RelativeLayout rl_tss = helper.getView(R.id.rl_item2_tss);
        RelativeLayout rl_if = helper.getView(R.id.rl_item2_if);

        RelativeLayout rl_train = helper.getView(R.id.rl_item2_root);
        RelativeLayout rl_printView = helper.getView(R.id.rl_print_root);

        // Makes the chart fill the whole container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // total duration in seconds; repeated blocks count once per repeat
        int ress = 0;
        for (int i = 0; i < item.getSteps().size(); i++) {
            // A step with repeat <= 0 counts once, and only duration type 0 adds anything: unit
            // "s" is taken as seconds and any other unit as minutes times 60. For example, a 300 s
            // step plus a repeat-3 block of 60 s and 2 min gives 300 + 3 * (60 + 120) = 840.
            if (item.getSteps().get(i).getRepeat() <= 0) {
                if (item.getSteps().get(i).getDuration().getType() == 0) {
                    ress += item.getSteps().get(i).getDuration().getUnit().equals("s") ?
                            item.getSteps().get(i).getDuration().getValue() :
                            item.getSteps().get(i).getDuration().getValue() * 60;
                }
            } else {
                // Each repeat adds every nested step's timed duration again, so the block's length
                // is multiplied by its repeat count.
                for (int x = 0; x < item.getSteps().get(i).getRepeat(); x++) {
                    int size = item.getSteps().get(i).getSteps().size();
                    for (int y = 0; y < size; y++) {
                        if (item.getSteps().get(i).getSteps().get(y).getDuration().getType() == 0) {
                            ress += item.getSteps().get(i).getSteps().get(y).getDuration().getUnit().equals("s") ?
                                    item.getSteps().get(i).getSteps().get(y).getDuration().getValue() :
                                    item.getSteps().get(i).getSteps().get(y).getDuration().getValue() * 60;
                        }
                    }
                }
            }
        }
        // Recomputed on every bind and stored so getTime below, and any later reader of this item,
        // sees the total.
        item.setTime(ress);

        // Walks backwards so that removing a child does not shift the children still to be
        // checked; children that are not charts stay.
        for (int i = rl_printView.getChildCount() - 1; i >= 0; i--) {
            if (rl_printView.getChildAt(i) instanceof TrainPaintView) {
                rl_printView.removeViewAt(i);
            }
        }

        // A zero total, for example when no step has duration type 0, leaves the container with
        // its background only.
        if (item.getTime() > 0) {
            // The chart gets the total seconds and the top-level steps, including repeat blocks.
            TrainPaintView printView = new TrainPaintView(context, item.getTime(), item.getSteps());
            printView.setLayoutParams(layoutParams);
            // Charts from an earlier row are removed above, so the container holds only this chart.
            rl_printView.addView(printView);
            rl_printView.setBackgroundResource(R.mipmap.icon_6);
        } else {
            rl_printView.setBackgroundResource(R.mipmap.icon_6);
        }


        // The line is hidden for the first row only, and shown again when its holder is recycled.
        v_line.setVisibility(item.getIndexPosition() == 0 ? View.GONE : View.VISIBLE);
        tv_title.setText(item.getName());
        // Formats the total seconds computed above as time text.
        tv_time.setText(ConvertUtil.intToTimeHMS(item.getTime()));
        tv_tss.setText(ConvertUtil.convertNum(item.getTSS(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        tv_if.setText(String.valueOf(item.getIF()));
        // Each bind subscribes to clicks on the row root again, and throttleFirst drops taps that
        // come within 500 ms of an accepted one, so one quick double tap opens one detail screen.
        RxView.clicks(rl_train).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            Intent intent = new Intent(context, TrainDetailActivity.class);
            intent.putExtra("Workout_Id", item.getWid());
            intent.putExtra("Workout_Name", item.getName());
            intent.putExtra("Class_Id", cid);
            // Tells the detail screen that it was opened from this list.
            intent.putExtra("isFromMyTrain", true);
            context.startActivity(intent);
        });
    }
}
