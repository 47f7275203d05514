/*
 * Animates the ring with a ValueAnimator that turns angle from 0 to 360 once a second, without end
 * and at an even speed. Each update stores the angle and calls invalidateSelf, so draw repaints
 * the arc from its new start. start and stop only run or cancel that animator.
 */
package com.daldemex.libbase.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A spinning ring: a full circle in the background colour with a quarter arc in the progress
 * colour turning over it while started.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float stroke;
    private final RectF oval = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float angle;

    public CircularProgressDrawable(int bgColor, int progressColor, int strokeWidth) {
        stroke = strokeWidth;
        for (Paint paint : new Paint[]{bgPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // Round caps extend each end of the arc by half the stroke width.
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        bgPaint.setColor(bgColor);
        progressPaint.setColor(progressColor);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        oval.set(getBounds());
        // The stroke is centred on the oval, so insetting by half of it keeps the paint inside the
        // bounds. Bounds of 0-100 with a stroke of 10 give an oval of 5-95, painted from 0 to 100.
        oval.inset(stroke / 2, stroke / 2);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // Angles count clockwise from the 3 o'clock point, so at angle 0 the 90-degree arc runs
        // from 3 to 6 o'clock.
        canvas.drawArc(oval, angle, 90, false, progressPaint);
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        // cancel leaves angle at its last value, so a stopped ring still draws its arc where it
        // halted.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
        progressPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
