/*
 * Pages a list of ready-made views in a ViewPager and titles them from a fixed two-entry array.
 * Each view is added to the container when its page is built and removed when its page is
 * destroyed. The view itself serves as the page key.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SharePagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();
    /**
     * Page titles are read by index, so more than two views would make getPageTitle go past this
     * array.
     */
    private String[] titles = new String[]{"长图分享", "短图分享"};

    public void setData(List<View> datas) {
        views.clear();
        views.addAll(datas);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view instance is added as it is, so a view must not already have a parent when its
        // page is built.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, so identity comparison is enough.
        return view == object;
    }
}
