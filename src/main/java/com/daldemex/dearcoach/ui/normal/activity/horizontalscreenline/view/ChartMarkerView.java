/*
 * Marker popup for a line chart that shows three things for the touched point: a labelled reading
 * from the first data set, its time, and a target power from the second data set. refreshContent
 * looks up each data set's entry at the index equal to the highlighted x value, so entries must be
 * stored with x equal to their list position. The id given at construction picks the metric label
 * and rounding. getOffset places the marker centred above the point.
 */
package com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.utils.ConvertUtil;

import java.util.List;

public class ChartMarkerView extends MarkerView {

    private final TextView tvContent;
    private final TextView timeTv;
    private final TextView targetTv;
    /**
     * Selects the metric: 0 power, 1 heart rate, 2 cadence, 3 speed, 4 left/right balance; any
     * other value leaves tvContent unchanged.
     */
    private int id;

    public ChartMarkerView(Context context, int layoutResource, int id) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        timeTv = (TextView) findViewById(R.id.tv_time_Content);
        targetTv = (TextView) findViewById(R.id.tv_target_Content);
        this.id = id;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            LineChart lineChart = (LineChart) chartView;
            LineData lineData = lineChart.getLineData();
            List<ILineDataSet> dataSets = lineData.getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet speedLineDataSet = (LineDataSet) dataSets.get(i);
                List<Entry> speedLineEntry = speedLineDataSet.getValues();
                // Truncates x to an index, so x = 125.0 reads entry 125 of this data set; a set
                // with fewer entries throws IndexOutOfBoundsException.
                float y = speedLineEntry.get((int) e.getX()).getY();
                if (i == 0) {
                    switch (id) {
                        case 0:
                            // Power and speed keep one decimal and heart rate and cadence none,
                            // each rounded by ConvertUtil.
                            tvContent.setText(String.format("实时功率:%s", ConvertUtil.convertNum(y, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));
                            break;
                        case 1:
                            tvContent.setText(String.format("实时心率:%s", ConvertUtil.convertNum(y, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));
                            break;
                        case 2:
                            tvContent.setText(String.format("实时踏频:%s", ConvertUtil.convertNum(y, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));
                            break;
                        case 3:
                            tvContent.setText(String.format("实时速度:%s", ConvertUtil.convertNum(y, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));
                            break;
                        case 4:
                            // Balance is shown from the dominant side. With y = 42 it displays
                            // right balance 58.0; with y of 50 or more it shows left balance with
                            // y itself. The float goes through %s, so a decimal part always
                            // appears.
                            if (y < 50) {
                                tvContent.setText(String.format("右平衡%s", 100 - y));
                            } else {
                                tvContent.setText(String.format("左平衡%s", y));
                            }
                            break;
                    }

                    // The time comes from the highlighted point's x truncated to int, not from the
                    // looked-up entry.
                    timeTv.setText(String.format("时间：%s", ConvertUtil.intToTimeHMS((int) e.getX())));
                }
                // A second data set, when present, is read as the target power curve at the same
                // index.
                if (i == 1) {
                    targetTv.setText(String.format("目标功率：%s", ConvertUtil.convertNum(y, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));
                }
            }
        }

        // Called last so the base MarkerView measures and lays out again with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width (integer division, so a width of 201 gives
        // -100) and up by its full height, centring it above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
