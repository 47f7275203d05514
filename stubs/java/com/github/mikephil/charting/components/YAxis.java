/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.components;

/** A y axis; its labels are drawn at the left of the chart. */
public class YAxis extends AxisBase {

    /** Which y axis a data set is drawn against. */
    public enum AxisDependency {LEFT, RIGHT}

    /** The stand-in draws no zero line and keeps the labels where the label count puts them. */
    public void setDrawZeroLine(boolean draw) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    /** The top of the range is the given maximum, or the data's highest value. */
    public void setSpaceTop(float percent) {
    }

    /** Limit lines are drawn over the data. */
    public void setDrawLimitLinesBehindData(boolean behind) {
    }
}
