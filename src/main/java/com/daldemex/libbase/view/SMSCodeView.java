/*
 * Lays six equal-width boxes in a row and puts a number field over the whole view with transparent
 * text, no cursor and no background, so the field takes taps and keys while the boxes show its
 * text. Each edit runs afterTextChanged, which puts each typed character in its own box, blanks
 * the boxes beyond it and then calls the listener set by setOnCompleteListener.
 */
package com.daldemex.libbase.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry of an SMS code: a box for each of its six digits, filled from one number field that lies
 * over them (it takes the taps and the keyboard and shows nothing itself). After each change the
 * listener learns whether all digits are in, and the digits so far.
 */
public class SMSCodeView extends FrameLayout {

    /**
     * Also the field's length limit, so the text can never be longer than the number of boxes.
     */
    private static final int LENGTH = 6;

    private final TextView[] boxes = new TextView[LENGTH];
    private OnCompleteListener listener;

    public SMSCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(22);
            boxes[i].setTextColor(0xFF333333);
            boxes[i].setBackgroundColor(0xFFF2F2F2);
            // Width 0 with weight 1 shares the row evenly among the six boxes; 48 and 4 are dp
            // turned into pixels by density, e.g. 48 * 2.0 = 96 px at density 2.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(boxes[i], params);
        }
        addView(row);
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    // Later boxes are cleared, so deleting a digit empties its box: with "123",
                    // boxes 0 to 2 show 1, 2 and 3, and boxes 3 to 5 are blank.
                    boxes[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
                }
                if (listener != null) {
                    // Runs on every edit, deletions included; the flag is true only when six
                    // characters are present.
                    listener.onComplete(code.length() == LENGTH, code);
                }
            }
        });
        // Added after the row, so it is drawn on top and gets the touches.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {
        void onComplete(boolean isComplete, String strInputNumber);
    }
}
