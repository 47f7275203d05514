/*
 * Inflates emptyview_rv into this LinearLayout and turns a tap anywhere on its ll_root container
 * into a call on an optional OnRvEmptyClickListener. The listener is kept in a field and read at
 * tap time, so it can be set or replaced after construction.
 */
package com.daldemex.libbase.view.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldemex.libbase.R;

public class RvEmptyView extends LinearLayout {

    private OnRvEmptyClickListener onRvEmptyClickListener;

    /**
     * This is the only constructor. Attaching the inflated layout to this view (third argument
     * true) is what lets findViewById below find ll_root.
     */
    public RvEmptyView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.emptyview_rv, this, true);

        LinearLayout llRoot = findViewById(R.id.ll_root);
        ImageView ivImg = findViewById(R.id.iv_img);
        TextView tvMsg = findViewById(R.id.tv_msg);

        llRoot.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                // A tap before setOnRvEmptyClickListener is ignored.
                if (onRvEmptyClickListener != null) {
                    onRvEmptyClickListener.onClick();
                }
            }
        });


    }

    public OnRvEmptyClickListener getOnRvEmptyClickListener() {
        return onRvEmptyClickListener;
    }

    public void setOnRvEmptyClickListener(OnRvEmptyClickListener onRvEmptyClickListener) {
        this.onRvEmptyClickListener = onRvEmptyClickListener;
    }

    public interface OnRvEmptyClickListener{
        void onClick();
    }
}
