/*
 * Shows one training metric at a time as a full-screen MPAndroidChart line chart, with a popup for
 * switching to another metric. initParam copies the power, heart, cadence, speed, balance and
 * target series out of a HorizontalLineBean left in the DataHolder singleton, and builds the
 * per-index flags handed to ChoosePopWindow. initView then draws the series at the bean's id.
 * Indices 0 to 3 go through onPowerLineChart, which scales the Y axis from the series average, and
 * index 4 goes through onBalanceChart on a fixed 0 to 100 scale. A popup pick updates the flags
 * and posts a message whose handler clears the chart and redraws the chosen index; onDestroy
 * empties DataHolder.
 */
package com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline.view.ChartMarkerView;
import com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline.view.ChoosePopWindow;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.TrainDetailsDataActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.HorizontalLineBean;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.FormatUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HorizontalScreenLineActivity extends MVPBaseActivity<HorizontalScreenLineContract.View, HorizontalScreenLinePresenter> implements HorizontalScreenLineContract.View {

    /**
     * Value of Message.what posted after a popup pick; MyHandler matches on it to rebuild the
     * chart.
     */
    private static final int RenewChart = 1024;

    @BindView(R.id.lc_horizontal_line_chart)
    LineChart chart;
    @BindView(R.id.title_horizontal_line_chart)
    TextView titleTv;
    @BindView(R.id.ic_close_horizontal_line_chart)
    ImageView closeIv;
    @BindView(R.id.v_real_color)
    View realV;
    @BindView(R.id.tv_real_sign)
    TextView realTv;
    @BindView(R.id.v_average_color)
    View averageV;
    @BindView(R.id.tv_average_sign)
    TextView averageSignTv;
    @BindView(R.id.tv_average_num_horizontal)
    TextView averageNumTv;
    @BindView(R.id.tv_max_num_horizontal)
    TextView maxNumTv;
    @BindView(R.id.iv_drop_down)
    ImageView dropIv;
    @BindView(R.id.ll_title_horizontal_line_chart)
    LinearLayout linearLayout;
    @BindView(R.id.iv_guide_horizontal)
    ImageView guideIv;
    @BindView(R.id.iv_guide_close_horizontal)
    ImageView closeGuideIv;
    @BindView(R.id.v_target_color)
    View targetV;
    @BindView(R.id.tv_target_sign)
    TextView targetTv;
    /**
     * Keyed by series index 0 to 4 (power, heart, cadence, speed, balance) and passed to
     * ChoosePopWindow; the index currently on screen is set to false, and indices whose data was
     * missing start as false.
     */
    private SparseArray<Boolean> chooseData = new SparseArray<>();
    private ChoosePopWindow choosePopWindow;
    /**
     * Series index taken from the bean, used for the first draw in initView.
     */
    private int id = 0;
    /**
     * Index drawn before the latest pick, so its flag can be set back to true when another index
     * is chosen.
     */
    private int oldPosition = 0;
    private ObjectAnimator objectAnimator;
    /**
     * Holds the activity through a WeakReference and runs the chart rebuild when RenewChart
     * arrives.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Filled once in initParam from the bean and read again on every redraw.
     */
    private List<Double> powerList = new ArrayList<>();
    private List<Double> heartList = new ArrayList<>();
    private List<Double> cadenceList = new ArrayList<>();
    private List<Double> speedList = new ArrayList<>();
    private List<Double> targetList = new ArrayList<>();
    private List<Double> balanceList = new ArrayList<>();
    /**
     * Index last picked in the popup; MyHandler reads it when it redraws.
     */
    private int position = 0;

    @Override
    protected void initBaseRoot() {
        super.initBaseRoot();
        // Android accepts requestWindowFeature only before content is added; the no-title feature
        // and the fullscreen flag give the chart the whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initParam() {
        // Without a bean in DataHolder a fresh HorizontalLineBean is used, so id and the lists
        // come from its defaults.
        HorizontalLineBean beanNew = new HorizontalLineBean();
        if (DataHolder.hasData()) {
            beanNew = DataHolder.getData();
        }
        id = beanNew.getId();
        oldPosition = id;
        // Indices 0 to 3 are flagged available only when their list is non-empty.
        if (!beanNew.getPowerList().isEmpty()) {
            powerList.addAll(beanNew.getPowerList());
            chooseData.put(0, true);
        } else {
            chooseData.put(0, false);
        }
        if (!beanNew.getHeartList().isEmpty()) {
            heartList.addAll(beanNew.getHeartList());
            chooseData.put(1, true);
        } else {
            chooseData.put(1, false);
        }
        if (!beanNew.getCadenceList().isEmpty()) {
            cadenceList.addAll(beanNew.getCadenceList());
            chooseData.put(2, true);
        } else {
            chooseData.put(2, false);
        }
        if (!beanNew.getSpeedList().isEmpty()) {
            speedList.addAll(beanNew.getSpeedList());
            chooseData.put(3, true);
        } else {
            chooseData.put(3, false);
        }
        // Balance is tested for null rather than empty, so an empty but non-null list still flags
        // index 4 as available.
        if (beanNew.getBalanceList() != null) {
            balanceList.addAll(beanNew.getBalanceList());
            chooseData.put(4, true);
        } else {
            chooseData.put(4, false);
        }
        // Target data has no popup entry; it is only overlaid on the power chart.
        if (beanNew.getTargetList() != null) {
            targetList.addAll(beanNew.getTargetList());
        }
        // Overrides the flag set above so the series opened first is not offered in the popup.
        chooseData.put(id, false);
    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_horizontal_screen_line_chart;
    }

    @Override
    protected void initView() {
        // The guide overlay appears only when the stored flag is true; with no stored value the
        // default false hides it.
        if (SPUtils.getInstance().getBoolean("SP_Is_First_For_Horizontal", false)) {
            guideIv.setVisibility(View.VISIBLE);
            closeGuideIv.setVisibility(View.VISIBLE);
        } else {
            guideIv.setVisibility(View.GONE);
            closeGuideIv.setVisibility(View.GONE);
        }
        setLineData(id);
    }

    /**
     * Maps a series index to its title, legend labels, line colour and fade drawable, then builds
     * the chart; an index outside 0 to 4 leaves the chart untouched.
     */
    private void setLineData(int id) {
        switch (id) {
            case 0:
                // Same condition as the isNeedTarget argument below, so the target legend appears
                // exactly when a target line is added.
                if (!targetList.isEmpty()) {
                    targetV.setVisibility(View.VISIBLE);
                    targetTv.setVisibility(View.VISIBLE);
                }
                titleTv.setText("功率曲线");
                onPowerLineChart(!targetList.isEmpty(), R.color.color_d84bc3_100, "实时功率", "平均功率", "最大功率", R.drawable.chart_fade_d84bc3, id, powerList);
                break;
            case 1:
                targetV.setVisibility(View.GONE);
                targetTv.setVisibility(View.GONE);
                titleTv.setText("心率曲线");
                onPowerLineChart(false, R.color.color_ff3247_100, "实时心率", "平均心率", "最大心率", R.drawable.chart_fade_ff3247, id, heartList);
                break;
            case 2:
                targetV.setVisibility(View.GONE);
                targetTv.setVisibility(View.GONE);
                titleTv.setText("踏频曲线");
                onPowerLineChart(false, R.color.color_ff8163_100, "实时踏频", "平均踏频", "最大踏频", R.drawable.chart_fade_ff8163, id, cadenceList);
                break;
            case 3:
                targetV.setVisibility(View.GONE);
                targetTv.setVisibility(View.GONE);
                titleTv.setText("速度曲线");
                onPowerLineChart(false, R.color.color_628ef9_100, "实时速度", "平均速度", "最大速度", R.drawable.chart_fade_628ef9, id, speedList);
                break;
            case 4:
                targetV.setVisibility(View.GONE);
                targetTv.setVisibility(View.GONE);
                titleTv.setText("左右平衡");
                onBalanceChart(id, balanceList);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        // The popup keeps the chooseData instance given here; it is handed back after each pick so
        // the popup sees the flipped flags.
        choosePopWindow = new ChoosePopWindow(this);
        choosePopWindow.setData(chooseData);
        closeGuideIv.setOnClickListener(v -> {
            guideIv.setVisibility(View.GONE);
            closeGuideIv.setVisibility(View.GONE);

            // Stores false so the check in initView hides the guide on later opens.
            SPUtils.getInstance().put("SP_Is_First_For_Horizontal", false);
        });
        closeIv.setOnClickListener(v -> {
            finish();
        });
        titleTv.setOnClickListener(v -> {
            choosePopWindow.show(linearLayout);
            // Turns the drop-down arrow upside down over 200 ms while the popup is open; selection
            // and dismiss both rotate it back.
            objectAnimator = ObjectAnimator.ofFloat(dropIv, "rotation", 0f, -180f);
            objectAnimator.setDuration(200);
            objectAnimator.start();
        });
        choosePopWindow.setOnClickListener(position -> {
            // The previous index becomes selectable again and the new one is hidden; position is
            // stored before the message is posted because MyHandler reads it when the message is
            // delivered on a later looper pass, after this listener returns.
            chooseData.put(oldPosition, true);
            chooseData.put(position, false);
            this.position = position;
            handler.sendMessage(Message.obtain(handler, RenewChart));
            choosePopWindow.setData(chooseData);
            oldPosition = position;
            objectAnimator = ObjectAnimator.ofFloat(dropIv, "rotation", -180f, 0f);
            objectAnimator.setDuration(200);
            objectAnimator.start();
        });
        choosePopWindow.setOnDismissListener((PopupWindow.OnDismissListener) () -> {
            objectAnimator = ObjectAnimator.ofFloat(dropIv, "rotation", -180f, 0f);
            objectAnimator.setDuration(200);
            objectAnimator.start();
        });
    }

    /**
     * Draws a single metric series with optional target overlay: computes max and average, fills
     * the legend text, sizes the Y axis from the average, adds an average limit line, and installs
     * the data set with a gradient fill down to the axis minimum.
     */
    @SuppressLint("SetTextI18n")
    private void onPowerLineChart(boolean isNeedTarget, int colorId, String realName, String AverageName, String maxName, int fadeId, int id, List<Double> data) {
        realV.setBackgroundColor(getResources().getColor(colorId));
        realTv.setText(realName);
        averageSignTv.setText(AverageName);
        int len = 0;
        double num = 0,num1=0;
        double max = 0;
        // max starts at 0, so negative values never raise it; the average counts only positive
        // values, so zero samples do not pull it down. Example: [100, 200, 0, 300] gives max 300,
        // sum 600 over 3 samples, average 200.
        for (double value : data) {
            if (value >= max) {
                max = value;
            }
            if (value > 0) {
                num1 += value;
                len++;
            }
        }
        num=num1;
        double max1 = 0;
        // The target maximum feeds the axis height below so the overlaid target line is not cut
        // off.
        if (isNeedTarget) {
            for (double value : targetList) {
                if (value >= max1) {
                    max1 = value;
                }
            }
        }

        double Average = num / len;
        //Y轴刻度步长取平均值的一半
        double start = (Average) / 2;
        // Power prefers TrainDetailsDataActivity.ap when it is non-zero, and speed uses
        // distance*1000.0/time*3.6 from that class's static fields; both show one decimal, the
        // other metrics none.
        if (id == 0) {
            averageNumTv.setText(AverageName + ":" + (ConvertUtil.convertNum(TrainDetailsDataActivity.ap==0?Average:TrainDetailsDataActivity.ap, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));
            maxNumTv.setText(maxName + ":" + ConvertUtil.convertNum(max, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        } else if (id == 3) {
            averageNumTv.setText(AverageName + ":" + ConvertUtil.convertNum((TrainDetailsDataActivity.distance*1000.0/TrainDetailsDataActivity.time*3.6), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
            maxNumTv.setText(maxName + ":" + ConvertUtil.convertNum(max, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        } else {
            averageNumTv.setText(AverageName + ":" + (ConvertUtil.convertNum(Average, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));
            maxNumTv.setText(maxName + ":" + ConvertUtil.convertNum(max, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        }

        // Axis top is (len2 - 1) * start. Example: average 200 gives start 100; with max 300, len2
        // = (int)(300 / 100 + 2) = 5, so the axis tops out at 4 * 100 = 400, one step above the
        // highest value.
        int len2 = (int) (((max > max1 ? max : max1) / start) + 2);


        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        ChartMarkerView xyMarkerView = new ChartMarkerView(this, R.layout.view_chart_marker, id);
        xyMarkerView.setChartView(chart); // For bounds control
        chart.setMarker(xyMarkerView); // Set the marker to the chart
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setPinchZoom(true);

        chart.setExtraRightOffset(20);
        // Caps X zoom at one fifth of the point count; with 600 points the chart can zoom to 120x,
        // leaving about five points across the view.
        chart.getViewPortHandler().setMaximumScaleX(data.size() / 5f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setmIsDrawXScale(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The entry index is passed as an int to ConvertUtil.intToTimeHMS, and four spaces
                // are padded on each side of the label.
                return "    " + ConvertUtil.intToTimeHMS((int) value) + "    ";
            }
        });
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.color_9798A3));

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setSpaceTop(0);
        leftAxis.setAxisMaximum((float) ((len2 - 1) * start));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        // Forcing five labels splits 0 to the axis top into four equal steps, so with the example
        // top of 400 the labels land on 0, 100, 200, 300, 400.
        leftAxis.setLabelCount(5, true);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(getResources().getColor(R.color.color_9798A3));


        LimitLine llXAxis;
        if (id == 0 || id == 3) {
            // Horizontal line at the computed series average; power and speed label it with one
            // decimal, the rest with none.
            llXAxis = new LimitLine(((float) Average), "平均值：" + ConvertUtil.convertNum(Average, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        } else {
            llXAxis = new LimitLine(((float) Average), "平均值：" + ConvertUtil.convertNum(Average, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round));

        }
        llXAxis.setTextColor(getResources().getColor(R.color.color_000000_70));
        llXAxis.setLineWidth(2f);
        llXAxis.setTextSize(12f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        llXAxis.setLineColor(getResources().getColor(R.color.color_000000_20));
        // A zero gap length makes the dashed line draw as unbroken.
        llXAxis.enableDashedLine(100F, 0F, 0F);

        leftAxis.setDrawLimitLinesBehindData(false);
        // The axis object is reused across redraws, so earlier limit lines are cleared before the
        // new one is added.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(llXAxis);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String res = "";
                // The zero label is left blank; other labels are rounded to whole numbers by
                // FormatUtil.decimalTransform.
                if (value == 0) {
                    res = "";
                } else {
                    res = FormatUtil.decimalTransform(value,0);
                }
                return res;
            }
        });
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each double is converted to float through its string form, and the list index
            // becomes the X value.
            yVals1.add(new Entry(i, Float.valueOf(String.valueOf(data.get(i)))));
        }

        LineDataSet set1 = new LineDataSet(yVals1, "Type1");
        set1.setDrawIcons(false);
        set1.setColor(getResources().getColor(colorId));
        set1.setValueTextColor(getResources().getColor(R.color.colorTrans));
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(0f);
        set1.setCircleRadius(3f);
        set1.setDrawCircles(false);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set1.setDrawValues(false);
        set1.setDrawFilled(true);

        // The fill is drawn from the line down to the Y axis minimum, which is 0 here.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setFillDrawable(ContextCompat.getDrawable(this, fadeId));


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        Legend l = chart.getLegend();
        l.setEnabled(false);
        LineData d = new LineData(dataSets);
        // setData replaces whatever the chart held before; the target series is then appended as a
        // second data set.
        chart.setData(d);
        if (isNeedTarget) {
            chart.getLineData().addDataSet(formatData(targetList));
        }
    }

    /**
     * Draws the left/right balance series as dots on a fixed 0 to 100 axis with a middle line at
     * 50, hiding the legend swatches used by the other metrics.
     */
    @SuppressLint("SetTextI18n")
    private void onBalanceChart(int id, List<Double> data) {
        int leftNum = 0;
        int sum = 0;
        for (double value : data) {
            sum++;
            if (value >= 50) {
                leftNum++;
            }
        }

        int leftP = sum == 0 ? 0 : (leftNum * 100) / sum;
        realV.setVisibility(View.GONE);
        realTv.setVisibility(View.GONE);
        averageSignTv.setVisibility(View.GONE);
        averageV.setVisibility(View.GONE);
        targetTv.setVisibility(View.GONE);
        targetV.setVisibility(View.GONE);
        // The percentages shown come from static fields of TrainDetailsDataActivity, not from the
        // plotted data.
        averageNumTv.setText("左平衡" + ":" + TrainDetailsDataActivity.leftBalance + "%");
        maxNumTv.setText("右平衡：" + TrainDetailsDataActivity.rightBalance + "%");
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        ChartMarkerView xyMarkerView = new ChartMarkerView(this, R.layout.view_chart_marker, id);
        xyMarkerView.setChartView(chart); // For bounds control
        chart.setMarker(xyMarkerView); // Set the marker to the chart
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setPinchZoom(true);

        chart.setExtraRightOffset(20);
        chart.getViewPortHandler().setMaximumScaleX(data.size() / 5f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setmIsDrawXScale(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "    " + ConvertUtil.intToTimeHMS((int) value) + "    ";
            }
        });
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.color_9798A3));
        xAxis.setAvoidFirstLastClipping(false);
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setSpaceTop(0);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        // Three forced labels on 0 to 100 fall on 0, 50 and 100, matching the three cases in the
        // formatter below.
        leftAxis.setLabelCount(3, true);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(getResources().getColor(R.color.color_9798A3));
        LimitLine llXAxis = new LimitLine((50));
        llXAxis.setTextColor(getResources().getColor(R.color.color_000000_70));
        llXAxis.setLineWidth(2f);
        llXAxis.setTextSize(12f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        llXAxis.setLineColor(getResources().getColor(R.color.color_000000_20));
        llXAxis.enableDashedLine(100F, 0F, 0F);

        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(llXAxis);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String res = "";
                // 0 is labelled full right, 50 an even split, and any other label value, which
                // here is only 100, full left.
                if (value == 0) {
                    res = "100%R";
                } else if (value == 50) {
                    res = "50/50";
                } else {
                    res = "100%L";
                }
                return res;
            }
        });
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Non-positive samples are plotted at -100, below the axis minimum of 0, so they fall
            // outside the visible range.
            if (data.get(i) <= 0) {
                yVals1.add(new Entry(i, Float.valueOf(String.valueOf(-100))));
            } else {
                yVals1.add(new Entry(i, Float.valueOf(String.valueOf(data.get(i)))));
            }
        }

        LineDataSet set1 = new LineDataSet(yVals1, "Type4");
        set1.setDrawIcons(false);
        // A transparent line colour with circles enabled shows each sample as a solid dot without
        // connecting segments.
        set1.setColor(getResources().getColor(R.color.colorTrans));
        set1.setValueTextColor(getResources().getColor(R.color.colorTrans));
        set1.setCircleColor(getResources().getColor(R.color.color_d84bc3));
        set1.setLineWidth(0f);
        set1.setCircleRadius(4f);
        set1.setDrawCircles(true);
        set1.setFormLineWidth(0f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set1.setDrawValues(false);
        set1.setDrawFilled(false);
        set1.setDrawCircleHole(false);
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        set1.setDrawHorizontalHighlightIndicator(false);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        Legend l = chart.getLegend();
        l.setEnabled(false);
        LineData d = new LineData(dataSets);
        chart.setData(d);
    }

    /**
     * Builds the target overlay for the power chart: same index-to-X mapping as the main series, a
     * 1-pixel coloured line, no fill and no circles.
     */
    private LineDataSet formatData(List<Double> data) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            yVals1.add(new Entry(i, Float.valueOf(String.valueOf(data.get(i)))));
        }
        LineDataSet set2 = new LineDataSet(yVals1, "Type2");

        set2.setDrawIcons(false);
        set2.setColor(getResources().getColor(R.color.color_5e45ff));
        set2.setValueTextColor(getResources().getColor(R.color.colorTrans));
        set2.setCircleColor(Color.BLACK);
        set2.setLineWidth(1f);
        set2.setCircleRadius(3f);
        set2.setDrawCircles(false);
        set2.setFormLineWidth(1f);
        set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set2.setFormSize(15.f);
        set2.setDrawValues(false);
        set2.setDrawFilled(false);

        set2.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        set2.setDrawHorizontalHighlightIndicator(false);
        return set2;
    }

    /**
     * Single-instance holder that carries a HorizontalLineBean into this activity; a caller stores
     * it with setData before opening the screen, initParam reads it, and onDestroy clears it.
     */
    public enum DataHolder {
        INSTANCE;

        private HorizontalLineBean horizontalLineBean;

        public static boolean hasData() {
            return INSTANCE.horizontalLineBean != null;
        }

        public static void setData(HorizontalLineBean horizontalLineBean) {
            INSTANCE.horizontalLineBean = horizontalLineBean;
        }

        public static HorizontalLineBean getData() {
            return INSTANCE.horizontalLineBean;
        }

        /**
         * Called from onDestroy so a later launch without new data does not reuse the previous
         * bean.
         */
        public static void setBeanNull() {
            INSTANCE.horizontalLineBean = null;
        }
    }

    /**
     * Processes RenewChart on the looper the handler was created on, reaching the activity through
     * a WeakReference.
     */
    private class MyHandler extends Handler {
        WeakReference<HorizontalScreenLineActivity> root;

        public MyHandler(HorizontalScreenLineActivity horizontalScreenLineActivity) {
            root = new WeakReference<>(horizontalScreenLineActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            HorizontalScreenLineActivity activity = root.get();
            switch (msg.what) {
                case RenewChart:
                    // The first data set is removed and the chart redrawn before setLineData
                    // rebuilds it for the newly picked index.
                    activity.chart.getLineData().removeDataSet(0);
                    activity.chart.notifyDataSetChanged();
                    activity.chart.invalidate();
                    activity.setLineData(activity.position);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The held bean is cleared only after super.onDestroy, once the screen is closing.
        DataHolder.setBeanNull();
    }
}
