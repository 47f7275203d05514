/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.formatter;

/** The text of an axis label. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
