/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind.view), which no
 * registry here serves: only the members this app calls. See com.bigkoo.pickerview.view.BasePickerView.
 */
package com.contrarywind.view;

import android.content.Context;
import android.widget.NumberPicker;

/** One wheel of a picker. */
public class WheelView extends NumberPicker {

    /** How far the lines around the chosen item reach; the stand-in draws the platform's own. */
    public enum DividerType {FILL, WRAP}

    public WheelView(Context context) {
        super(context);
        // Keeps the NumberPicker's text field from taking focus.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
