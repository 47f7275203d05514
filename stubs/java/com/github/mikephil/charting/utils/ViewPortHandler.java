/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.utils;

/** How far the chart may be zoomed; the stand-in draws the whole series unzoomed, so the limit bounds nothing. */
public class ViewPortHandler {

    public void setMaximumScaleX(float maxScaleX) {
    }
}
