/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A line of points with how it is drawn: its colour and width, dots (circles) and the fill under
 * it. The legend form and value labels are not drawn by the stand-in.
 */
public class LineDataSet implements ILineDataSet {

    /** How the points are joined; the stand-in joins them with straight lines. */
    public enum Mode {LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER}

    private List<Entry> values;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private final String label;
    int color = 0xFF5B45FF;
    float lineWidth = 1f;
    boolean drawCircles = true;
    int circleColor = 0xFF5B45FF;
    float circleRadius = 4f;
    boolean drawFilled;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setMode(Mode mode) {
    }

    /** The marker shows at a tapped point of any set. */
    public void setHighlightEnabled(boolean enabled) {
    }

    public void setHighLightColor(int color) {
    }

    public void setHighlightLineWidth(float width) {
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawCircles() {
        return drawCircles;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    /** The fill is drawn in the line's colour, lighter. */
    public void setFillDrawable(Drawable drawable) {
    }

    /** The fill always reaches down to the bottom of the y axis here. */
    public void setFillFormatter(IFillFormatter formatter) {
    }

    public void setDrawIcons(boolean draw) {
    }

    public void setValueTextColor(int color) {
    }

    public void setDrawValues(boolean draw) {
    }

    /**
     * Ignored; circles are always solid, while MPAndroidChart draws a hole by default.
     */
    public void setDrawCircleHole(boolean hole) {
    }

    public void setFormLineWidth(float width) {
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
    }

    public void setFormSize(float size) {
    }

    /**
     * Ignored; no highlight lines are drawn here, while MPAndroidChart draws them through the
     * tapped point.
     */
    public void setDrawHorizontalHighlightIndicator(boolean draw) {
    }
}
