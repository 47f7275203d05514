/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see charts.LineChart. */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
