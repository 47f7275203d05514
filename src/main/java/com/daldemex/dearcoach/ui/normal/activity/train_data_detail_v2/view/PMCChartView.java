/*
 * Plots three series, read from each entry's getAtl, getCtl and getTsb, in a line chart that
 * ignores touch, with a legend row of colored line swatches. The constructor inflates the layout,
 * binds the views, styles the legend and builds the chart with three placeholder data sets, which
 * setData later refills by index. dataBeanList is shared by the x-axis label formatter and the
 * root tap handler. The y-range fields that setData collects are applied to the axes and are also
 * sent along when a tap on a list of more than 100 entries opens PMCChartActivity.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.App;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.pmc_chart.PMCChartActivity;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.PMCChartRes;
import com.daldemex.libbase.utils.ConvertUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PMCChartView extends ConstraintLayout {

    private ViewHolder view;
    /**
     * Starts empty, so the x-axis formatter returns blank labels until setData supplies a list;
     * setData stores the caller's list itself, not a copy.
     */
    private List<PMCChartRes.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Running y bounds kept by setData. They start at 0 and are not reset between calls, so each
     * range always includes 0 and a later call can only widen it.
     */
    private float yLeftMin = 0;
    private float yLeftMax = 0;
    private float yRightMin = 0;
    private float yRightMax = 0;
    private int colorTrans;
    private int colorBlue;
    private int colorRed;
    private int colorYellow;
    private int colorLimit;
    private YAxis leftAxis;
    private YAxis rightAxis;


    public PMCChartView(Context context) {
        this(context, null);
    }

    public PMCChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        colorTrans = context.getResources().getColor(R.color.color_trans);
        colorBlue = context.getResources().getColor(R.color.color_5782FC);
        colorRed = context.getResources().getColor(R.color.color_F46170);
        colorYellow = context.getResources().getColor(R.color.color_FFB23B);
        colorLimit = context.getResources().getColor(R.color.color_b2b2b2_50);

        View v = LayoutInflater.from(context).inflate(R.layout.view_activity_train_data_detail_chart_view, this, true);
        view = new ViewHolder(v);

        initParamView(context);
        initChart(context);

        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap starts the activity once.
        RxView.clicks(view.root).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    LogUtils.i("=========================");
                    // Only lists with more than 100 entries open PMCChartActivity; with 100 or
                    // fewer entries, or none, a tap only logs.
                    if (!ObjectUtils.isEmpty(dataBeanList) && dataBeanList.size() > 100) {
                        LogUtils.i("++++++++++++++++++++++++");
                        Activity activity = ActivityUtils.getTopActivity();
                        Intent intent = new Intent(activity, PMCChartActivity.class);
                        // The cast throws ClassCastException if the stored list type is not
                        // Serializable. Under the Right key the activity gets the symmetric bound
                        // yRightMax, not yRightMin.
                        intent.putExtra("PMC_Data_List", (Serializable) dataBeanList);
                        intent.putExtra("PMC_Data_Param_Left_Min", yLeftMin);
                        intent.putExtra("PMC_Data_Param_Left_Max", yLeftMax);
                        intent.putExtra("PMC_Data_Param_Right", yRightMax);
                        activity.startActivity(intent);
                    }
                });
    }

    private void initChart(Context context) {

        // With touch off, the chart does not react to drag, zoom or highlight gestures.
        view.chart.setTouchEnabled(false);

        view.chart.setDrawGridBackground(false);

        view.chart.setDescription(null);

        view.chart.setBackgroundResource(R.color.color_trans);
        view.chart.getLegend().setEnabled(false);

        XAxis xAxis = view.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(colorLimit);
        xAxis.setmIsDrawXScale(true);
        // Forcing exactly 7 evenly spaced labels puts them at fractional x values, which the
        // formatter below rounds to the nearest entry index.
        xAxis.setLabelCount(7, true);
        xAxis.setTypeface(App.getInstance().getTypeface_regular());
        xAxis.setTextColor(context.getResources().getColor(R.color.color_333333_50));
        xAxis.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_6_750));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (ObjectUtils.isEmpty(dataBeanList)) {
                    return "";
                } else {
                    // X values are list indices, so rounding the axis value gives the entry
                    // position, e.g. 3.0 becomes "3" and index 3. An index outside the list gets
                    // an empty label.
                    String index = ConvertUtil.convertNum(value, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round);
                    int i = Integer.parseInt(index);
                    if (i < 0 || i >= dataBeanList.size()) {
                        return "";
                    }
                    // The date needs at least three dash-separated parts: a value a-b-c is
                    // labelled b/c, and fewer parts throw ArrayIndexOutOfBoundsException.
                    String s = dataBeanList.get(i).getDate();
                    String[] split = s.split("-");
                    return "" + split[1] + "/" + split[2];
                }
            }
        });
        // Because x values are entry indices, this vertical line sits at index 89 and is drawn in
        // the limit color.
        LimitLine limitLine = new LimitLine(89);
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(colorLimit);
        xAxis.addLimitLine(limitLine);

        leftAxis = view.chart.getAxisLeft();
        leftAxis.setTypeface(App.getInstance().getTypeface_regular());
        leftAxis.setTextColor(context.getResources().getColor(R.color.color_333333_50));
        leftAxis.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_6_750));
        // The left range 0..10 and the right range -10..10 only hold until setData replaces both.
        leftAxis.setAxisMaximum(10);
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setAxisLineColor(colorTrans);
        leftAxis.setLabelCount(7, true);

        rightAxis = view.chart.getAxisRight();
        rightAxis.setTypeface(App.getInstance().getTypeface_regular());
        rightAxis.setTextColor(context.getResources().getColor(R.color.color_333333_50));
        rightAxis.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_6_750));
        rightAxis.setAxisMaximum(10);
        rightAxis.setAxisMinimum(-10);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setAxisLineColor(colorTrans);
        rightAxis.setLabelCount(9, true);

        // Three zero-valued points per series give the chart data sets at indices 0, 1 and 2 from
        // the start. setData fetches these by index and refills them, so their order in LineData
        // must stay set1, set2, set3.
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            float val = i;
            values1.add(new Entry(val, 0));
            values2.add(new Entry(val, 0));
            values3.add(new Entry(val, 0));
        }

        // Set 1 (red) and set 2 (blue) use the left axis and receive ATL and CTL in setData; set 3
        // (yellow) uses the right axis and receives TSB.
        LineDataSet set1 = new LineDataSet(values1, "DataSet 1");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(colorRed);
        set1.setLineWidth(1f);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);

        LineDataSet set2 = new LineDataSet(values2, "DataSet 2");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(colorBlue);
        set2.setLineWidth(1f);
        set2.setMode(LineDataSet.Mode.LINEAR);
        set2.setDrawCircles(false);
        set2.setDrawValues(false);

        LineDataSet set3 = new LineDataSet(values3, "DataSet 3");
        set3.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set3.setColor(colorYellow);
        set3.setLineWidth(1f);
        set3.setMode(LineDataSet.Mode.LINEAR);
        set3.setDrawCircles(false);
        set3.setDrawValues(false);

        // create a data object with the data sets
        LineData data = new LineData(set1, set2, set3);

        // set data
        view.chart.setData(data);
    }

    /**
     * Replaces all three series with one point per list entry at x equal to its index, then
     * rescales the axes and redraws. It relies on initChart having created the three data sets,
     * and a null list throws at size().
     */
    public void setData(List<PMCChartRes.DataBean> list) {
        dataBeanList = list;

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        int len = list.size();

        for (int i = 0; i < len; i++) {
            float val = i;
            // Each value is rounded to two places by ConvertUtil, which returns a string, and is
            // then parsed back to a float.
            float a1 = Float.parseFloat(ConvertUtil.convertNum(list.get(i).getAtl(), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
            float a2 = Float.parseFloat(ConvertUtil.convertNum(list.get(i).getCtl(), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
            float a3 = Float.parseFloat(ConvertUtil.convertNum(list.get(i).getTsb(), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
            values1.add(new Entry(val, a1));
            values2.add(new Entry(val, a2));
            values3.add(new Entry(val, a3));
            // The left bounds cover both ATL and CTL, and the right bounds track TSB. Example:
            // with ATL 20 and 35, CTL 30 and bounds starting at 0, the left range becomes 0..35.
            yLeftMin = yLeftMin > a1 ? a1 : yLeftMin;
            yLeftMin = yLeftMin > a2 ? a2 : yLeftMin;
            yLeftMax = yLeftMax < a1 ? a1 : yLeftMax;
            yLeftMax = yLeftMax < a2 ? a2 : yLeftMax;
            yRightMin = yRightMin > a3 ? a3 : yRightMin;
            yRightMax = yRightMax < a3 ? a3 : yRightMax;
        }
        // Makes the right axis symmetric around 0 using the larger magnitude. With TSB between
        // -7.5 and 4, yRightMax becomes -7.5, then 7.5, and the axis spans -7.5..7.5.
        yRightMax = Math.abs(yRightMin) > Math.abs(yRightMax) ? yRightMin : yRightMax;
        yRightMax = Math.abs(yRightMax);

        // If every value is 0, the bounds stay at 0 and both axis ranges collapse to 0..0.
        leftAxis.setAxisMaximum(yLeftMax);
        leftAxis.setAxisMinimum(yLeftMin);
        rightAxis.setAxisMaximum(yRightMax);
        rightAxis.setAxisMinimum(-yRightMax);

        LineDataSet set1 = (LineDataSet) view.chart.getData().getDataSetByIndex(0);
        LineDataSet set2 = (LineDataSet) view.chart.getData().getDataSetByIndex(1);
        LineDataSet set3 = (LineDataSet) view.chart.getData().getDataSetByIndex(2);
        set1.setValues(values1);
        set2.setValues(values2);
        set3.setValues(values3);
        // notifyDataChanged recomputes the data's min and max, notifyDataSetChanged lets the chart
        // recalculate its axes and offsets, and invalidate schedules the redraw. Leaving one out
        // can keep old ranges or an old picture on screen.
        view.chart.getData().notifyDataChanged();
        view.chart.notifyDataSetChanged();
        view.chart.invalidate();
    }

    private void initParamView(Context context) {
        Drawable bg2 = context.getDrawable(R.drawable.shape_line_2);
        Drawable bg3 = context.getDrawable(R.drawable.shape_line_3);
        Drawable bg4 = context.getDrawable(R.drawable.shape_line_4);
        int size_length = context.getResources().getDimensionPixelSize(R.dimen.dp_64_750);
        int size_height = context.getResources().getDimensionPixelSize(R.dimen.dp_4_750);
        // setCompoundDrawables draws a drawable only once its bounds are set, so each one is sized
        // from the two dimensions above first. A null drawable simply leaves no swatch.
        if (bg2 != null) {
            bg2.setBounds(0, 0, size_length, size_height);
        }
        if (bg3 != null) {
            bg3.setBounds(0, 0, size_length, size_height);
        }
        if (bg4 != null) {
            bg4.setBounds(0, 0, size_length, size_height);
        }
        view.tempAtl.setCompoundDrawables(bg2, null, null, null);
        view.tempCtl.setCompoundDrawables(bg3, null, null, null);
        view.tempTsb.setCompoundDrawables(bg4, null, null, null);
    }

    /**
     * Holds the views of the inflated layout. ButterKnife.bind fills the annotated fields through
     * the generated PMCChartView$ViewHolder_ViewBinding, which throws if any id is missing.
     */
    static class ViewHolder {
        @BindView(R.id.temp_atl)
        TextView tempAtl;
        @BindView(R.id.temp_ctl)
        TextView tempCtl;
        @BindView(R.id.temp_tsb)
        TextView tempTsb;
        @BindView(R.id.chart)
        LineChart chart;
        @BindView(R.id.root)
        ConstraintLayout root;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
