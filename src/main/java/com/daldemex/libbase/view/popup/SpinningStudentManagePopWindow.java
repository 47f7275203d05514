/*
 * Builds a one-button popup from popup_spinning_student_manage. Its button dismisses the window
 * and then calls OnAddStudent on the listener passed to the constructor. The constructor sizes the
 * button icon and sets the content view, then fixes the size, touch and focus flags and a
 * transparent background. showAtBottom places the popup using screen metrics.
 */
package com.daldemex.libbase.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.daldemex.libbase.R;

public class SpinningStudentManagePopWindow  extends PopupWindow {

    private Context context;
    private OnPopListener onPopListener;
    /**
     * Icon edge in pixels. It is read before init() because the drawable bounds use it.
     */
    private final int dp_36;

    public SpinningStudentManagePopWindow(Context context, OnPopListener onPopListener){
        super(context);
        this.context = context;
        this.onPopListener = onPopListener;

        dp_36 = context.getResources().getDimensionPixelSize(R.dimen.dp_36_750);

        init();
    }

    private void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.popup_spinning_student_manage,null);
        TextView button1 = view.findViewById(R.id.btn_1);


        Drawable drawable1 = context.getDrawable(R.drawable.ic_img_6);

        if(drawable1!=null){
            drawable1.setBounds(0,0,dp_36,dp_36);
        }

        button1.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.dp_20_750));
        button1.setCompoundDrawables(drawable1,null,null,null);
        // dismiss() runs before the callback, so the popup is already closing when the listener
        // acts.
        button1.setOnClickListener(v -> {
            dismiss();
            onPopListener.OnAddStudent();
        });


        setContentView(view);

        initWindow();
    }

    private void initWindow(){
        setWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_264_750));
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_118_750));
        setTouchable(true);
        // Focusable together with outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(null);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void backgroundAlpha(Activity activity, float bgAlpha)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View v){
        // The x offset is screen width minus a 10 margin minus popup width, so if the anchor
        // starts at x 0 the popup's right edge sits that margin from the screen's right. The y
        // offset is twice dp_88 plus the status bar minus screen height, for example 176 + 60 -
        // 1920 = -1684, which moves the popup far above the anchor's bottom.
        showAsDropDown(v, ScreenUtils.getScreenWidth()-context.getResources().getDimensionPixelSize(R.dimen.dp_10_750)-getWidth(), context.getResources().getDimensionPixelSize(R.dimen.dp_88_750)*2+ BarUtils.getStatusBarHeight()-ScreenUtils.getScreenHeight());
    }

    public interface OnPopListener{

        void OnAddStudent();

    }

}
