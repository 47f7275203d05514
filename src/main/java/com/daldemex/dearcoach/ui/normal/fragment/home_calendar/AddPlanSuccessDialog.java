/*
 * Builds a wrap-content dialog from a layout that can be cancelled with back but not by touching
 * outside, and can dismiss it a second after a request. create must come before hide, because
 * hide's delayed task reads the dialog and view that create stores.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldemex.dearcoach.R;

public class AddPlanSuccessDialog extends Dialog {

    private AddPlanSuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context mContext;
        private View view;
        private AddPlanSuccessDialog addPlanSuccessDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public AddPlanSuccessDialog create() {
            addPlanSuccessDialog = new AddPlanSuccessDialog(mContext, R.style.dialog_loading);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.add_plan_success_view, null);
            addPlanSuccessDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addPlanSuccessDialog.setCancelable(true);
            addPlanSuccessDialog.setCanceledOnTouchOutside(false);

            return addPlanSuccessDialog;
        }

        public Builder hide() {
            // new Handler() binds to the calling thread's looper, so hide must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(() -> {
                // The window-token check skips dismissal when the content view has been detached
                // from its window.
                if (addPlanSuccessDialog.isShowing() && view.getWindowToken() != null) {
                    addPlanSuccessDialog.dismiss();
                }
            }, 1000);

            return this;
        }
    }
}
