/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.utils;

/** How far the chart may be zoomed. */
public class ViewPortHandler {
    private float maxScaleX = Float.MAX_VALUE;

    public void setMaximumScaleX(float maxScaleX) {
        this.maxScaleX = maxScaleX;
    }

    public float getMaxScaleX() {
        return maxScaleX;
    }
}
