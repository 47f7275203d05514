package com.daldemex.libbase.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldemex.libbase.R;

/**
 * Inflates the TSS/IF layout and attaches it to this view (attachToRoot is true), so the lookups
 * below find its children.
 */
public class TssIfView extends ConstraintLayout {
    public TssIfView(Context context) {
        super(context,null,0);

        LayoutInflater.from(context).inflate(R.layout.view_tss_if_r, this, true);

        LinearLayout ll_root = this.findViewById(R.id.ll_root);
        ImageView iv_img = this.findViewById(R.id.iv_img);
        TextView tv_msg = this.findViewById(R.id.tv_msg);

    }
}
