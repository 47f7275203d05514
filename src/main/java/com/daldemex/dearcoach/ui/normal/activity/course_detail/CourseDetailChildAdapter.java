/*
 * Shows the workouts of one course section, one row each. For each row it totals the workout's
 * timed steps into seconds and stores that total back on the item. It draws the steps with a
 * TrainPaintView when the total and at least one counted step value are positive. The row also
 * shows the name, formatted time, TSS and IF. A throttled tap opens TrainDetailActivity with the
 * workout id, the name and the class id held in cid.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_detail;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.train_detail.TrainDetailActivity;
import com.daldemex.libbase.response.CourseDetailRes.DataBean.ContentBean.WorkoutsBean;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.view.TrainPaintView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/********************************************************************************************************************
 * <p>
 * 课程详情
 * <p>
 ********************************************************************************************************************/
@SuppressWarnings("unchecked")
public class CourseDetailChildAdapter extends BaseQuickAdapter<WorkoutsBean, CourseDetailChildAdapter.ViewHolder> {

    private double price = 0.00f;
    /**
     * Read when a row is tapped, so it is 0 unless setCid has been called by then.
     */
    private int cid = 0;

    public CourseDetailChildAdapter(List<WorkoutsBean> workoutsBeanList) {
        super(R.layout.adapter_course_detail_item, workoutsBeanList);
    }

    /**
     * Starts with a null list. The activity uses this form and adds a header and footer to it.
     */
    public CourseDetailChildAdapter() {
        super(R.layout.adapter_course_detail_item, null);
    }


    @Override
    protected void convert(ViewHolder holder, final WorkoutsBean item) {
        RelativeLayout.LayoutParams relayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Set when any counted duration has a positive value. Together with a positive total, it
        // decides whether the step drawing is added.
        boolean isHasValue = false;
        int time = 0;
        // Only durations of type 0 count. Unit "s" adds the value as seconds, any other unit adds
        // value * 60, and the unit must not be null. A step with repeat <= 0 counts once, and one
        // with repeat n > 0 counts its own sub-steps n times. Example: a 5 min step plus a block
        // repeated 3 times with 30 s and 1 min gives 300 + 3 * (30 + 60) = 570.
        for (int i = 0; i < item.getSteps().size(); i++) {
            if (item.getSteps().get(i).getRepeat() <= 0) {
                if (item.getSteps().get(i).getDuration().getType() == 0) {
                    time += item.getSteps().get(i).getDuration().getUnit().equals("s") ? item.getSteps().get(i).getDuration().getValue() : item.getSteps().get(i).getDuration().getValue() * 60;
                    if (item.getSteps().get(i).getDuration().getValue() > 0) {
                        isHasValue = true;
                    }
                }
            } else {
                for (int z = 0; z < item.getSteps().get(i).getRepeat(); z++) {
                    int stepsSize = item.getSteps().get(i).getSteps().size();
                    for (int x = 0; x < stepsSize; x++) {
                        if (item.getSteps().get(i).getSteps().get(x).getDuration().getType() == 0) {
                            time += item.getSteps().get(i).getSteps().get(x).getDuration().getUnit().equals("s") ? item.getSteps().get(i).getSteps().get(x).getDuration().getValue() : item.getSteps().get(i).getSteps().get(x).getDuration().getValue() * 60;
                            if (item.getSteps().get(i).getSteps().get(x).getDuration().getValue() > 0) {
                                isHasValue = true;
                            }
                        }
                    }
                }
            }
        }
        // Stored on the item, so the paint view and the time text below read the same total.
        item.setTime(time);
        // Walks the children from last to first, so removing one does not shift the indexes still
        // to visit. Only TrainPaintView children are removed.
        for (int i = holder.rlPrintRoot.getChildCount() - 1; i >= 0; i--) {
            if (holder.rlPrintRoot.getChildAt(i) instanceof TrainPaintView) {
                holder.rlPrintRoot.removeViewAt(i);
            }
        }
        // The background is the same in all three branches. Only the drawing depends on a positive
        // total and isHasValue.
        if (item.getTime() > 0) {
            if (isHasValue) {
                TrainPaintView paintView = new TrainPaintView(mContext, item.getTime(), item.getSteps());
                paintView.setLayoutParams(relayoutParams);
                // Rows are recycled, so any earlier paint view is removed above before this one is added.
                holder.rlPrintRoot.addView(paintView);
                holder.rlPrintRoot.setBackgroundResource(R.mipmap.icon_6);
            } else {
                holder.rlPrintRoot.setBackgroundResource(R.mipmap.icon_6);
            }
        } else {
            holder.rlPrintRoot.setBackgroundResource(R.mipmap.icon_6);
        }
        // Hidden for the item whose index position is 0.
        if (item.getIndexPosition() == 0) {
            holder.vLine.setVisibility(View.GONE);
        }
        holder.tvItem2Title.setText(item.getName());
        // Shows the seconds total computed above.
        holder.tvItem2Time.setText(ConvertUtil.intToTimeHMS(item.getTime()));
        holder.tvItem2Tss.setText(ConvertUtil.convertNum(item.getTSS(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        holder.tvItem2If.setText(String.valueOf(item.getIF()));

        // Only the first tap in each 500 ms window passes, so a quick double tap opens one
        // TrainDetailActivity.
        RxView.clicks(holder.rlItem2Root).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            Intent mIntent = new Intent(mContext, TrainDetailActivity.class);
            mIntent.putExtra("Workout_Id", item.getWid());
            mIntent.putExtra("Workout_Name", item.getName());
            // cid is read at tap time, not at bind time.
            mIntent.putExtra("Class_Id", cid);
            mContext.startActivity(mIntent);
        });
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.rl_print_root)
        RelativeLayout rlPrintRoot;
        @BindView(R.id.tv_item2_title)
        TextView tvItem2Title;
        @BindView(R.id.tv_item2_time)
        TextView tvItem2Time;
        @BindView(R.id.rl_item2_time)
        RelativeLayout rlItem2Time;
        @BindView(R.id.tv_item2_tss)
        TextView tvItem2Tss;
        @BindView(R.id.rl_item2_tss)
        RelativeLayout rlItem2Tss;
        @BindView(R.id.tv_item2_if)
        TextView tvItem2If;
        @BindView(R.id.rl_item2_if)
        RelativeLayout rlItem2If;
        @BindView(R.id.rl_item2_root)
        RelativeLayout rlItem2Root;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /***************************************************************************
     * set get
     ***************************************************************************/

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

}
