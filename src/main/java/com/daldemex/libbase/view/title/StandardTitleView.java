/*
 * Configurable title bar that inflates titleview_standard, with a title, left and right icon
 * buttons, an optional bottom line and a search bar overlay. The attribute-set constructor reads
 * every styling attribute with a default and pushes the title row and search bar below the status
 * bar. It also wires clicks and text changes to optional listener fields that are read at event
 * time. Chainable setters that return this change the views afterwards; each guards against the
 * null views left by the one-argument constructor, which inflates nothing. setShowSearchView shows
 * the search bar and its cancel button hides it, and each text change is reported with spaces
 * removed.
 */
package com.daldemex.libbase.view.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.daldemex.libbase.R;

public class StandardTitleView extends ConstraintLayout {

    private TextView tvTitle;
    private ImageView ivLeftImg;
    private ImageView ivRightImg;
    private View vBottomLine;
    private ConstraintLayout clTitleView;
    private ConstraintLayout clRoot;
    private OnLeftClick onLeftClick;
    private OnRightClick onRightClick;

    /**
     * Inflates no layout, so every view field stays null and the setters below do nothing.
     */
    public StandardTitleView(Context context){
        super(context, null, 0);
    }

    public StandardTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.titleview_standard,this,true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StandardTitleViewAttributeSet);
        String titleText = typedArray.getString(R.styleable.StandardTitleViewAttributeSet_StandardTitleText);
        Drawable leftImg = typedArray.getDrawable(R.styleable.StandardTitleViewAttributeSet_StandardTitleLeftImage);
        Drawable rightImg = typedArray.getDrawable(R.styleable.StandardTitleViewAttributeSet_StandardTitleRightImage);
        // Visibilities are read as raw ints and passed to setVisibility, so the attribute values
        // must be View's VISIBLE, INVISIBLE or GONE constants. Unset icons default to INVISIBLE,
        // which keeps their space.
        int leftVisibility = typedArray.getInt(R.styleable.StandardTitleViewAttributeSet_StandardTitleLeftImageVisible, View.INVISIBLE);
        int rightVisibility = typedArray.getInt(R.styleable.StandardTitleViewAttributeSet_StandardTitleRightImageVisible, View.INVISIBLE);
        // Unset sizes fall back to dimension resources. Each width is the icon's own width and is
        // widened later by padding on both sides.
        int leftImgWidth = typedArray.getDimensionPixelSize(R.styleable.StandardTitleViewAttributeSet_StandardTitleLeftImageWidth, context.getResources().getDimensionPixelSize(R.dimen.dp_24_750));
        int rightImgWidth = typedArray.getDimensionPixelSize(R.styleable.StandardTitleViewAttributeSet_StandardTitleRightImageWidth, context.getResources().getDimensionPixelSize(R.dimen.dp_34_750));
        int leftImgPadding = typedArray.getDimensionPixelSize(R.styleable.StandardTitleViewAttributeSet_StandardTitleLeftImagePadding, context.getResources().getDimensionPixelSize(R.dimen.dp_30_750));
        int rightImgPadding = typedArray.getDimensionPixelSize(R.styleable.StandardTitleViewAttributeSet_StandardTitleRightImagePadding, context.getResources().getDimensionPixelSize(R.dimen.dp_30_750));
        int bgColor = typedArray.getColor(R.styleable.StandardTitleViewAttributeSet_StandardTitleBgColor, context.getResources().getColor(R.color.color_ffffff));
        int textColor = typedArray.getColor(R.styleable.StandardTitleViewAttributeSet_StandardTitleTextColor, context.getResources().getColor(R.color.color_333333));
        // When unset, the bottom line is GONE and takes no space.
        int bottomLineShow = typedArray.getInt(R.styleable.StandardTitleViewAttributeSet_StandardTitleBottomLineShow, View.GONE);

        // Recycled only after every value has been copied out; the TypedArray must not be read
        // afterwards.
        typedArray.recycle();

        clRoot = findViewById(R.id.cl_root);
        clTitleView = findViewById(R.id.cl_title_view);
        tvTitle = findViewById(R.id.tv_title);
        ivLeftImg = findViewById(R.id.iv_left_img);
        ivRightImg = findViewById(R.id.iv_right_img);
        vBottomLine = findViewById(R.id.v_bottom_line);

        // The search views are assigned here even though their fields are declared further down.
        // setShowSearchView and the cancel button depend on them.
        searchRoot = findViewById(R.id.search_root);
        searchBtnCancel = findViewById(R.id.search_btn_cancel);
        searchEt = findViewById(R.id.search_et);

        clTitleView.setBackgroundColor(bgColor);

        // Both the title row and the search bar get a top margin equal to the status bar height,
        // so they start below it. The casts require their layout params to be ConstraintLayout
        // ones.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ConstraintLayout.LayoutParams rootParams = (LayoutParams) clRoot.getLayoutParams();
        rootParams.topMargin = statusBarHeight;
        clRoot.setLayoutParams(rootParams);

        ConstraintLayout.LayoutParams srParams = (LayoutParams) searchRoot.getLayoutParams();
        srParams.topMargin = statusBarHeight;
        searchRoot.setLayoutParams(srParams);

        tvTitle.setTextColor(textColor);
        ivLeftImg.setVisibility(leftVisibility);
        ivRightImg.setVisibility(rightVisibility);
        // A null drawable from an unset image attribute leaves the ImageView empty.
        ivLeftImg.setImageDrawable(leftImg);
        ivRightImg.setImageDrawable(rightImg);
        vBottomLine.setVisibility(bottomLineShow);

        ConstraintLayout.LayoutParams leftParams = (LayoutParams) ivLeftImg.getLayoutParams();
        // The width is the icon width plus padding on both sides, for example 24 + 2 × 30 = 84 px.
        // This makes the tap area wider than the icon, while the top and bottom padding keep their
        // layout values.
        leftParams.width = leftImgWidth + leftImgPadding*2;
        ivLeftImg.setLayoutParams(leftParams);
        int leftImgPaddingTop = ivLeftImg.getPaddingTop();
        int leftImgPaddingBottom = ivLeftImg.getPaddingBottom();
        ivLeftImg.setPadding(leftImgPadding,leftImgPaddingTop,leftImgPadding,leftImgPaddingBottom);

        ConstraintLayout.LayoutParams rightParams = (LayoutParams) ivRightImg.getLayoutParams();
        rightParams.width = rightImgWidth + rightImgPadding*2;
        ivRightImg.setLayoutParams(rightParams);
        int rightImgPaddingTop = ivRightImg.getPaddingTop();
        int rightImgPaddingBottom = ivRightImg.getPaddingBottom();
        ivRightImg.setPadding(rightImgPadding,rightImgPaddingTop,rightImgPadding,rightImgPaddingBottom);



        // Search icon shown to the left of the text. setCompoundDrawables needs explicit bounds,
        // here a dp_28 square.
        Drawable drawable1 = context.getDrawable(R.drawable.ic_img_11);

        if(drawable1!=null){
            drawable1.setBounds(0,0,context.getResources().getDimensionPixelSize(R.dimen.dp_28_750),context.getResources().getDimensionPixelSize(R.dimen.dp_28_750));
        }

        searchEt.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.dp_16_750));
        searchEt.setCompoundDrawables(drawable1,null,null,null);

        // A missing title attribute gives null, which the TextView shows as empty text.
        tvTitle.setText(titleText);

        // Taps on the left and right icons are ignored until their listeners are set.
        ivLeftImg.setOnClickListener(v -> {
            if(onLeftClick!=null){
                onLeftClick.onClick();
            }
        });

        ivRightImg.setOnClickListener(v -> {
            if(onRightClick!=null){
                onRightClick.onClick();
            }
        });

        // Cancel hides the bar, removes focusability, hides the keyboard and clears the text.
        // Clearing the text fires afterTextChanged, so onSearchEt receives an empty string.
        searchBtnCancel.setOnClickListener(v -> {
            searchRoot.setVisibility(GONE);
            searchEt.setFocusable(false);
            searchEt.setFocusableInTouchMode(false);
            KeyboardUtils.hideSoftInput(searchEt);
            searchEt.setText("");
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is reported with all space characters removed, for example " ab c "
                // becomes "abc". Only the plain space is matched, not tabs or other whitespace.
                if(onSearchEt!=null){
                    onSearchEt.onEt(editable.toString().replaceAll(" ",""));
                }
            }
        });

        // The search key only closes the keyboard and consumes the action. The query itself
        // reaches the listener through the text watcher.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                KeyboardUtils.hideSoftInput(searchEt);
                return true;
            }
            return false;
        });
    }

    /**
     * Each setter returns this so that calls can be chained.
     */
    public StandardTitleView setTitleText(String text){
        if(tvTitle!=null){
            tvTitle.setText(text);
        }
        return this;
    }

    public StandardTitleView setShowBottomLine(){
        if(vBottomLine!=null){
            vBottomLine.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * Setting an image also forces the icon to VISIBLE, overriding a GONE or INVISIBLE attribute.
     */
    public StandardTitleView setLeftImg(int resId){
        if(ivLeftImg!=null){
            ivLeftImg.setVisibility(VISIBLE);
            ivLeftImg.setImageResource(resId);
        }
        return this;
    }

    /**
     * Hiding uses GONE, so the icon's width is freed for the rest of the row.
     */
    public StandardTitleView setLeftImgHide(boolean hide){
        if(ivLeftImg!=null){
            if(hide){
                ivLeftImg.setVisibility(GONE);
            }else{
                ivLeftImg.setVisibility(VISIBLE);
            }
        }
        return this;
    }

    public StandardTitleView setRightImg(int resId){
        if(ivRightImg!=null){
            ivRightImg.setVisibility(VISIBLE);
            ivRightImg.setImageResource(resId);
        }
        return this;
    }

    private ConstraintLayout searchRoot;
    private TextView searchBtnCancel;
    private EditText searchEt;

    /**
     * A non-null searchRoot means searchEt is set too, because the constructor assigns both.
     * Focusability is turned back on before the keyboard is requested, since cancel turns it off.
     */
    public StandardTitleView setShowSearchView(){
        if(searchRoot!=null){
            searchRoot.setVisibility(VISIBLE);
            searchEt.setFocusable(true);
            searchEt.setFocusableInTouchMode(true);
            KeyboardUtils.showSoftInput(searchEt);
        }
        return this;
    }

    public StandardTitleView setLeftClick(){
        return this;
    }

    public StandardTitleView setOnLeftClick(OnLeftClick onLeftClick){
        this.onLeftClick = onLeftClick;
        return this;
    }

    public StandardTitleView setOnRightClick(OnRightClick onRightClick){
        this.onRightClick = onRightClick;
        return this;
    }

    public StandardTitleView setOnSearchEt(OnSearchEt onSearchEt){
        this.onSearchEt = onSearchEt;
        return this;
    }

    /**
     * Read by the text watcher on each edit. While it is null, edits are not reported.
     */
    private OnSearchEt onSearchEt;

    private OnSearchCancel onSearchCancel;

    public StandardTitleView setOnSearchCancel(OnSearchCancel onSearchCancel){
        this.onSearchCancel = onSearchCancel;
        return this;
    }

    public interface OnSearchCancel{
        void onCancel();
    }

    public interface OnSearchEt{
        void onEt(String s);
    }

    public interface OnLeftClick{
        void onClick();
    }

    public interface OnRightClick{
        void onClick();
    }
}
