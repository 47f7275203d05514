/*
 * Builds the four bottom-navigation entries for the home screen and switches between them. The
 * adapter renders the beans from getHomeNavigationBeanList. presenter_switchNavigationBar flips
 * the beans' selection flags, refreshes the adapter and swaps which content container is visible.
 * Index 1 shows the calendar fragment in its own container, and every other index shows the
 * Flutter container instead.
 */
package com.daldemex.dearcoachbicycle.ui.activity.home_v2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.fragment.home_calendar.HomeCalendarFragment;
import com.daldemex.libbase.base.BasePresenterImpl;

import io.flutter.view.FlutterView;

import java.util.ArrayList;
import java.util.List;

public class BicycleHomeV2Presenter extends BasePresenterImpl<BicycleHomeV2Contract.View> implements BicycleHomeV2Contract.Presenter {

    @Override
    public List<HomeNavigationBean> getHomeNavigationBeanList(Context context) {
        Resources resources = context.getResources();
        List<HomeNavigationBean> list = new ArrayList<>();
        // These arrays are parallel and indexed by tab position: selectImgs[i], unSelectImgs[i]
        // and texts[i] describe the same tab, so reordering one array without the others
        // mismatches icons and labels.
        Drawable[] selectImgs = new Drawable[]{
                resources.getDrawable(R.drawable.ic_home_bottom_0_1),
                resources.getDrawable(R.drawable.ic_home_bottom_1_1),
                resources.getDrawable(R.drawable.ic_home_bottom_2_1),
                resources.getDrawable(R.drawable.ic_home_bottom_3_1)
        };
        Drawable[] unSelectImgs = new Drawable[]{
                resources.getDrawable(R.drawable.ic_home_bottom_0_0),
                resources.getDrawable(R.drawable.ic_home_bottom_1_0),
                resources.getDrawable(R.drawable.ic_home_bottom_2_0),
                resources.getDrawable(R.drawable.ic_home_bottom_3_0)
        };
        String[] texts = new String[]{"学员", "日历", "课程", "我的"};
        // Every entry starts unselected and no default tab is marked here, so a tab is only
        // highlighted once presenter_switchNavigationBar runs.
        for (int i = 0; i < 4; i++) {
            list.add(new HomeNavigationBean(false, selectImgs[i], unSelectImgs[i], texts[i]));
        }
        return list;
    }

    @Override
    public void presenter_switchNavigationBar(Activity activity, int position, FragmentManager fragmentManager, List<HomeNavigationBean> mHomeNavigationBeanList, HomeNavigationAdapter mHomeNavigationAdapter, HomeCalendarFragment homeCalendarFragment, FlutterView flutterView, FrameLayout fl_content_v2, FrameLayout fl_content_flutter) {
        // Light status-bar mode, which gives dark icons, applies on every tab except index 3.
        BarUtils.setStatusBarLightMode(activity, position != 3);
        //设置bean
        for (HomeNavigationBean bean : mHomeNavigationBeanList) {
            bean.setSelect(false);
        }
        // Clearing every flag before setting one keeps exactly one tab selected. position must lie
        // in 0..3; otherwise get throws IndexOutOfBoundsException after the flags were already
        // cleared.
        mHomeNavigationBeanList.get(position).setSelect(true);
        mHomeNavigationAdapter.notifyDataSetChanged();
        //设置fragment
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (position == 1) {
            fl_content_v2.setVisibility(View.VISIBLE);
            fl_content_flutter.setVisibility(View.GONE);
            // The fragment is added only on the first visit to index 1, and later visits just show
            // it. Leaving index 1 hides its container rather than the fragment, so the fragment
            // stays added.
            if (!homeCalendarFragment.isAdded()) {
                beginTransaction.add(R.id.fl_content_frag_v2, homeCalendarFragment);
            }
            beginTransaction.show(homeCalendarFragment);
        } else {
            fl_content_v2.setVisibility(View.GONE);
            fl_content_flutter.setVisibility(View.VISIBLE);
        }
        // For any position other than 1 the transaction holds no operations.
        beginTransaction.commit();
    }
}
