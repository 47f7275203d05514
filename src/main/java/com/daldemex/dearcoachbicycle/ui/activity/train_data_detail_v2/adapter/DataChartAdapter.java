/*
 * Binds chart items to vertical bars: each row's bar height is scaled against a shared maximum,
 * and its label shows the item's date in a form chosen by the period type. setDateType and
 * setMaxTime must be called before rows bind, because convert switches on the type and divides by
 * the maximum.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataChartRes;
import com.daldemex.libbase.utils.ConvertUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DataChartAdapter extends BaseQuickAdapter<DataChartRes.InfoBean, BaseViewHolder> {

    private  Context context;
    private  Resources resources;
    private  String dateType;
    private double maxTime;
    private final float dp_440;
    private final SimpleDateFormat simpleDateFormat;
    private final float sp_28;
    private final float sp_24;
    /**
     * Keyed by the two-digit month text of yyyy-MM-dd dates, so a month written without a leading
     * zero finds no entry.
     */
    private static final HashMap<String, String> MonthConversionMap = new HashMap<String, String>() {
        private static final long serialVersionUID = -7296066975527645550L;

        {
            put("01", "一月");
            put("02", "二月");
            put("03", "三月");
            put("04", "四月");
            put("05", "五月");
            put("06", "六月");
            put("07", "七月");
            put("08", "八月");
            put("09", "九月");
            put("10", "十月");
            put("11", "十一月");
            put("12", "十二月");
        }
    };

    /**
     * Starts with no data; the bar area height and the two label sizes are read once, as pixel
     * dimensions.
     */
    public DataChartAdapter(Context context, Resources resources) {
        super(R.layout.adapter_spinning_riding_data, null);
        this.context = context;
        this.resources = resources;
        dp_440 = context.getResources().getDimension(R.dimen.dp_440_750);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        sp_28 = resources.getDimension(R.dimen.sp_28_750);
        sp_24 = resources.getDimension(R.dimen.sp_24_750);
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }
    public void setMaxTime(double maxTime) {
        // Rounded to one decimal in the same way convert rounds each item's time, so an item equal
        // to the maximum gets exactly full height.
        this.maxTime = Double.parseDouble(ConvertUtil.convertNum(maxTime, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DataChartRes.InfoBean item) {
        TextView tvDate = helper.getView(R.id.tv_date);
        helper.getView(R.id.v_base);
        View vView = helper.getView(R.id.v_view);

        String[] split = item.getStrCurrentDate().split("-");

        // 设置 vView 的高度
        double time = Double.parseDouble(ConvertUtil.convertNum(Double.valueOf(item.getTime()), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        // A time that rounds to 0 hides the bar instead of drawing it.
        if (time == 0) {
            vView.setVisibility(View.GONE);
        } else {
            vView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vView.getLayoutParams();
            // Height is time divided by maxTime, times the bar area; for example, time 30 with
            // maxTime 60 and a 440 px area gives 220 px. Nonzero values that truncate to 0 are
            // raised to 1 px so they stay visible.
            int height = (int) (time * 1.0 / maxTime * dp_440);
            if (height == 0) {
                height = 1;
            }
            lp.height = height;
            vView.setLayoutParams(lp);
        }

        if (item.isSelect()) { // 处于选中状态
            tvDate.setTextColor(resources.getColor(R.color.color_666666));
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp_28);
        } else {
            tvDate.setTextColor(resources.getColor(R.color.color_b2b2b2));
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp_24);
        }

        // 设置 tv_date 的文本
        int max = mData.size();
        // Positions start at 0, so the current-period label replaces the date only when the
        // position equals the data count, that is, when rows sit one place after their index in
        // mData.
        int itemPosition = helper.getAdapterPosition(); // 初始是 从 0 开始的
        // A null dateType makes this switch throw NullPointerException; a and any other type set
        // no text.
        switch (this.dateType) {
            case "d":
                if (itemPosition == max) {
                    tvDate.setText("今日");
                } else {
                    tvDate.setText(split[1] + "/" + split[2]);
                }
                break;
            case "w":
                if (itemPosition == max) {
                    tvDate.setText("本周");
                } else {
                    try {
                        Date currentDate = simpleDateFormat.parse(item.getStrCurrentDate());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentDate);
                        // As in the presenter, six days are added to show the seven-day range, and
                        // the end part has no leading zeros.
                        calendar.add(Calendar.DAY_OF_WEEK, 6);
                        tvDate.setText(String.format("%s/%s-%s/%s", split[1], split[2], calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "m":
                if (itemPosition == max) {
                    tvDate.setText("本月");
                } else {
                    tvDate.setText(MonthConversionMap.get(split[1]));
                }
                break;
            case "y":
                if (itemPosition == max) {
                    tvDate.setText("今年");
                } else {
                    // split[0] is the year text of the date.
                    tvDate.setText(split[0]);
                }
                break;
        }
    }
}
