/*
 * SwipeRefreshLayout that declines to intercept a gesture once it has moved far sideways, so
 * horizontal drags stay with the child views. Otherwise the parent's own interception logic
 * applies.
 */
package com.daldemex.libbase.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RvListSwipeRefreshLayout extends SwipeRefreshLayout {

    private float mPrevX;

    private int mTouchSlop;

    public RvListSwipeRefreshLayout(Context context) {
        super(context);
    }

    public RvListSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                mPrevX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);

                // The threshold is slop plus 80 px, for example 16 + 80 = 96. The one-argument
                // constructor leaves mTouchSlop at 0, which gives 80.
                if(xDiff > mTouchSlop + 80){
                    return false;
                }

        }


        return super.onInterceptTouchEvent(ev);
    }
}
