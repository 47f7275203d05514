/*
 * Shows the TSS/IF layout as a dialog that closes when the layout is tapped or the user touches
 * outside it.
 */
package com.daldemex.libbase.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.daldemex.libbase.R;

public class RTssIfDialog extends Dialog {

    private Context context;
    private RTssIfDialog rTssIfDialog;

    public RTssIfDialog(Context context) {
        super(context);
        this.context = context;
        rTssIfDialog = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a null root, the layout params declared on the layout's root element are dropped.
        View view = LayoutInflater.from(context).inflate(R.layout.view_tss_if_r, null);

        setContentView(view);

        // A tap anywhere on the inflated root dismisses the dialog.
        view.setOnClickListener(v -> {
            rTssIfDialog.dismiss();
        });
        setCanceledOnTouchOutside(true);
    }



}
