/*
 * Title bar that inflates titleview_login, shows the LoginTitleText attribute as its title and
 * forwards back-button taps to an optional OnTitleListener. Only the attribute-set constructor
 * inflates and wires the views. The one-argument constructor leaves tvTitle null, which
 * setTitleText handles by doing nothing.
 */
package com.daldemex.libbase.view.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldemex.libbase.R;

public class LoginTitleView extends ConstraintLayout {

    private TextView tvTitle;
    private String titleText;
    private OnTitleListener onClickTitle;
    private ImageView btnBack;

    public LoginTitleView(Context context){
        super(context, null, 0);
    }

    public LoginTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.titleview_login,this,true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginTitleViewAttributeSet);
        titleText = typedArray.getString(R.styleable.LoginTitleViewAttributeSet_LoginTitleText);
        typedArray.recycle();

        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);

        // Without the attribute, the layout's own title text is kept.
        if(titleText!=null){
            tvTitle.setText(titleText);
        }

        // The listener field is read at tap time, so setOnClickTitle may be called after
        // inflation. Taps made before it is set are ignored.
        btnBack.setOnClickListener(v -> {
            if(onClickTitle!=null){
                onClickTitle.onBack();
            }
        });

    }

    public void setTitleText(String text){
        if(tvTitle!=null){
            tvTitle.setText(text);
        }
    }

    public void setOnClickTitle(OnTitleListener onClickTitle){
        this.onClickTitle = onClickTitle;
    }

    public interface OnTitleListener{
        void onBack();
    }

}
