/*
 * Draws a scrollable line chart from a list of daily records passed in by the launching Intent,
 * together with fixed axis bounds. initParam reads the list, builds a parallel date list and reads
 * the bounds, and initView then builds the chart from those fields. So initParam must run before
 * initView, and the view fields must be bound before initView. Three visible series plot the
 * rounded atl, ctl and tsb values. Two transparent series ride along: one holds a yyyyMMdd number
 * per day, and one is a flat line that alone carries the touch highlight and marker.
 */
package com.daldemex.dearcoach.ui.normal.activity.pmc_chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.daldemex.dearcoach.App;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.PMCChartRes;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class PMCChartActivity extends MVPBaseActivity<PMCChartContract.View, PMCChartPresenter> implements PMCChartContract.View {
    @BindView(R.id.temp_atl)
    TextView tempAtl;
    @BindView(R.id.temp_ctl)
    TextView tempCtl;
    @BindView(R.id.temp_tsb)
    TextView tempTsb;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Replaced in initParam by the Intent's list; the launching Intent must carry a non-null list
     * under that key, because its size is read right after.
     */
    private List<PMCChartRes.DataBean> dataBeanList = new ArrayList<>();
    private List<String> dateList;
    /**
     * Bounds of the left axis, read from the Intent; each is 0 when its extra is absent.
     */
    private float yLeftMin = 0, yLeftMax = 0;
    /**
     * The right axis runs symmetrically from -yRightMax to yRightMax.
     */
    private float yRightMax = 0;
    private int colorTrans, colorLimit, colorRed;
    private int colorBlue, colorYellow, color33333;

    @Override
    protected void initParam() {
        // Colors are resolved once here so initChart can reuse the ints.
        colorTrans = mContext.getResources().getColor(R.color.color_trans);
        colorBlue = mContext.getResources().getColor(R.color.color_5782FC);
        colorRed = mContext.getResources().getColor(R.color.color_F46170);
        colorYellow = mContext.getResources().getColor(R.color.color_FFB23B);
        colorLimit = mContext.getResources().getColor(R.color.color_b2b2b2_50);
        color33333 = mContext.getResources().getColor(R.color.color_333333);

        Intent intent = getIntent();
        dataBeanList = (List<PMCChartRes.DataBean>) intent.getSerializableExtra("PMC_Data_List");
        LogUtils.i("dataBeanList            " + dataBeanList.size());
        // dateList keeps the same index order as dataBeanList, so the marker can map a chart x
        // index straight to its date string.
        dateList = new ArrayList<>();
        for (PMCChartRes.DataBean pmcData : dataBeanList) {
            dateList.add(pmcData.getDate());
        }
        yLeftMin = intent.getFloatExtra("PMC_Data_Param_Left_Min", 0);
        yLeftMax = intent.getFloatExtra("PMC_Data_Param_Left_Max", 0);
        yRightMax = intent.getFloatExtra("PMC_Data_Param_Right", 0);
    }

    @Override
    protected void initFvb() {
        // Fills the @BindView fields, which initView and initListener use.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        Drawable drawable1 = mContext.getDrawable(R.drawable.shape_line_2);
        Drawable drawable2 = mContext.getDrawable(R.drawable.shape_line_3);
        Drawable drawable3 = mContext.getDrawable(R.drawable.shape_line_4);
        // setCompoundDrawables draws nothing unless bounds are set, so each swatch gets the same
        // width and height before it is attached.
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_64_750);
        int hight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4_750);
        if (drawable1 != null)
            drawable1.setBounds(0, 0, width, hight);
        if (drawable2 != null)
            drawable2.setBounds(0, 0, width, hight);
        if (drawable3 != null)
            drawable3.setBounds(0, 0, width, hight);
        // Each label gets a line swatch at its start, acting as the key for one plotted series.
        tempAtl.setCompoundDrawables(drawable1, null, null, null);
        tempCtl.setCompoundDrawables(drawable2, null, null, null);
        tempTsb.setCompoundDrawables(drawable3, null, null, null);
        initChart(mContext);
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Chart x values are list indices 0..size-1; everything here reads the fields that initParam
     * filled.
     */
    private void initChart(Context context) {
        ChartMarkerPMC chmarkerPMC = new ChartMarkerPMC(this, dateList);
        chmarkerPMC.setChartView(chart);
        chart.setMarker(chmarkerPMC);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setDescription(null);
        chart.setBackgroundResource(R.color.color_trans);
        chart.getLegend().setEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setPinchZoom(true);
        // Caps zoom so that, at most, about five points fill the width: with 30 entries the cap is
        // 6x, and 30/6 = 5 points.
        chart.getViewPortHandler().setMaximumScaleX(dataBeanList.size() / 5.0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(colorLimit);
        xAxis.setmIsDrawXScale(true);
        // A granularity of 1 keeps axis labels on whole indices, which the formatter below turns
        // back into list positions.
        xAxis.setGranularity(1);
        xAxis.setTypeface(App.getInstance().getTypeface_regular());
        xAxis.setTextColor(context.getResources().getColor(R.color.color_333333_50));
        xAxis.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_6_750));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounding with zero decimals turns 3.0f into "3"; a value outside 0..size-1
                // gets an empty label.
                int position = Integer.parseInt(ConvertUtil.convertNum(value, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                if (position < 0 || position >= dataBeanList.size()) {
                    return "";
                }
                // Expects dates shaped year-month-day; the label keeps only month and day, joined
                // by a slash.
                String[] dates = dataBeanList.get(position).getDate().split("-");
                return dates[1] + "/" + dates[2];
            }
        });
        // Draws a vertical reference line at x index 90 in the muted limit color.
        LimitLine limitLine = new LimitLine(90f);
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(colorLimit);
        xAxis.addLimitLine(limitLine);

        YAxis yAxisLefL = chart.getAxisLeft();
        yAxisLefL.setTypeface(App.getInstance().getTypeface_regular());
        yAxisLefL.setTextColor(context.getResources().getColor(R.color.color_333333_50));
        yAxisLefL.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_6_750));
        // The left axis is pinned to the Intent's bounds instead of following the data.
        yAxisLefL.setAxisMaximum(yLeftMax);
        yAxisLefL.setAxisMinimum(yLeftMin);
        yAxisLefL.setDrawGridLines(false);
        yAxisLefL.setDrawZeroLine(false);
        yAxisLefL.setGranularityEnabled(false);
        yAxisLefL.setAxisLineColor(colorTrans);
        // Forcing 7 evenly spaced labels includes both ends: with min 0 and max 60 the labels are
        // 0, 10, …, 60.
        yAxisLefL.setLabelCount(7, true);

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setTypeface(App.getInstance().getTypeface_regular());
        yAxisRight.setTextColor(context.getResources().getColor(R.color.color_333333_50));
        yAxisRight.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_6_750));
        yAxisRight.setAxisMaximum(yRightMax);
        // With 9 forced labels over -M..M the step is M/4: for M = 40 the labels are -40, -30, …,
        // 40.
        yAxisRight.setAxisMinimum(-yRightMax);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawZeroLine(false);
        yAxisRight.setGranularityEnabled(false);
        yAxisRight.setAxisLineColor(colorTrans);
        yAxisRight.setLabelCount(9, true);

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Entry> values4 = new ArrayList<>();
        ArrayList<Entry> values5 = new ArrayList<>();
        // Each value is rounded to two decimals as text and parsed back to a float before it is
        // plotted.
        for (int i = 0, len = dataBeanList.size(); i < len; i++) {
            float atl = Float.parseFloat(ConvertUtil.convertNum(dataBeanList.get(i).getAtl(), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
            float tal = Float.parseFloat(ConvertUtil.convertNum(dataBeanList.get(i).getCtl(), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
            float tsb = Float.parseFloat(ConvertUtil.convertNum(dataBeanList.get(i).getTsb(), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
            values1.add(new Entry(i, atl));
            values2.add(new Entry(i, tal));
            values3.add(new Entry(i, tsb));
            // A constant at half of yRightMax, giving the highlight-carrying line a fixed height
            // on the right axis.
            values5.add(new Entry(i, yRightMax / 2.0f));

            // date as a yyyyMMdd number
            String[] dates = dataBeanList.get(i).getDate().split("-");
            // Joining the year, month and day parts gives one eight-digit int when the parts are
            // zero-padded.
            int seconds = Integer.parseInt(dates[0] + dates[1] + dates[2]);
            values4.add(new Entry(i, seconds));
        }

        // Highlighting is off on this series and on sets 2–4, so only set5 responds to touch.
        LineDataSet set1 = new LineDataSet(values1, "DataSet 1");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(colorRed);
        set1.setLineWidth(1f);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);

        LineDataSet set2 = new LineDataSet(values2, "DataSet 2");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(colorBlue);
        set2.setLineWidth(1f);
        set2.setMode(LineDataSet.Mode.LINEAR);
        set2.setDrawCircles(false);
        set2.setDrawValues(false);
        set2.setHighlightEnabled(false);

        // Unlike sets 1 and 2, this series is scaled against the symmetric right axis.
        LineDataSet set3 = new LineDataSet(values3, "DataSet 3");
        set3.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set3.setColor(colorYellow);
        set3.setLineWidth(1f);
        set3.setMode(LineDataSet.Mode.LINEAR);
        set3.setDrawCircles(false);
        set3.setDrawValues(false);
        set3.setHighlightEnabled(false);

        // Drawn in the transparent color, so its date numbers are held in the chart data but never
        // visible.
        LineDataSet set4 = new LineDataSet(values4, "DataSet 4");
        set4.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set4.setColor(colorTrans);
        set4.setLineWidth(1f);
        set4.setMode(LineDataSet.Mode.LINEAR);
        set4.setDrawCircles(false);
        set4.setDrawValues(false);
        set4.setHighlightEnabled(false);

        // transparent line that carries the highlight indicator
        LineDataSet set5 = new LineDataSet(values5, "DataSet 5");
        set5.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set5.setColor(colorTrans);
        set5.setLineWidth(1f);
        set5.setMode(LineDataSet.Mode.LINEAR);
        set5.setDrawCircles(false);
        set5.setDrawValues(false);
        // Set5 is the only highlightable series, so touching the chart always picks a point on
        // this flat line.
        set5.setHighlightEnabled(true);
        set5.setHighLightColor(color33333);
        set5.setHighlightLineWidth(1f);
        // With the horizontal indicator off, only a vertical line marks the touched day.
        set5.setDrawHorizontalHighlightIndicator(false);

        LineData lineData = new LineData(set1, set2, set3, set4, set5);
        // Data is set last, after the axes and marker are configured.
        chart.setData(lineData);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initOnResume() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pmc_chart;
    }
}
