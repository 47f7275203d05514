/*
 * Serves a caller-supplied list of views as ViewPager pages with titles from a fixed three-entry
 * array. A page's view is added to the container when the page is built and removed when it is
 * destroyed. The view doubles as the page key checked in isViewFromObject.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrainDataDetailsAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();
    /**
     * Titles are taken by position, so the pager must hold no more than three views.
     */
    private String[] titles = new String[]{"数据总览", "区间分析", "图表分析"};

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
        // Adds the view itself, so a view must not already be attached to another parent.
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
        // The object returned by instantiateItem is the view, so identity comparison matches a
        // page to its view.
        return view == object;
    }
}
