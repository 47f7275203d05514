/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.components;

/** The chart's description text, which the stand-in never draws. */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
