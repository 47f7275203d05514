/*
 * Pages through the calendar one week at a time; each page shows seven day numbers. The
 * constructor records today's day of the month once. instantiateItem builds a page by splitting
 * each date string on "-" and showing its third part. It highlights the cell whose day number
 * equals the recorded one. Pages are plain inflated views that serve as their own keys, and
 * destroyItem removes them from the container.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_student;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.daldemex.dearcoach.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 类描述： 天数的适配器
 */
public class DaysViewPageAdapter extends PagerAdapter {

    /**
     * Outer list: one entry per page. Inner list: date strings whose third "-" part is the day
     * number. Each inner list must hold at least seven entries, because instantiateItem reads
     * indexes 0 to 6.
     */
    private List<List<String>> days;

    private Context context;
    private Resources resources;

    /**
     * Fixed at construction; later pages are compared with this value even if the day has changed
     * since.
     */
    private final String strDD;

    public DaysViewPageAdapter(Context context, List<List<String>> days) {
        this.context = context;
        this.resources = context.getResources();
        this.days = days;

        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        calendar.setTime(TimeUtils.getNowDate());
        strDD = String.valueOf(calendar.get(Calendar.DATE));
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, then attached by hand below. The returned view is also the
        // key that isViewFromObject and destroyItem receive.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_vp_student_days, null);

        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        TextView tv3 = view.findViewById(R.id.tv_3);
        TextView tv4 = view.findViewById(R.id.tv_4);
        TextView tv5 = view.findViewById(R.id.tv_5);
        TextView tv6 = view.findViewById(R.id.tv_6);
        TextView tv7 = view.findViewById(R.id.tv_7);

        TextView[] tvs = new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6, tv7};
        for (int i = 0; i < 7; i++) {
            // A string with fewer than three "-" parts makes date[2] throw
            // ArrayIndexOutOfBoundsException.
            String[] date = days.get(position).get(i).split("-");
            tvs[i].setText(date[2]);
            LogUtils.i(date[0] + "     " + date[1] + "  " + date[2] + "  " + strDD);
            // Both sides are parsed as integers, so a padded "07" matches today's "7". Only the
            // day number is compared, not the month or year.
            if (Integer.parseInt(date[2]) == Integer.parseInt(strDD)) {//与今天的日期相同
                tvs[i].setTextColor(resources.getColor(R.color.color_333333));
                tvs[i].setBackgroundResource(R.drawable.shape_bg_gradient_1);
            } else {//普通状态
                tvs[i].setTextColor(resources.getColor(R.color.color_ffffff));
                tvs[i].setBackgroundResource(R.drawable.shape_trans);
            }
        }

        // Adding before returning is required; the pager expects instantiateItem to place the page
        // in the container.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
