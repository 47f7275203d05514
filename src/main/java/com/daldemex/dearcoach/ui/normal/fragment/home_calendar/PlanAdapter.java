/*
 * Binds one PlanRes.DataBean to each list row: name, ride and total time, TSS and IF, a coach
 * icon, and a coloured status label on rows that have a pid.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_calendar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.response.PlanRes;
import com.daldemex.libbase.utils.ConvertUtil;

public class PlanAdapter extends BaseQuickAdapter<PlanRes.DataBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout, and it must contain every view id that convert sets.
     */
    PlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanRes.DataBean item) {
        helper.setText(R.id.tv_title_plan_item, item.getName());
        // ride_time and duration are cast to int before formatting, so any fractional part is
        // dropped.
        helper.setText(R.id.tv_time_plan_item, "时长：" + ConvertUtil.intToTimeHMS((int) item.getRide_time()));
        helper.setText(R.id.tv_total_time_plan_item, "/" +  ConvertUtil.intToTimeHMS((int) item.getDuration()));
        // TSS is passed precision argument 1 and IF is passed 2, both with the round mode.
        helper.setText(R.id.tv_tss_plan_item, "TSS®:" + ConvertUtil.convertNum(item.getTss(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        helper.setText(R.id.tv_if_plan_item, "IF®:" + ConvertUtil.convertNum(item.getIfX(), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        // setGone shows the coach icon when by_coach is above zero and removes it from the layout
        // otherwise.
        if (item.getBy_coach() > 0) {
            helper.setGone(R.id.iv_coach_plan_item, true);
        } else
            helper.setGone(R.id.iv_coach_plan_item, false);

        // Without a pid, the status label is made invisible but keeps its space. A status outside
        // 1 to 3 leaves whatever text and colour the recycled view already had.
        if (item.getPid() > 0) {
            helper.setVisible(R.id.tv_status_plan_item, true);
            switch (item.getStatus()) {
                case 1://未开始
                    helper.setTextColor(R.id.tv_status_plan_item, mContext.getResources().getColor(R.color.color_b2b2b2));
                    helper.setText(R.id.tv_status_plan_item, "未开始");
                    break;
                case 2://未完成
                    helper.setTextColor(R.id.tv_status_plan_item, mContext.getResources().getColor(R.color.color_FFCD00));
                    helper.setText(R.id.tv_status_plan_item, "未完成");
                    break;
                case 3://已完成
                    helper.setTextColor(R.id.tv_status_plan_item, mContext.getResources().getColor(R.color.color_58D289));
                    helper.setText(R.id.tv_status_plan_item, "已完成");
                    break;
                default:
                    break;
            }
        } else
            helper.setVisible(R.id.tv_status_plan_item, false);
    }

    /**
     * Callback that reports only the clicked row's position.
     */
    public interface onItemClick {
        void onClick(int position);
    }
}
