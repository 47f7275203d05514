/*
 * Declares the home screen's MVP pair. It is an empty view interface and a presenter that supplies
 * the navigation items and switches tabs using the fragment, Flutter view and containers that the
 * activity passes in on every call.
 */
package com.daldemex.dearcoachbicycle.ui.activity.home_v2;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.daldemex.dearcoachbicycle.ui.fragment.home_calendar.HomeCalendarFragment;
import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

import io.flutter.view.FlutterView;

import java.util.List;

public class BicycleHomeV2Contract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Called once in initParam; the returned list becomes the adapter's data and is passed
         * back on every switch.
         */
        List<HomeNavigationBean> getHomeNavigationBeanList(Context mContext);

        /**
         * The index is 0 at startup and then each clicked position. Both containers are passed so
         * that one of them can be shown for the selected tab.
         */
        void presenter_switchNavigationBar(Activity mActivity, int positionIndex, FragmentManager fragmentManager, List<HomeNavigationBean> homeNavigationBeanList, HomeNavigationAdapter homeNavigationAdapter, HomeCalendarFragment homeCalendarFragment, FlutterView flutterView, FrameLayout flContentFrag, FrameLayout flContentFlutter);
    }
}
