/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.components;

/** The chart's legend, which the stand-in never draws. */
public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
