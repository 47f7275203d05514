/*
 * Drop-down popup offering up to five choices, with each option's visibility set by a SparseArray
 * of flags. Tapping an option reports its zero-based position to the registered OnClickListener
 * and then dismisses the popup, which in turn notifies the SetOnDismissListener. Both listeners
 * have to be set before the popup is shown, and setData decides which options appear. show() then
 * sizes the popup to its anchor's width.
 */
package com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daldemex.dearcoach.R;

import java.util.ArrayList;
import java.util.List;

public class ChoosePopWindow extends PopupWindow {

    private SparseArray<Boolean> datas;

    private Context mContext;
    private OnClickListener onClickListener;
    private SetOnDismissListener onDismissListener;
    /**
     * Option views in display order; position i here is both the index reported on click and the
     * key read in hide().
     */
    private List<View> views = new ArrayList<>();

    public ChoosePopWindow(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * Replaces the visibility flags and applies them at once, so it can be called again between
     * showings.
     */
    public void setData(SparseArray<Boolean> datas) {
        this.datas = null;
        this.datas = datas;
        hide();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's params are not applied; width is set later
        // in show(), and height is set below to wrap content.
        View view = inflater.inflate(R.layout.choose_dialog, null);
        setContentView(view);

        TextView textView1 = view.findViewById(R.id.tv_choose_1);
        TextView textView2 = view.findViewById(R.id.tv_choose_2);
        TextView textView3 = view.findViewById(R.id.tv_choose_3);
        TextView textView4 = view.findViewById(R.id.tv_choose_4);
        TextView textView5 = view.findViewById(R.id.tv_choose_5);

        views.add(textView1);
        views.add(textView2);
        views.add(textView3);
        views.add(textView4);
        views.add(textView5);

        // Each option calls the listener before dismissing, so the handler runs while the popup is
        // still showing.
        textView1.setOnClickListener(v -> {
            onClickListener.onClick(0);
            dismiss();
        });

        textView2.setOnClickListener(v -> {
            onClickListener.onClick(1);
            dismiss();
        });

        textView3.setOnClickListener(v -> {
            onClickListener.onClick(2);
            dismiss();
        });

        textView4.setOnClickListener(v -> {
            onClickListener.onClick(3);
            dismiss();
        });

        textView5.setOnClickListener(v -> {
            onClickListener.onClick(4);
            dismiss();
        });

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bg_white));
        setElevation(mContext.getResources().getDimension(R.dimen.dp_5_750));
        // Forwards PopupWindow's own dismiss event, which fires both for option taps and for
        // outside touches.
        setOnDismissListener((PopupWindow.OnDismissListener) () -> {
            onDismissListener.onDismiss();
        });
        setOutsideTouchable(true);
    }


    private void hide() {
        // Option i is shown when the flag under key i is true and is otherwise GONE, taking no
        // space. Keys are expected to run from 0 to size() - 1, and size() must not exceed five.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i)) {
                views.get(i).setVisibility(View.VISIBLE);
            } else {
                views.get(i).setVisibility(View.GONE);
            }
        }
    }


    public void show(View anchor) {
        setWidth(anchor.getWidth());
        // Opens directly below the anchor with left edges aligned, 10 pixels lower.
        showAsDropDown(anchor, 0, 10);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnDismissListener(SetOnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnClickListener {
        void onClick(int index);
    }

    public interface SetOnDismissListener {
        void onDismiss();
    }


}
