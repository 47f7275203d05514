/*
 * Hosts the Flutter route "bicycle_frag_mine" inside a fragment. initView creates a FlutterView
 * bound to the fragment's lifecycle and adds it at full size to the content view. It keeps that
 * view invisible until Flutter reports its first drawn frame. The other init hooks do nothing.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_mine;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.base.MVPBaseFragment;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

public class HomeMineFragment extends MVPBaseFragment<HomeMineContract.View, HomeMinePresenter> implements HomeMineContract.View {
    private FlutterView flutterView;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_bicycle_home_mine;
    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initFvb(android.view.View view) {

    }

    @Override
    protected void initView() {
        flutterView = Flutter.createView(mActivity, getLifecycle(), "bicycle_frag_mine");
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // INVISIBLE rather than GONE keeps the content view measured and laid out while hidden.
        // The first-frame listener below reveals it, and the layout root must be a
        // ConstraintLayout for the cast.
        contentView.setVisibility(android.view.View.INVISIBLE);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);
        flutterView.addFirstFrameListener(() -> contentView.setVisibility(android.view.View.VISIBLE));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnResume() {

    }
}
