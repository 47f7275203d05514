/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.components;

/** A line across the chart at one value of the axis, with an optional label. */
public class LimitLine {
    public enum LimitLabelPosition {LEFT_TOP, RIGHT_TOP}

    final float limit;
    final String label;
    private int lineColor = 0xFF999999;
    private float lineWidth = 1f;

    public LimitLine(float limit) {
        this(limit, "");
    }

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** The label is drawn in the chart's own grey, at the right end above the line. */
    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }

    /** Limit lines are always drawn dashed. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
