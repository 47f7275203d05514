/*
 * NestedScrollView that takes over vertical drags from its children and reports over-scrolls to an
 * optional bottom listener. The DOWN event stores the screen Y in touch, and each later MOVE is
 * compared against it using the system touch slop, which every constructor sets.
 */
package com.daldemex.libbase.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class RvListNestedScrollView extends NestedScrollView {

    public RvListNestedScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RvListNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RvListNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // With scrollY above 0 the top limit is ruled out, so a true clampedY means the bottom
        // edge was reached.
        if(scrollY>0&& onScrollToBottomListener!=null){
            onScrollToBottomListener.onScrollBottomListener(clampedY);
        }
    }

    private int slop, touch;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw screen Y is used so the start point and the current point share one frame. For
        // example, with slop 24 px, DOWN at 500 and MOVE at 530 gives 30 > 24, so the drag is
        // intercepted and the children stop getting it. Horizontal motion alone never causes
        // interception here.
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                if((Math.abs(moveY-touch))>slop){
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touch = (int) ev.getRawY();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void setSlop(Context context){
        ViewConfiguration configuration = ViewConfiguration.get(context);
        slop = configuration.getScaledTouchSlop();
    }

    private OnScrollToBottomListener onScrollToBottomListener;

    public void setOnScrollToBottomListener(OnScrollToBottomListener onScrollToBottomListener){
        this.onScrollToBottomListener = onScrollToBottomListener;
    }

    public interface OnScrollToBottomListener{
        void onScrollBottomListener(boolean isBottom);
    }
}
