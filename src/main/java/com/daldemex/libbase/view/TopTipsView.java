/*
 * Shows a full-width popup at the top of the anchor's window, with its text and background colour
 * taken from setText, and dismisses it two seconds after the latest showTips call. The top padding
 * includes the status bar height, so the text sits below the status bar.
 */
package com.daldemex.libbase.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;

/**
 * A one-line tip that drops in at the top of a screen and hides itself after two seconds; its
 * colour tells an error, a success and a warning apart.
 */
public class TopTipsView extends PopupWindow {

    private static final long SHOW_MILLIS = 2000;

    private final View anchor;
    private final TextView textView;
    /**
     * One Runnable is kept so that removeCallbacks can find and cancel the pending hide.
     */
    private final Runnable hide = this::dismiss;

    public TopTipsView(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding + BarUtils.getStatusBarHeight(), padding, padding);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
    }

    public TopTipsView setText(TipsIconType type, String text) {
        textView.setText(text);
        textView.setBackgroundColor(type.color);
        return this;
    }

    public void showTips() {
        // The popup cannot show without a window token, so the call is posted to the anchor again
        // and retried.
        if (anchor.getWindowToken() == null) {
            anchor.post(this::showTips);
            return;
        }
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.TOP, 0, 0);
        }
        // Cancelling first restarts the two-second timer, so a second showTips while visible
        // extends the display.
        anchor.removeCallbacks(hide);
        anchor.postDelayed(hide, SHOW_MILLIS);
    }

    public enum TipsIconType {
        Error(0xFFE5484D), Right(0xFF2EAF5D), Warning(0xFFF5A524);

        final int color;

        TipsIconType(int color) {
            this.color = color;
        }
    }
}
