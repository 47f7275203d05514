/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.components;

/** The x axis; its labels are drawn below the chart. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {TOP, BOTTOM}

    /**
     * Ignored; labels stay at the bottom, unlike MPAndroidChart.
     */
    public void setPosition(XAxisPosition position) {
    }

    /** Whether the x labels are drawn; on by default here. */
    public void setmIsDrawXScale(boolean draw) {
        enabled = draw;
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
    }
}
