/*
 * Builds a two-button popup from popup_student_manage. Each button dismisses the window and then
 * calls OnAddStudent or OnSearchStudent on the constructor's listener. Building the popup also
 * sets the host activity window's alpha to 0.9, and the dismiss listener sets it back to 1, so the
 * dim lasts from construction until dismissal. The context must be an Activity, because both steps
 * cast it.
 */
package com.daldemex.libbase.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.daldemex.libbase.R;

public class StudentManagePopWindow extends PopupWindow {

    private Context context;
    private OnPopListener onPopListener;
    /**
     * Icon size and icon padding in pixels. They are read before init() because the drawable
     * bounds and the padding use them.
     */
    private final int dp_36;
    private final int dp_20;


    public StudentManagePopWindow(Context context,OnPopListener onPopListener){
        super(context);
        this.context = context;
        this.onPopListener = onPopListener;

        dp_36 = context.getResources().getDimensionPixelSize(R.dimen.dp_36_750);
        dp_20 = context.getResources().getDimensionPixelSize(R.dimen.dp_20_750);

        init();
    }

    private void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.popup_student_manage,null);
        TextView button1 = view.findViewById(R.id.btn_1);
        TextView button2 = view.findViewById(R.id.btn_2);

        ImageView iv_top = view.findViewById(R.id.iv_top);

        Drawable drawable1 = context.getDrawable(R.drawable.ic_img_6);
        Drawable drawable2 = context.getDrawable(R.drawable.ic_img_7);

        // Drawables set with setCompoundDrawables draw only within their bounds, so each icon gets
        // an explicit dp_36 square.
        if(drawable1!=null){
            drawable1.setBounds(0,0,dp_36,dp_36);
        }

        if(drawable2!=null){
            drawable2.setBounds(0,0,dp_36,dp_36);
        }

        button1.setCompoundDrawablePadding(dp_20);
        button2.setCompoundDrawablePadding(dp_20);
        button1.setCompoundDrawables(drawable1,null,null,null);
        button2.setCompoundDrawables(drawable2,null,null,null);
        button1.setOnClickListener(v -> {
            // dismiss() is called before the callback. It also triggers the dismiss listener that
            // restores the window alpha.
            dismiss();
            onPopListener.OnAddStudent();
        });
        button2.setOnClickListener(v -> {
            dismiss();
            onPopListener.OnSearchStudent();
        });

        setContentView(view);

        initWindow();
    }

    private void initWindow(){
        setWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_264_750));
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_224_750));
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(null);

        //背景半透明
        backgroundAlpha((Activity) context, 0.9f);
        setOnDismissListener(() -> {
            backgroundAlpha((Activity) context, 1f);

        });
    }

    private void backgroundAlpha(Activity activity, float bgAlpha)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View v){
        // The x offset puts the popup's right edge a dp_10 margin from the screen's right if the
        // anchor starts at x 0, for example 1080 - 10 - 264 = 806. A y offset of 0 drops the popup
        // directly below the anchor.
        showAsDropDown(v, ScreenUtils.getScreenWidth()-context.getResources().getDimensionPixelSize(R.dimen.dp_10_750)-getWidth(), 0);
    }

    public interface OnPopListener{
        void OnAddStudent();
        void OnSearchStudent();
    }
}
