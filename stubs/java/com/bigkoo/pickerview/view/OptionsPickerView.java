/* Stand-in for Android-PickerView: see com.bigkoo.pickerview.view.BasePickerView. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/** Picks one item from each of up to three independent lists, a wheel each. */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int[] selected;
    private final WheelView[] lists = new WheelView[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText, int[] selected,
                             int cancelColor, int submitColor, boolean outSideCancelable) {
        super(context, cancelColor, submitColor, outSideCancelable);
        this.listener = listener;
        this.selected = selected;
        title.setText(titleText);
    }

    /** The lists to pick from (null: no such wheel), each opening at the builder's choice. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheels.removeAllViews();
        List<?>[] items = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            lists[i] = null;
            if (items[i] == null || items[i].isEmpty()) continue;
            String[] shown = new String[items[i].size()];
            // Items are shown through String.valueOf alone; the library first uses
            // getPickerViewText for items that implement its IPickerViewData.
            for (int j = 0; j < shown.length; j++) shown[j] = String.valueOf(items[i].get(j));
            lists[i] = new WheelView(context);
            lists[i].setMinValue(0);
            lists[i].setMaxValue(shown.length - 1);
            lists[i].setDisplayedValues(shown);
            lists[i].setValue(Math.max(0, Math.min(selected[i], shown.length - 1)));
            wheels.addView(lists[i]);
        }
    }

    @Override
    protected void onSubmit(View submit) {
        listener.onOptionsSelect(value(0), value(1), value(2), submit);
    }

    private int value(int i) {
        return lists[i] == null ? 0 : lists[i].getValue();
    }
}
