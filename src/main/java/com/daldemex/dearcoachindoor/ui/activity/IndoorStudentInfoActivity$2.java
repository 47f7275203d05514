package com.daldemex.dearcoachindoor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Limits the remark to a weighted length of 14 while the user types.
 */
class IndoorStudentInfoActivity$2 implements TextWatcher {
    final IndoorStudentInfoActivity activity;
    final EditText editText;

    IndoorStudentInfoActivity$2(IndoorStudentInfoActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Drops the last character once the limit is passed. A paste over the limit is cut one
     * character per change, because setText fires this watcher again.
     */
    public void afterTextChanged(Editable s) {
        if(IndoorStudentInfoActivity.String_length(s.toString()) > 14) {
            this.editText.setText(s.subSequence(0, s.length() - 1));
            // Moves the cursor to the end, since setText resets it.
            this.editText.setSelection(this.editText.getText().length());
        }
    }
}
