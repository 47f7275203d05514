/*
 * Shows a row of five buttons and highlights the selected one. Tapping a button other than the
 * current one stores its index, restyles all five buttons and reports the index to the listener.
 * Callers chain setListener and then initCurrentIndex, which selects and reports the starting
 * button. The listener is called with no null check, so it must be set before that call and before
 * any tap.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;

import java.util.concurrent.TimeUnit;

public class TopBarView extends ConstraintLayout {

    private TopBarViewClickListener listener;
    /**
     * Starts at 0 with no button styled yet, so a tap on button 0 is ignored until some other
     * index has been selected; initCurrentIndex(0) styles it directly.
     */
    private int currentIndex = 0;
    private TopBarView topBarView;
    private TextView[] topBarBtns;
    private Drawable[] topBarBtnBgs;
    private Resources mResources;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        topBarView = this;

        LayoutInflater.from(context).inflate(R.layout.view_activity_train_data_detail_data_top_bar, this, true);

        TextView topBarBtn0 = findViewById(R.id.top_bar_btn_0);
        TextView topBarBtn1 = findViewById(R.id.top_bar_btn_1);
        TextView topBarBtn2 = findViewById(R.id.top_bar_btn_2);
        TextView topBarBtn3 = findViewById(R.id.top_bar_btn_3);
        TextView topBarBtn4 = findViewById(R.id.top_bar_btn_4);

        mResources = context.getResources();

        // Indices 0 to 4 hold the selected background for buttons 0 to 4. Index 5 holds the
        // unselected background, and that one instance is shared by every unselected button.
        topBarBtnBgs = new Drawable[]{
                mResources.getDrawable(R.drawable.shape_train_date_data_1)
                , mResources.getDrawable(R.drawable.shape_train_date_data_2)
                , mResources.getDrawable(R.drawable.shape_train_date_data_2)
                , mResources.getDrawable(R.drawable.shape_train_date_data_2)
                , mResources.getDrawable(R.drawable.shape_train_date_data_3)
                , mResources.getDrawable(R.drawable.shape_train_date_data_0),};


        topBarBtns = new TextView[]{topBarBtn0, topBarBtn1, topBarBtn2, topBarBtn3, topBarBtn4};

        RxView.clicks(topBarBtn0)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The check skips taps on the button that is already selected, so the listener
                    // fires only on a change. The other four handlers repeat this with their own
                    // index.
                    if (currentIndex != 0) {
                        onClickBtns(0);
                    }
                });
        RxView.clicks(topBarBtn1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (currentIndex != 1) {
                        onClickBtns(1);
                    }
                });
        RxView.clicks(topBarBtn2)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (currentIndex != 2) {
                        onClickBtns(2);
                    }
                });
        RxView.clicks(topBarBtn3)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (currentIndex != 3) {
                        onClickBtns(3);
                    }
                });
        RxView.clicks(topBarBtn4)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (currentIndex != 4) {
                        onClickBtns(4);
                    }
                });
    }


    /**
     * Resets every button to the unselected background and grey text, then gives newType white
     * text and its own background. A newType outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    private void onSwitchBtnBg(int newType, TextView[] viewList, Drawable[] bgList, Resources resources) {
        for (TextView v : viewList) {
            v.setBackground(bgList[5]);
            v.setTextColor(resources.getColor(R.color.color_999999));
        }
        viewList[newType].setTextColor(resources.getColor(R.color.color_ffffff));
        viewList[newType].setBackground(bgList[newType]);
    }

    /**
     * Updates the stored index and the styling before notifying the listener, which is called
     * without a null check.
     */
    private void onClickBtns(int currentIndex) {
        this.currentIndex = currentIndex;
        onSwitchBtnBg(currentIndex, topBarBtns, topBarBtnBgs, mResources);
        listener.onClick(currentIndex);
    }


    /**
     * Returns this view so calls can be chained, as in setListener(l).initCurrentIndex(0).
     */
    public TopBarView setListener(TopBarViewClickListener listener) {
        this.listener = listener;
        return topBarView;
    }

    /**
     * Unlike a tap, this selects even when the index equals the current one, so
     * initCurrentIndex(0) both styles button 0 and calls the listener with 0.
     */
    public TopBarView initCurrentIndex(int currentIndex) {
        onClickBtns(currentIndex);
        return topBarView;
    }

    public interface TopBarViewClickListener {
        void onClick(int currentIndex);
    }


}
