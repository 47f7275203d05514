/*
 * Shows five text buttons as a tab bar, highlights the selected one and reports its index to a
 * listener. Each button passes only the first click in any 500 ms window and ignores clicks while
 * it is already selected. A passing click goes to onClickBtns, which stores the index, repaints
 * all buttons through onSwitchBtnBg and calls the listener. currentIndex starts at 0 with nothing
 * painted, so callers run setListener and then initCurrentIndex.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoachbicycle.R;

import java.util.concurrent.TimeUnit;

public class TopBarView extends ConstraintLayout {
    /**
     * Holds this same instance so the chaining setters can return it.
     */
    private TopBarView topBarView;

    private TextView[] topBarBtns;
    private Drawable[] topBarBtnBgs;
    private Resources mResources;

    /**
     * Because this starts at 0, a click on button 0 does nothing until another index has been
     * selected, even before any button is painted.
     */
    private int currentIndex = 0;

    private TopBarViewClickListener listener;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topBarView = this;
        LayoutInflater.from(context).inflate(R.layout.view_activity_spinning_train_data_detail_data_top_bar, this, true);

        TextView top_bar_btn_0 = findViewById(R.id.top_bar_btn_0);
        TextView top_bar_btn_1 = findViewById(R.id.top_bar_btn_1);
        TextView top_bar_btn_2 = findViewById(R.id.top_bar_btn_2);
        TextView top_bar_btn_3 = findViewById(R.id.top_bar_btn_3);
        TextView top_bar_btn_4 = findViewById(R.id.top_bar_btn_4);

        mResources = context.getResources();

        // Selected backgrounds per button index; the last entry is the unselected background
        topBarBtnBgs = new Drawable[]{
                mResources.getDrawable(R.drawable.shape_train_date_data_1),
                mResources.getDrawable(R.drawable.shape_train_date_data_2),
                mResources.getDrawable(R.drawable.shape_train_date_data_2),
                mResources.getDrawable(R.drawable.shape_train_date_data_2),
                mResources.getDrawable(R.drawable.shape_train_date_data_3),
                mResources.getDrawable(R.drawable.shape_train_date_data_0)
        };

        topBarBtns = new TextView[]{top_bar_btn_0, top_bar_btn_1, top_bar_btn_2, top_bar_btn_3, top_bar_btn_4};


        // throttleFirst lets the first click through and drops the rest within 500 ms; the index
        // check then skips a repaint and listener call for the button already selected.
        RxView.clicks(top_bar_btn_0).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (currentIndex != 0) {
                onClickBtns(0);
            }
        });

        RxView.clicks(top_bar_btn_1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (currentIndex != 1) {
                onClickBtns(1);

            }
        });

        RxView.clicks(top_bar_btn_2).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (currentIndex != 2) {
                onClickBtns(2);

            }
        });

        RxView.clicks(top_bar_btn_3).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (currentIndex != 3) {
                onClickBtns(3);

            }

        });

        RxView.clicks(top_bar_btn_4).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (currentIndex != 4) {
                onClickBtns(4);
            }
        });

    }

    /**
     * Gives every button the shared unselected background at entry 5 and grey text, then gives the
     * chosen one white text and its own entry; indexes 1 to 3 use the same drawable resource.
     * index must be 0 to 4, because it also indexes the five buttons.
     */
    private void onSwitchBtnBg(int index, TextView[] topBarBtns, Drawable[] topBarBtnBgs, Resources mResources) {
        for (TextView btn : topBarBtns) {
            btn.setBackground(topBarBtnBgs[5]);
            btn.setTextColor(mResources.getColor(R.color.color_999999));
        }
        TextView currentBtn = topBarBtns[index];
        currentBtn.setTextColor(mResources.getColor(R.color.color_ffffff));
        currentBtn.setBackground(topBarBtnBgs[index]);
    }

    public interface TopBarViewClickListener {
        void onClick(int index);
    }

    public TopBarView setListener(TopBarViewClickListener listener) {
        this.listener = listener;
        return topBarView;
    }

    /**
     * The parameter hides the field, so this.currentIndex is needed to store it. The listener is
     * called with no null check, so setListener must run before any selection, including
     * initCurrentIndex.
     */
    private void onClickBtns(int currentIndex) {
        this.currentIndex = currentIndex;
        onSwitchBtnBg(currentIndex, topBarBtns, topBarBtnBgs, mResources);
        listener.onClick(currentIndex);
    }

    /**
     * Skips both the throttle and the already-selected check, so it repaints and notifies the
     * listener even when index is already current.
     */
    public TopBarView initCurrentIndex(int index) {
        onClickBtns(index);
        return topBarView;
    }

}
