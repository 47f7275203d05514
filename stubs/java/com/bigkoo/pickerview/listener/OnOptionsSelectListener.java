/* Stand-in for Android-PickerView: see com.bigkoo.pickerview.view.BasePickerView. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen positions in the first, second and third list. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
