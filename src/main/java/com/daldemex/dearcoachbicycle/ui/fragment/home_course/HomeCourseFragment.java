/*
 * Hosts the Flutter route "bicycle_frag_course" inside a fragment. initLayoutId supplies the
 * layout, and initView creates a FlutterView bound to the fragment's lifecycle and adds it at full
 * size to the content view. The other init hooks do nothing.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_course;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.base.MVPBaseFragment;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

public class HomeCourseFragment extends MVPBaseFragment<HomeCourseContract.View, HomeCoursePresenter> implements HomeCourseContract.View {

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_bicycle_home_course;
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
        // The layout root must be a ConstraintLayout, because contentView is cast to one below.
        // Unlike the other two home fragments, this one never hides the content view, so it shows
        // before Flutter draws its first frame.
        FlutterView flutterView = Flutter.createView(mActivity, getLifecycle(), "bicycle_frag_course");
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);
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
