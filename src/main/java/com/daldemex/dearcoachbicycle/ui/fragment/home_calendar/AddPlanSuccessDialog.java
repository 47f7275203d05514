/*
 * Builds a dialog that shows a fixed success layout at its wrapped size and can close itself after
 * one second. The builder's create must run before hide, because hide dismisses the dialog that
 * create stored.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldemex.dearcoachbicycle.R;

public class AddPlanSuccessDialog extends Dialog {
    private AddPlanSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private AddPlanSuccessDialog addPlanSuccessDialog;
        private View view;

        public Builder(Context context) {
            this.mContext = context;
        }

        public AddPlanSuccessDialog create() {
            addPlanSuccessDialog = new AddPlanSuccessDialog(mContext, R.style.dialog_loading);
            view = LayoutInflater.from(mContext).inflate(R.layout.add_plan_success_view, null);
            addPlanSuccessDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addPlanSuccessDialog.setCancelable(true);
            // The back key can still cancel the dialog, but touches outside it cannot.
            addPlanSuccessDialog.setCanceledOnTouchOutside(false);
            return addPlanSuccessDialog;
        }

        public Builder hide() {
            // new Handler() binds to the calling thread's Looper, so hide must be called on a
            // thread that has one; the dismiss runs 1000 ms later.
            new Handler().postDelayed(() -> addPlanSuccessDialog.dismiss(),1000);
            return this;
        }
    }
}
