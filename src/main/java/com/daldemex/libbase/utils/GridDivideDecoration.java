/*
 * Reserves a strip width pixels wide to the right of and below every cell, the last column and
 * last row included, then paints those strips in onDraw.
 */
package com.daldemex.libbase.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws lines of the given width and colour between the cells of a grid: right of and below each
 * cell.
 */
public class GridDivideDecoration extends RecyclerView.ItemDecoration {

    private final int width;
    private final Paint paint = new Paint();

    public GridDivideDecoration(int width, int color) {
        this.width = width;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0, so the line on a cell's left or top edge comes from the
        // neighbouring cell, if there is one.
        outRect.set(0, 0, width, width);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to bottom + width so that it fills the corner square. For
            // example, width 2, right 100, top 0 and bottom 50 give the rectangle
            // (100,0)-(102,52).
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
        }
    }
}
