/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** What both axes share: whether shown, the label style, count and text, the range and limit lines. */
public abstract class AxisBase {
    boolean enabled = true;
    float textSize = 10f;
    int textColor = 0xFF666666;
    int labelCount = 5;
    ValueFormatter valueFormatter;
    Float minimum;
    Float maximum;
    Typeface typeface;
    final List<LimitLine> limitLines = new ArrayList<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label text of a value. */
    public String label(float value) {
        // Without a formatter the label is rounded to a whole number; MPAndroidChart's default
        // keeps decimals.
        return valueFormatter == null ? String.valueOf(Math.round(value)) : valueFormatter.getFormattedValue(value);
    }

    /**
     * force is ignored here.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    /** The lowest value of the axis, once the chart has worked out its range. */
    public float getAxisMinimum() {
        return minimum == null ? 0 : minimum;
    }

    public float getAxisMaximum() {
        return maximum == null ? 0 : maximum;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** The stand-in draws neither the axis line nor a grid. */
    public void setAxisLineColor(int color) {
    }

    public void setDrawGridLines(boolean draw) {
    }

    public void setGranularity(float granularity) {
    }
}
