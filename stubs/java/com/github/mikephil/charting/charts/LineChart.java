/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members this app calls. A LineChart holds its data sets, axes and limit lines and draws them
 * plainly; a tap shows the marker at the nearest point.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public class LineChart extends Chart implements LineDataProvider {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private Highlight highlight;
    private float left, top, right, bottom, minX, maxX;
    /** The y ranges of the left and the right axis: min, max. */
    private final float[] leftRange = new float[2];
    private final float[] rightRange = new float[2];

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /** Draws the data again after its sets changed. */
    public void notifyDataSetChanged() {
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Works out the drawing area and the ranges; the axes' given limits win. */
    private void range() {
        left = dp(axisLeft.isEnabled() ? 40 : 8);
        top = dp(8);
        right = getWidth() - dp((axisRight.isEnabled() ? 40 : 8) + extraRightOffset);
        bottom = getHeight() - dp(xAxis.isEnabled() ? 24 : 8);
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : ((LineDataSet) set).getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
            }
        }
        if (minX > maxX) minX = maxX = 0;
        if (maxX == minX) maxX = minX + 1;
        range(axisLeft, YAxis.AxisDependency.LEFT, leftRange);
        range(axisRight, YAxis.AxisDependency.RIGHT, rightRange);
    }

    private void range(YAxis axis, YAxis.AxisDependency side, float[] range) {
        // Limits count as given only when one of them is nonzero, and then both are taken. A
        // minimum of 5 with the maximum left at 0 gives 5 to 0, which the check below turns into 5
        // to 6; the library works out each unset limit from the data.
        if (axis.getAxisMaximum() != 0 || axis.getAxisMinimum() != 0) {
            range[0] = axis.getAxisMinimum();
            range[1] = axis.getAxisMaximum();
        } else {
            range[0] = Float.MAX_VALUE;
            range[1] = -Float.MAX_VALUE;
            for (ILineDataSet set : data.getDataSets()) {
                if (((LineDataSet) set).getAxisDependency() != side) continue;
                for (Entry e : ((LineDataSet) set).getValues()) {
                    range[0] = Math.min(range[0], e.getY());
                    range[1] = Math.max(range[1], e.getY());
                }
            }
            if (range[0] > range[1]) range[0] = range[1] = 0;
            // Storing the found range in the axis makes the check above treat it as given on every
            // later draw, so new data keeps the old range; the library recalculates it and pads it
            // by the axis's space settings.
            axis.setAxisMinimum(range[0]);
            axis.setAxisMaximum(range[1]);
        }
        if (range[1] <= range[0]) range[1] = range[0] + 1;
    }

    private float px(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }

    private float py(float y, float[] range) {
        // Values past the range are pinned to its edge, which the library does not do.
        return bottom - (Math.max(range[0], Math.min(range[1], y)) - range[0]) / (range[1] - range[0]) * (bottom - top);
    }

    private float py(float y) {
        return py(y, leftRange);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            paint.setColor(0xFF999999);
            paint.setTextSize(dp(12));
            canvas.drawText("No chart data available.", dp(8), getHeight() / 2f, paint);
            return;
        }
        range();
        for (ILineDataSet item : data.getDataSets()) {
            drawSet(canvas, (LineDataSet) item);
        }
        for (LimitLine line : xAxis.getLimitLines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(px(line.getLimit()), top, px(line.getLimit()), bottom, paint);
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            // These lines are always dashed, while the library dashes one only after
            // enableDashedLine; limit lines of the right axis are not drawn at all here.
            paint.setPathEffect(new DashPathEffect(new float[]{dp(6), dp(4)}, 0));
            canvas.drawLine(left, py(line.getLimit()), right, py(line.getLimit()), paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(line.getLabel(), right, py(line.getLimit()) - dp(4), paint);
        }
        drawLabels(canvas, axisLeft, leftRange, Paint.Align.RIGHT, left - dp(4));
        drawLabels(canvas, axisRight, rightRange, Paint.Align.LEFT, right + dp(4));
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setColor(xAxis.getTextColor());
            for (int i = 0; i < 4; i++) {
                float value = minX + (maxX - minX) * i / 3;
                canvas.drawText(xAxis.label(value).trim(), px(value), getHeight() - dp(6), paint);
            }
        }
        if (highlight != null && marker != null) {
            Entry entry = nearest(highlight.getX());
            marker.refreshContent(entry, highlight);
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(px(entry.getX()) + offset.x, py(entry.getY(), leftRange) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawLabels(Canvas canvas, YAxis axis, float[] range, Paint.Align align, float x) {
        if (!axis.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setColor(axis.getTextColor());
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(align);
        int count = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            canvas.drawText(axis.label(value), x, py(value, range), paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        java.util.List<Entry> values = set.getValues();
        if (values.isEmpty()) return;
        float[] range = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = px(values.get(i).getX()), y = py(values.get(i).getY(), range);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        if (set.isDrawFilled()) {
            Path fill = new Path(path);
            fill.lineTo(px(values.get(values.size() - 1).getX()), bottom);
            fill.lineTo(px(values.get(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(Math.max(1, dp(set.getLineWidth())));
        canvas.drawPath(path, paint);
        if (set.isDrawCircles()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (Entry e : values) {
                canvas.drawCircle(px(e.getX()), py(e.getY(), range), dp(set.getCircleRadius()) / 2, paint);
            }
        }
    }

    private Entry nearest(float x) {
        Entry best = null;
        // Only the first data set is searched; the library takes the closest entry of all sets.
        for (Entry e : ((LineDataSet) data.getDataSets().get(0)).getValues()) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    /** Highlights the point nearest to the x of a tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSets().isEmpty()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = minX + (event.getX() - left) / (right - left) * (maxX - minX);
            Entry entry = nearest(x);
            // A repeated tap on the highlighted point keeps it highlighted; the library clears the
            // highlight then.
            highlight = entry == null ? null : new Highlight(entry.getX(), entry.getY());
            invalidate();
            performClick();
        }
        return true;
    }
}
