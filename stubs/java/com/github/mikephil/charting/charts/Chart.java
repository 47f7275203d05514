/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: see LineChart. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** What every chart has: an x axis, a marker for the touched point, description and legend. */
public abstract class Chart extends View {
    protected final XAxis xAxis = new XAxis();
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected MarkerView marker;
    protected boolean touchEnabled = true;
    protected float extraRightOffset;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /**
     * Ignored here; MPAndroidChart replaces the chart's description with the one given.
     */
    public void setDescription(Description description) {
    }

    /** The chart's background is the view's own. */
    public void setDrawGridBackground(boolean draw) {
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Extra room at the right, in dp. */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    /** Dragging and zooming are not done by the stand-in; a tap shows the marker. */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }
}
