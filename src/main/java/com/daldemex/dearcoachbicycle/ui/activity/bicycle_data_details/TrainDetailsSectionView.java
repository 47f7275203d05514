/*
 * Builds a panel that sorts a list of power or heart-rate readings into zones, shows each zone's
 * share in a list, and shows a text area describing one chosen zone. setData picks the zone
 * bounds, counts the readings in each zone, and turns the counts into shares in tenths of a
 * percent that sum to exactly 1000. The zones reach the adapter ordered from the highest zone
 * down, so a row position also indexes the label, title and content arrays used by the describe
 * methods. The largest zone is described first, and later row clicks replace the description
 * through the adapter's listener.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.bean.SectionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrainDetailsSectionView {
    /**
     * Root view inflated without a parent; getView hands it to the caller to attach.
     */
    private View view;
    private Context mContext;
    private boolean isPower;
    private TextView sectionTv/*区间*/, titleTv, contentTv, numTv, colorTv;
    private RecyclerView recyclerView;
    private TrainDetailsSectionAdapter adapter;
    /**
     * Scale for the power zones, as given to setData; each power bound is a fixed multiple of it.
     */
    private double ftp = 0;
    /**
     * Highest heart rate of the current readings, used as the zone scale only when setData gets no
     * explicit bounds.
     */
    private double heartMax;

    public TrainDetailsSectionView(Context mContext, boolean isPower) {
        this.mContext = mContext;
        this.isPower = isPower;
        view = LayoutInflater.from(this.mContext).inflate(R.layout.train_details_section_view, null);
        initId();
        initView();
        // Created once and reused by every setData call.
        adapter = new TrainDetailsSectionAdapter(mContext, isPower);
    }

    public View getView() {
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Reports no scrolling in either direction, so the list never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {//消除滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    @SuppressLint("SetTextI18n")
    public void setData(List<Double> list, boolean isPopWindow, double ftp, double[] heartMax) {
        this.ftp = ftp;
        // The adapter is set before its data is loaded; rows bind on a later layout pass, after
        // getBigPosition below has set the bar scale.
        recyclerView.setAdapter(adapter);

        adapter.isPopWindow(isPopWindow);
        if (isPower) {
            sectionTv.setText("功率区间");
            adapter.setData(powerChart(list));
        } else {
            sectionTv.setText("心率区间");
            if (heartMax == null) {
                // Without zone bounds the zones are fractions of the ride's highest heart rate.
                this.heartMax = Collections.max(list);
                adapter.setData(heartChart(list));
            } else {
                adapter.setData(heartChart2(list, heartMax));

            }
        }
        // Pop-window mode hides the description area; the describe calls below still fill it.
        if (isPopWindow) {
            if (titleTv != null) {
                titleTv.setVisibility(View.GONE);
            }
            if (contentTv != null) {
                contentTv.setVisibility(View.GONE);
            }
            if (colorTv != null) {
                colorTv.setVisibility(View.GONE);
            }
            if (numTv != null) {
                numTv.setVisibility(View.GONE);
            }
        }
        // getBigPosition runs here and again inside getColor; both calls return the same largest
        // row, which is described first.
        if (heartMax == null) {
            setDescribe(adapter.getBigPosition(), adapter.getColor(), isPower);
        } else {
            setDescribe2(adapter.getBigPosition(), adapter.getColor(), isPower, heartMax);
        }
        // Clicks pass the row's position and color, which index the same arrays as the default
        // description.
        adapter.setOnItemClickListener((view, position, posColor) -> {
            if (heartMax == null) {
                setDescribe(position, posColor, isPower);
            } else {
                setDescribe2(position, posColor, isPower, heartMax);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setDescribe(int position, int posColor, boolean isPower) {
        String[] s = {getString(R.string.power_section_title_7),
                getString(R.string.power_section_title_6),
                getString(R.string.power_section_title_5),
                getString(R.string.power_section_title_4),
                getString(R.string.power_section_title_3),
                getString(R.string.power_section_title_2),
                getString(R.string.power_section_title_1),
        };
        String[] s2 = {getString(R.string.power_section_content_7),
                getString(R.string.power_section_content_6),
                getString(R.string.power_section_content_5),
                getString(R.string.power_section_content_4),
                getString(R.string.power_section_content_3),
                getString(R.string.power_section_content_2),
                getString(R.string.power_section_content_1),
        };
        // Bounds are truncated to whole numbers; with ftp 200, row 0 reads P >300 and row 6 reads
        // 0≤ P ≤110.
        String[] power = {
                "P >" + (int) (ftp * 1.5),
                "" + (int) (ftp * 1.2) + "< P ≤" + (int) (ftp * 1.5),
                "" + (int) (ftp * 1.05) + "< P ≤" + (int) (ftp * 1.2),
                "" + (int) (ftp * 0.9) + "< P ≤" + (int) (ftp * 1.05),
                "" + (int) (ftp * 0.75) + "< P ≤" + (int) (ftp * 0.9),
                "" + (int) (ftp * 0.55) + "< P ≤" + (int) (ftp * 0.75),
                "0≤ P ≤" + (int) (ftp * 0.55),
        };
        // With the field heartMax at 180, row 0 reads 次/分钟 >162 and row 5 reads 0≤ 次/分钟 ≤90.
        String[] heart = {
                "次/分钟 >" + (int) (heartMax * 0.9),
                "" + (int) (heartMax * 0.8) + "< 次/分钟 ≤" + (int) (heartMax * 0.9),
                "" + (int) (heartMax * 0.7) + "< 次/分钟 ≤" + (int) (heartMax * 0.8),
                "" + (int) (heartMax * 0.6) + "< 次/分钟 ≤" + (int) (heartMax * 0.7),
                "" + (int) (heartMax * 0.5) + "< 次/分钟 ≤" + (int) (heartMax * 0.6),
                "0≤ 次/分钟 ≤" + (int) (heartMax * 0.5),

        };
        String[] m = {getString(R.string.heart_section_title_5),
                getString(R.string.heart_section_title_4),
                getString(R.string.heart_section_title_3),
                getString(R.string.heart_section_title_2),
                getString(R.string.heart_section_title_1),
                getString(R.string.heart_section_title_0),
        };
        String[] n = {getString(R.string.heart_section_content_5),
                getString(R.string.heart_section_content_4),
                getString(R.string.heart_section_content_3),
                getString(R.string.heart_section_content_2),
                getString(R.string.heart_section_content_1),
                getString(R.string.heart_section_content_0),
        };
        // posColor is a color resource id, resolved to a color here.
        colorTv.setBackgroundColor(mContext.getResources().getColor(posColor));
        numTv.setText(isPower ? power[position] : heart[position]);
        titleTv.setText(isPower ? s[position] : m[position]);
        contentTv.setText(isPower ? s2[position] : n[position]);
    }

    @SuppressLint("SetTextI18n")
    private void setDescribe2(int position, int posColor, boolean isPower, double[] ds) {
        String[] s = {getString(R.string.power_section_title_7),
                getString(R.string.power_section_title_6),
                getString(R.string.power_section_title_5),
                getString(R.string.power_section_title_4),
                getString(R.string.power_section_title_3),
                getString(R.string.power_section_title_2),
                getString(R.string.power_section_title_1),
        };
        String[] s2 = {getString(R.string.power_section_content_7),
                getString(R.string.power_section_content_6),
                getString(R.string.power_section_content_5),
                getString(R.string.power_section_content_4),
                getString(R.string.power_section_content_3),
                getString(R.string.power_section_content_2),
                getString(R.string.power_section_content_1),
        };
        String[] power = {
                "P >" + (int) (ftp * 1.5),
                "" + (int) (ftp * 1.2) + "< P ≤" + (int) (ftp * 1.5),
                "" + (int) (ftp * 1.05) + "< P ≤" + (int) (ftp * 1.2),
                "" + (int) (ftp * 0.9) + "< P ≤" + (int) (ftp * 1.05),
                "" + (int) (ftp * 0.75) + "< P ≤" + (int) (ftp * 0.9),
                "" + (int) (ftp * 0.55) + "< P ≤" + (int) (ftp * 0.75),
                "0≤ P ≤" + (int) (ftp * 0.55),
        };
        // Each heart row shows the pair of bounds heartChart2 used for that zone; ds[4] is the top
        // bound and ds[0] the bottom one.
        String[] heart = {
                "次/分钟 >" + (int) (ds[4]),
                "" + (int) (ds[3]) + "< 次/分钟 ≤" + (int) (ds[4]),
                "" + (int) (ds[2]) + "< 次/分钟 ≤" + (int) (ds[3]),
                "" + (int) (ds[1]) + "< 次/分钟 ≤" + (int) (ds[2]),
                "" + (int) (ds[0]) + "< 次/分钟 ≤" + (int) (ds[1]),
                "0≤ 次/分钟 ≤" + (int) (ds[0]),

        };
        String[] m = {getString(R.string.heart_section_title_5),
                getString(R.string.heart_section_title_4),
                getString(R.string.heart_section_title_3),
                getString(R.string.heart_section_title_2),
                getString(R.string.heart_section_title_1),
                getString(R.string.heart_section_title_0),
        };
        String[] n = {getString(R.string.heart_section_content_5),
                getString(R.string.heart_section_content_4),
                getString(R.string.heart_section_content_3),
                getString(R.string.heart_section_content_2),
                getString(R.string.heart_section_content_1),
                getString(R.string.heart_section_content_0),
        };
        colorTv.setBackgroundColor(mContext.getResources().getColor(posColor));
        numTv.setText(isPower ? power[position] : heart[position]);
        titleTv.setText(isPower ? s[position] : m[position]);
        contentTv.setText(isPower ? s2[position] : n[position]);
    }

    private String getString(int id) {
        return mContext.getString(id);
    }

    private void initId() {
        sectionTv = view.findViewById(R.id.tv_section_train_details);
        titleTv = view.findViewById(R.id.tv_section_title_train_details_view);
        contentTv = view.findViewById(R.id.tv_section_content_train_details_view);
        recyclerView = view.findViewById(R.id.rv_section_train_details_view);
        colorTv = view.findViewById(R.id.tv_color_section_train_details_view);
        numTv = view.findViewById(R.id.tv_section_num_train_details_view);
    }

    /**
     * Counts readings per power zone, lowest first: up to 55, 75, 90, 105, 120 and 150 percent of
     * ftp, each upper bound inclusive. Example with ftp 200: 195 is above 180 and at most 210, so
     * it counts in m.
     */
    private List<SectionBean> powerChart(List<Double> powers) {
        int j = 0, k = 0, l = 0, m = 0, n = 0, o = 0, t = 0;
        double ftpCoef_1 = ftp * 0.55;
        double ftpCoef_2 = ftp * 0.75;
        double ftpCoef_3 = ftp * 0.9;
        double ftpCoef_4 = ftp * 1.05;
        double ftpCoef_5 = ftp * 1.2;
        double ftpCoef_6 = ftp * 1.5;

        for (double power : powers) {
            if (power <= ftpCoef_1 && power >= 0) {
                j++;
            } else if (power <= ftpCoef_2 && power > ftpCoef_1) {
                k++;
            } else if (power <= ftpCoef_3 && power > ftpCoef_2) {
                l++;
            } else if (power <= ftpCoef_4 && power > ftpCoef_3) {
                m++;
            } else if (power <= ftpCoef_5 && power > ftpCoef_4) {
                n++;
            } else if (power <= ftpCoef_6 && power > ftpCoef_5) {
                o++;
            } else {
                // Readings above 150 percent of ftp land here, and so do negative readings,
                // because the first test requires a reading of 0 or more.
                t++;
            }
        }
        return completePercent(
                new int[]{
                        j, k, l, m, n, o, t
                },
                (j + k + l + m + n + o + t)
        );
    }

    /**
     * Uses the same counting for heart rate, with bounds at 50, 60, 70, 80 and 90 percent of the
     * field heartMax, which setData must set first. Example with heartMax 180: the bounds are 90,
     * 108, 126, 144 and 162, so a reading of 150 counts in n.
     */
    private List<SectionBean> heartChart(List<Double> heart) {
        int j = 0, k = 0, l = 0, m = 0, n = 0, o = 0;

        for (double b : heart) {
            if (b <= heartMax * 0.5 && b >= 0) {
                j++;
            } else if (b <= heartMax * 0.6 && b > heartMax * 0.5) {
                k++;
            } else if (b <= heartMax * 0.7 && b > heartMax * 0.6) {
                l++;
            } else if (b <= heartMax * 0.8 && b > heartMax * 0.7) {
                m++;
            } else if (b <= heartMax * 0.9 && b > heartMax * 0.8) {
                n++;
            } else {
                // Readings above 90 percent of heartMax, plus any negative reading.
                o++;
            }
        }
        return completePercent(
                new int[]{
                        j, k, l, m, n, o
                },
                (j + k + l + m + n + o)
        );
    }

    /**
     * Works like heartChart, but uses the five given bounds in ascending order; a reading equal to
     * a bound falls in the lower zone.
     */
    private List<SectionBean> heartChart2(List<Double> heart, double[] heartSegment) {
        double qj = heartSegment[0];
        double qk = heartSegment[1];
        double ql = heartSegment[2];
        double qm = heartSegment[3];
        double qn = heartSegment[4];
        int j = 0, k = 0, l = 0, m = 0, n = 0, o = 0;

        for (double b : heart) {
            if (b <= qj && b >= 0) {
                j++;
            } else if (b <= qk && b > qj) {
                k++;
            } else if (b <= ql && b > qk) {
                l++;
            } else if (b <= qm && b > ql) {
                m++;
            } else if (b <= qn && b > qm) {
                n++;
            } else {
                // Readings above heartSegment[4], plus any negative reading.
                o++;
            }
        }
        return completePercent(
                new int[]{
                        j, k, l, m, n, o
                },
                (j + k + l + m + n + o)
        );
    }

    /**
     * Turns zone counts, given lowest zone first, into SectionBeans ordered highest zone first,
     * each holding its count and its share in tenths of a percent. Each share is truncated, and
     * the rounding loss is added to the largest share so the shares sum to 1000.
     */
    private List<SectionBean> completePercent(int[] k, double count) {
        List<SectionBean> list = new ArrayList<>();
        List<Integer> list1 = new ArrayList<>();
        for (int i = 0; i < k.length; i++) {
            // Reads k backwards, so list1 and the result start with the highest zone. Example:
            // counts 1, 1 and 1 out of 3 give 333 each.
            list1.add((int) (k[k.length - 1 - i] / count * 1000));
        }
        int maxPosition = -1;//最大数的位置
        double max = 0;//最大数的值
        int total = 0;//所有数的和
        for (int i = 0; i < list1.size(); i++) {
            // Using >= lets the last of equal shares win: with 333, 333 and 333 the third is
            // chosen, the total is 999, and that share becomes 333 - 999 + 1000 = 334.
            if (list1.get(i) >= max) {
                max = list1.get(i);
                maxPosition = i;
            }
            total = total + list1.get(i);
        }
        // If every count is 0, each share comes out as 0, the last entry is chosen, and it is set
        // to 1000.
        list1.set(maxPosition, list1.get(maxPosition) - total + 1000);
        for (int i = 0; i < list1.size(); i++) {
            SectionBean sectionBean = new SectionBean();
            sectionBean.setPercent(list1.get(i));
            // num holds the zone's raw count, read backwards like the shares so both stay in the
            // same order.
            sectionBean.setNum(k[k.length - 1 - i]);
            list.add(sectionBean);
        }
        return list;
    }


}
