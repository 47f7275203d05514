/*
 * NestedScrollView that reports each over-scroll step away from the top position to an optional
 * listener, passing whether the vertical scroll was clamped at its limit.
 */
package com.daldemex.libbase.view.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class BottomScrollView extends NestedScrollView {

    public BottomScrollView(Context context) {
        super(context, null);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // The top limit is scrollY 0, so leaving it out means a true clampedY here marks the
        // bottom edge, while steps in mid-content report false.
        if(scrollY>0&& onScrollToBottomListener!=null){
            onScrollToBottomListener.onScrollBottomListener(clampedY);
        }
    }

    private OnScrollToBottomListener onScrollToBottomListener;

    public void setOnScrollToBottomLintener(OnScrollToBottomListener onScrollToBottomListener){
        this.onScrollToBottomListener = onScrollToBottomListener;
    }

    public interface OnScrollToBottomListener{
        void onScrollBottomListener(boolean isBottom);
    }
}
