/*
 * Shows a modal loading box holding a spinning circular drawable and one line of text, with
 * dismissal deferred through a polling handler. onShow shows the dialog and starts message 1,
 * which checks isCanDismiss 50 ms later and then every 100 ms. onDismiss only raises that flag, so
 * the dialog closes on the next poll. Message 0 cycles the number of trailing dots every 500 ms.
 * dismiss cancels pending polls and stops the animation.
 */
package com.daldemex.libbase.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldemex.libbase.R;
import com.daldemex.libbase.base.BaseApplication;
import com.daldemex.libbase.view.CircularProgressDrawable;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {

    private CircularProgressDrawable drawable;
    private Context context;
    private TextView textView;
    /**
     * Starts with three dots. Message 0 rewrites it in place and copies it into textView.
     */
    private String strMsg = "加载中...";
    /**
     * Set by onDismiss and cleared by onShow. The message-1 poll dismisses the dialog once it
     * reads true.
     */
    private boolean isCanDismiss = false;
    private int isCanDismissIndex = 0;
    private LoadingDialog loadingDialog = this;

    private final MyHandler myHandler;


    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the dialog must be
     * created on a thread that has one.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_loading);
        this.context = context;
        myHandler = new MyHandler(loadingDialog);
        isCanDismissIndex = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //////////////////////////////////////////
        // 获取需要用到的数值
        Resources resources = context.getResources();
        int width = resources.getDimensionPixelSize(R.dimen.dp_160_750);
        int width_drawable = resources.getDimensionPixelSize(R.dimen.dp_40_750);
        int width_paddingLeft = resources.getDimensionPixelSize(R.dimen.dp_35_750);
        int width_drawablePadding_width = resources.getDimensionPixelSize(R.dimen.dp_226_750);
        int width_drawablePadding_height = resources.getDimensionPixelSize(R.dimen.dp_80_750);
        int width_drawable_stroke = resources.getDimensionPixelSize(R.dimen.dp_6_750);
        int color_drawable_bg = resources.getColor(R.color.color_333333);
        int color_drawable_progress = resources.getColor(R.color.color_FFD123);

        //////////////////////////////////////////
        //初始化drawable
        drawable = new CircularProgressDrawable(color_drawable_bg, color_drawable_progress, width_drawable_stroke);
        // setCompoundDrawables uses the drawable's current bounds, so the bounds must be set first
        // or the spinner takes no space.
        drawable.setBounds(0, 0, width_drawable, width_drawable);

        //////////////////////////////////////////
        //初始化布局
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        textView = new TextView(context);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These two assignments replace the width and WRAP_CONTENT passed to the constructor just
        // above.
        layoutParams.width = width_drawablePadding_width;
        layoutParams.height = width_drawablePadding_height;
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.shape_bg_fillet_17);
        textView.setPadding(width_paddingLeft, 0, 0, 0);
        textView.setTextSize(0, resources.getDimension(R.dimen.sp_26_750));
        textView.setTextColor(resources.getColor(R.color.color_ffffff));
        textView.setTypeface(BaseApplication.getInstance().getTypeface_regular());
        // Replaces the CENTER gravity set earlier. With left padding only, the spinner and text
        // line up from the left and are centred vertically.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setText(strMsg);
        textView.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.dp_12_750));
        textView.setCompoundDrawables(drawable, null, null, null);

        constraintLayout.addView(textView);
        //设置布局
        setContentView(constraintLayout);

        setCanceledOnTouchOutside(false);
    }


    @Override
    public void show() {
        // Dialog.show runs onCreate on the first show, so drawable exists after super.show and can
        // start spinning.
        super.show();
        if (drawable != null)
            drawable.start();
    }

    @Override
    public void dismiss() {
        // Removes queued polls so a late message 1 cannot dismiss again. Queued message-0 text
        // updates are left in place.
        myHandler.removeMessages(1);

        if (drawable != null)
            drawable.stop();

        if (loadingDialog != null && loadingDialog.isShowing())
            super.dismiss();
    }

    /**
     * Can be called while the dialog is already visible. It then only clears the flag and restarts
     * polling.
     */
    public void onShow() {
        isCanDismiss = false;
        if (!loadingDialog.isShowing())
            show();
        myHandler.removeMessages(1);
        isCanDismissIndex = 0;

        // The first check runs 50 ms after the call. For example, onShow at 0 ms and onDismiss at
        // 20 ms close the dialog at about 50 ms. Later checks run every 100 ms.
        myHandler.sendEmptyMessageDelayed(1, 50);
    }

    public void onDismiss() {
        isCanDismiss = true;
    }

    /**
     * A static class that holds the dialog through a WeakReference, so queued messages do not keep
     * the dialog strongly reachable.
     */
    private static class MyHandler extends Handler {

        private WeakReference<LoadingDialog> weakReference;

        MyHandler(LoadingDialog loadingDialog) {
            weakReference = new WeakReference<>(loadingDialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LoadingDialog loadingDialog = weakReference.get();
            if (msg.what == 0) {
                if (loadingDialog == null || loadingDialog.textView == null || loadingDialog.myHandler == null)
                    return;
                // Cycles the suffix: three dots become none, none becomes one, one becomes two,
                // and two become three.
                if (loadingDialog.strMsg.endsWith("..."))
                    loadingDialog.strMsg = "加载中";
                else if (loadingDialog.strMsg.endsWith(".."))
                    loadingDialog.strMsg = "加载中...";
                else if (loadingDialog.strMsg.endsWith("."))
                    loadingDialog.strMsg = "加载中..";
                else {
                    loadingDialog.strMsg = "加载中.";
                }
                //更新视图
                loadingDialog.textView.setText(loadingDialog.strMsg);

                // Reschedules itself, so once started the text keeps animating every 500 ms.
                loadingDialog.myHandler.sendEmptyMessageDelayed(0, 500);
            } else if (msg.what == 1) {
                if (loadingDialog == null)
                    return;
                if (loadingDialog.isCanDismiss) {
                    loadingDialog.dismiss();
                    return;
                }
                // Keeps polling until isCanDismiss is true or dismiss removes the pending message.
                loadingDialog.myHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    }


}
