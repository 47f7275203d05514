/*
 * Renders one bar per InfoBean in a period chart. Bar height is the item's TSS scaled against
 * maxTss over the fixed dp_440 height. The date label's colour and size follow the item's select
 * flag, and its text follows the period type. convert reads dateType and maxTss, so setDateType
 * and setMaxTss must run before items bind. A null dateType makes the string switch throw
 * NullPointerException.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataChartRes;
import com.daldemex.libbase.utils.ConvertUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings("all")
public class DataChartAdapter extends BaseQuickAdapter<DataChartRes.InfoBean, DataChartAdapter.ViewHolder> {

    private Context context;
    private Resources resources;

    /**
     * The bar height in pixels for an item whose rounded TSS equals maxTss.
     */
    private final float dp_440;
    private final SimpleDateFormat simpleDateFormat;
    private double maxTss;
    private String dateType;
    private final float sp_28;
    private final float sp_24;

    public DataChartAdapter(Context context, Resources resources) {
        super(R.layout.adapter_riding_data, null);
        this.context = context;
        this.resources = resources;
        dp_440 = context.getResources().getDimension(R.dimen.dp_440_750);
        // Used only to parse week-start keys for the week label.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        sp_28 = resources.getDimension(R.dimen.sp_28_750);;
        sp_24 = resources.getDimension(R.dimen.sp_24_750);
    }

    @Override
    protected void convert(ViewHolder helper, DataChartRes.InfoBean item) {
        String[] split = item.getStrCurrentDate().split("-");
        // TSS is rounded to one decimal, the same rounding setMaxTss applies, so a TSS that rounds
        // to 0 hides the bar. Example: maxTss 200, TSS 50 and dp_440 of 440 px give 50 / 200 × 440
        // = 110 px.
        double tssDouble = Double.parseDouble(ConvertUtil.convertNum(item.getTss(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        if (tssDouble == 0){
            helper.vView.setVisibility(View.GONE);
        }else {
            helper.vView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.vView.getLayoutParams();
            int height = (int) (tssDouble * 1.0 / maxTss * dp_440);
            // A small nonzero TSS whose height truncates to 0 px still gets 1 px so the bar stays
            // visible.
            layoutParams.height = height == 0 ? 1 : height;
            helper.vView.setLayoutParams(layoutParams);
        }

        // A selected item gets the darker, larger label; all others get the lighter, smaller one.
        if (item.isSelect()){
            helper.tvDate.setTextColor(resources.getColor(R.color.color_666666));
            helper.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp_28);
        }else {
            helper.tvDate.setTextColor(resources.getColor(R.color.color_b2b2b2));
            helper.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp_24);
        }

        int currentPosition = helper.getAdapterPosition();
        int dataSize = mData.size();

        // When the adapter position equals the data count, the label reads today, this week, this
        // month or this year in Chinese. Otherwise days show MM/dd, weeks show their start-end
        // span as in the presenter, months show the Chinese month name and years show the year.
        switch (dateType){
            case "d":
                if (currentPosition == dataSize){
                    helper.tvDate.setText("今日");
                }else {
                    helper.tvDate.setText(String.format("%s/%s", split[1], split[2]));
                }
                break;
            case "w":
                if (currentPosition == dataSize){
                    helper.tvDate.setText("本周");
                }else {
                    try {
                        Date date = simpleDateFormat.parse(item.getStrCurrentDate());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.DAY_OF_WEEK, 6);
                        int monthInterval = calendar.get(Calendar.MONTH) + 1;
                        int dateInteger = calendar.get(Calendar.DATE);
                        helper.tvDate.setText(String.format("%s/%s-%s/%s", split[1], split[2], monthInterval, dateInteger));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "m":
                if (currentPosition == dataSize){
                    helper.tvDate.setText("本月");
                }else {
                    // The lookup needs a two-digit month such as "03"; an unpadded month finds no
                    // entry and sets null text.
                    helper.tvDate.setText(MonthConversionMap.get(split[1]));
                }
                break;
            case "y":
                if (currentPosition == dataSize){
                    helper.tvDate.setText("今年");
                }else {
                    helper.tvDate.setText(split[0]);
                }
                break;
            default:
                break;
        }
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    /**
     * Rounds to one decimal so bar heights compare values on the same scale as each item's rounded
     * TSS.
     */
    public void setMaxTss(double maxTss) {
        this.maxTss = Double.parseDouble(ConvertUtil.convertNum(maxTss, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
    }


    /**
     * Maps zero-padded month numbers "01" to "12" to the Chinese names for January through
     * December.
     */
    private static final HashMap<String, String> MonthConversionMap = new HashMap<String, String>() {

        private static final long serialVersionUID = -7296066975527645550L;

        {
            put("01","一月");
            put("02","二月");
            put("03","三月");
            put("04","四月");
            put("05","五月");
            put("06","六月");
            put("07","七月");
            put("08","八月");
            put("09","九月");
            put("10","十月");
            put("11","十一月");
            put("12","十二月");
        }
    };

    /**
     * Its constructor binds the three annotated views through ButterKnife.
     */
    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.v_base)
        View vBase;
        @BindView(R.id.v_view)
        View vView;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
