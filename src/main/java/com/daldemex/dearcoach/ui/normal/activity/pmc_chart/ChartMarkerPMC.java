/*
 * Draws the tooltip for a touched point of a LineChart: the entry's x, cast to int, indexes both
 * the constructor's date list and each of the chart's first three data sets, so dates and sets
 * must line up by index from 0.
 */
package com.daldemex.dearcoach.ui.normal.activity.pmc_chart;

import android.content.Context;
import android.widget.TextView;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.utils.ConvertUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Tooltip of the full PMC chart: the touched day's date and its ATL, CTL and TSB (the chart's first
 * three data sets).
 */
public class ChartMarkerPMC extends MarkerView {

    private final List<String> dates;
    private final TextView tvDate;
    private final TextView tvContent;

    public ChartMarkerPMC(Context context, List<String> dates) {
        super(context, R.layout.view_chart_marker);
        this.dates = dates;
        tvDate = findViewById(R.id.tv_time_Content);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Truncates x; an entry at x 12.0 reads dates.get(12) and value index 12 of each set.
        int x = (int) e.getX();
        String[] names = {"ATL", "CTL", "TSB"};
        StringBuilder values = new StringBuilder();
        List<?> sets = ((LineChart) getChartView()).getLineData().getDataSets();
        // Stops at the shorter of the three names and the set count, so a chart with two sets
        // shows only ATL and CTL.
        for (int i = 0; i < names.length && i < sets.size(); i++) {
            float y = ((LineDataSet) sets.get(i)).getValues().get(x).getY();
            // A newline goes before every line but the first, and each value is rounded to one
            // decimal.
            values.append(i == 0 ? "" : "\n").append(names[i]).append("：")
                    .append(ConvertUtil.convertNum(y, 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        }
        tvDate.setText(dates.get(x));
        tvContent.setText(values);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point and sets its bottom edge on it.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
