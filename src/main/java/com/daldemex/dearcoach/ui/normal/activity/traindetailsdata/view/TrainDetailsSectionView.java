/*
 * Shows how a list of samples spreads over training zones: one row per zone, with a description
 * panel for the selected zone. setData sorts the samples into seven power zones built from
 * multiples of ftp, or six heart-rate zones. The heart zones come from the activity's static
 * maxHeart or from a five-value threshold array. completePercent turns the bucket counts into
 * per-mille shares in highest-zone-first order and passes them to the adapter. The panel is filled
 * first for the adapter's getBigPosition and again on each item click. Both describe methods index
 * their label arrays by the same reversed zone position.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.TrainDetailsDataActivity;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter.TrainDetailsSectionAdapter;
import com.daldemex.libbase.bean.SectionBean;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailsSectionView {
    private Context mContext;
    private View view;
    private TextView sectionTv, titleTv, contentTv, colorTv, numTv;
    private RecyclerView recyclerView;
    /**
     * Set by setData and read by setDescribe and setDescribe2 to build the power labels; it stays
     * 0 until setData has run.
     */
    private double ftp = 0;
    private boolean isPower;
    /**
     * Copy of the activity's static maxHeart taken once, in the constructor. The setDescribe
     * labels use this copy, while heartChart reads the static value again on each call, so labels
     * and buckets can differ if maxHeart changes after construction.
     */
    private double heartMax;

    TrainDetailsSectionView(Context context) {
        mContext = context;
        // With a null root, the layout root's XML layout params are not applied until the caller
        // attaches the returned view somewhere.
        view = LayoutInflater.from(context).inflate(R.layout.train_details_section_view, null);
        heartMax = TrainDetailsDataActivity.maxHeart;
        initId();
        initView();
    }

    public View getView() {
        return view;
    }

    private void initView() {
        // Scrolling is switched off in both directions, so the zone list never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * When setting is non-null it must hold at least five thresholds, lowest first, because
     * heartChart2 and setDescribe2 read indices 0 to 4; setting is ignored when isPower is true,
     * except for choosing which describe method runs.
     */
    public void setData(List<Double> list, boolean isPop, int ftp, double[] setting, boolean isPower) {
        this.ftp = ftp;
        // A fresh adapter is created and attached on every call, so the rows and click listener
        // from an earlier call are replaced.
        TrainDetailsSectionAdapter adapter = new TrainDetailsSectionAdapter(mContext, isPower);
        recyclerView.setAdapter(adapter);
        adapter.isPopWindow(isPop);
        if (isPower) {
            sectionTv.setText("功率区间");
            adapter.setData(powerChart(ftp, list));
        } else {
            sectionTv.setText("心率区间");
            if (setting == null)
                adapter.setData(heartChart(list));
            else
                adapter.setData(heartChart2(list, setting));
        }
        // In pop mode the description views are hidden, but the describe calls below still set
        // their text and colour.
        if (isPop) {
            if (titleTv != null)
                titleTv.setVisibility(View.GONE);
            if (contentTv != null)
                contentTv.setVisibility(View.GONE);
            if (colorTv != null)
                colorTv.setVisibility(View.GONE);
            if (numTv != null)
                numTv.setVisibility(View.GONE);
        }
        // Shows the zone the adapter reports through getBigPosition before any row is clicked.
        if (setting == null)
            setDescribe(adapter.getBigPosition(), adapter.getColor(), isPower);
        else
            setDescribe2(adapter.getBigPosition(), adapter.getColor(), isPower, setting);
        // Each click passes the row index and colour resource, and the matching describe method
        // re-renders the panel for that zone.
        adapter.setOnItemClickListener((view, position, color) -> {
            if (setting == null)
                setDescribe(position, color, isPower);
            else
                setDescribe2(position, color, isPower, setting);
        });
    }

    private void setDescribe(int position, int color, boolean isPower) {
        // Titles and contents run from the highest zone down, which matches the reversed row order
        // that completePercent produces, so position indexes all arrays alike.
        String[] powerTitle = {getString(R.string.power_section_title_7),
                getString(R.string.power_section_title_6), getString(R.string.power_section_title_5),
                getString(R.string.power_section_title_4), getString(R.string.power_section_title_3),
                getString(R.string.power_section_title_2), getString(R.string.power_section_title_1)};
        String[] powerContent = {getString(R.string.power_section_content_7),
                getString(R.string.power_section_content_6), getString(R.string.power_section_content_5),
                getString(R.string.power_section_content_4), getString(R.string.power_section_content_3),
                getString(R.string.power_section_content_2), getString(R.string.power_section_content_1)};
        // Power range labels, highest zone first. With ftp 200 the first three read "功率 >300",
        // "240< 功率 ≤300" and "210< 功率 ≤240"; each bound is truncated to int.
        String[] numberPower = {"功率 >" + (int) (ftp * 1.5), (int) (ftp * 1.2) + "< 功率 ≤" + (int) (ftp * 1.5),
                (int) (ftp * 1.05) + "< 功率 ≤" + (int) (ftp * 1.2), (int) (ftp * 0.9) + "< 功率 ≤" + (int) (ftp * 1.05),
                (int) (ftp * 0.75) + "< 功率 ≤" + (int) (ftp * 0.9), (int) (ftp * 0.55) + "< 功率 ≤" + (int) (ftp * 0.75),
                "0≤ 功率 ≤" + (int) (ftp * 0.55)};

        String[] heartTitle = {getString(R.string.heart_section_title_5), getString(R.string.heart_section_title_4),
                getString(R.string.heart_section_title_3), getString(R.string.heart_section_title_2),
                getString(R.string.heart_section_title_1), getString(R.string.heart_section_title_0)};
        String[] heartContent = {getString(R.string.heart_section_content_5), getString(R.string.heart_section_content_4),
                getString(R.string.heart_section_content_3), getString(R.string.heart_section_content_2),
                getString(R.string.heart_section_content_1), getString(R.string.heart_section_content_0)};

        // Heart range labels, highest zone first. With heartMax 190 they start "心率 >171", then
        // "152< 心率 ≤171", and end with "0≤ 心率 ≤95".
        String[] numberHeart = {"心率 >" + (int) (heartMax * 0.9), (int) (heartMax * 0.8) + "< 心率 ≤" + (int) (heartMax * 0.9),
                (int) (heartMax * 0.7) + "< 心率 ≤" + (int) (heartMax * 0.8), (int) (heartMax * 0.6) + "< 心率 ≤" + (int) (heartMax * 0.7),
                (int) (heartMax * 0.5) + "< 心率 ≤" + (int) (heartMax * 0.6), "0≤ 心率 ≤" + (int) (heartMax * 0.5)};

        // color is a colour resource id, resolved here to an actual colour value.
        colorTv.setBackgroundColor(mContext.getResources().getColor(color));
        // position must lie in 0 to 6 for power and 0 to 5 for heart, or the array lookups throw.
        numTv.setText(isPower ? numberPower[position] : numberHeart[position]);
        titleTv.setText(isPower ? powerTitle[position] : heartTitle[position]);
        contentTv.setText(isPower ? powerContent[position] : heartContent[position]);
    }

    /**
     * Same as setDescribe except for the heart range labels, which are built from the supplied
     * thresholds rather than from percentages of heartMax.
     */
    private void setDescribe2(int position, int color, boolean isPower, double... heart) {
        String[] powerTitle = {getString(R.string.power_section_title_7),
                getString(R.string.power_section_title_6), getString(R.string.power_section_title_5),
                getString(R.string.power_section_title_4), getString(R.string.power_section_title_3),
                getString(R.string.power_section_title_2), getString(R.string.power_section_title_1)};
        String[] powerContent = {getString(R.string.power_section_content_7),
                getString(R.string.power_section_content_6), getString(R.string.power_section_content_5),
                getString(R.string.power_section_content_4), getString(R.string.power_section_content_3),
                getString(R.string.power_section_content_2), getString(R.string.power_section_content_1)};
        String[] numberPower = {"功率 >" + (int) (ftp * 1.5), (int) (ftp * 1.2) + "< 功率 ≤" + (int) (ftp * 1.5),
                (int) (ftp * 1.05) + "< 功率 ≤" + (int) (ftp * 1.2), (int) (ftp * 0.9) + "< 功率 ≤" + (int) (ftp * 1.05),
                (int) (ftp * 0.75) + "< 功率 ≤" + (int) (ftp * 0.9), (int) (ftp * 0.55) + "< 功率 ≤" + (int) (ftp * 0.75),
                "0≤ 功率 ≤" + (int) (ftp * 0.55)};

        String[] heartTitle = {getString(R.string.heart_section_title_5), getString(R.string.heart_section_title_4),
                getString(R.string.heart_section_title_3), getString(R.string.heart_section_title_2),
                getString(R.string.heart_section_title_1), getString(R.string.heart_section_title_0)};
        String[] heartContent = {getString(R.string.heart_section_content_5), getString(R.string.heart_section_content_4),
                getString(R.string.heart_section_content_3), getString(R.string.heart_section_content_2),
                getString(R.string.heart_section_content_1), getString(R.string.heart_section_content_0)};

        // heart[4] is the top bound and heart[0] the lowest, so with thresholds
        // {100,120,140,160,180} the first label reads "心率 >180".
        String[] numberHeart = {"心率 >" + (int) heart[4], (int) heart[3] + "< 心率 ≤" + (int) heart[4],
                (int) heart[2] + "< 心率 ≤" + (int) heart[3], (int) heart[1] + "< 心率 ≤" + (int) heart[2],
                (int) heart[0] + "< 心率 ≤" + (int) heart[1], "0≤ 心率 ≤" + (int) heart[0]};

        colorTv.setBackgroundColor(mContext.getResources().getColor(color));
        numTv.setText(isPower ? numberPower[position] : numberHeart[position]);
        titleTv.setText(isPower ? powerTitle[position] : heartTitle[position]);
        contentTv.setText(isPower ? powerContent[position] : heartContent[position]);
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

    //功率图表
    public List<SectionBean> powerChart(int ftp, List<Double> list) {
        // With ftp 200 the upper bounds are 110, 150, 180, 210, 240 and 300.
        double ftp055 = 0.55 * ftp;
        double ftp075 = 0.75 * ftp;
        double ftp09 = 0.9 * ftp;
        double ftp105 = 1.05 * ftp;
        double ftp12 = 1.2 * ftp;
        double ftp15 = 1.5 * ftp;
        int sum1 = 0;
        int sum2 = 0;
        int sum3 = 0;
        int sum4 = 0;
        int sum5 = 0;
        int sum6 = 0;
        int sum7 = 0;
        // Each range is open below and closed above, so a sample equal to a bound goes to the
        // lower zone. With ftp 200, 250 lands in sum6 (240 < 250 ≤ 300), and every value that
        // matches no earlier range goes to sum7.
        for (double s : list) {
            if (s <= ftp055 && s >= 0) {
                sum1 += 1;
            } else if (s <= ftp075 && s > ftp055) {
                sum2 += 1;
            } else if (s <= ftp09 && s > ftp075) {
                sum3 += 1;
            } else if (s <= ftp105 && s > ftp09) {
                sum4 += 1;
            } else if (s <= ftp12 && s > ftp105) {
                sum5 += 1;
            } else if (s <= ftp15 && s > ftp12) {
                sum6 += 1;
            } else {
                sum7 += 1;
            }
        }
        // Counts are passed lowest zone first; completePercent reverses them.
        return completePercent(new int[]{sum1, sum2, sum3, sum4, sum5, sum6, sum7},
                list.size());
    }

    //心率图表
    public List<SectionBean> heartChart(List<Double> list) {
        // Bounds are truncated to int before comparing. With maxHeart 190 they are 95, 114, 133,
        // 152 and 171, so a sample of 160 counts in sum5.
        int heart50 = (int) (TrainDetailsDataActivity.maxHeart * 0.5);
        int heart60 = (int) (TrainDetailsDataActivity.maxHeart * 0.6);
        int heart70 = (int) (TrainDetailsDataActivity.maxHeart * 0.7);
        int heart80 = (int) (TrainDetailsDataActivity.maxHeart * 0.8);
        int heart90 = (int) (TrainDetailsDataActivity.maxHeart * 0.9);
        int sum1 = 0;
        int sum2 = 0;
        int sum3 = 0;
        int sum4 = 0;
        int sum5 = 0;
        int sum6 = 0;
        for (double s : list) {
            if (s <= heart50 && s >= 0) {
                sum1 += 1;
            } else if (s <= heart60 && s > heart50) {
                sum2 += 1;
            } else if (s <= heart70 && s > heart60) {
                sum3 += 1;
            } else if (s <= heart80 && s > heart70) {
                sum4 += 1;
            } else if (s <= heart90 && s > heart80) {
                sum5 += 1;
            } else {
                sum6 += 1;
            }
        }
        return completePercent(new int[]{sum1, sum2, sum3, sum4, sum5, sum6}, list.size());
    }

    //自定义心率图表
    public List<SectionBean> heartChart2(List<Double> list, double[] heart) {
        // The thresholds are used directly as upper bounds and must ascend for the chain of range
        // checks to separate the zones.
        double heart50 = heart[0];
        double heart60 = heart[1];
        double heart70 = heart[2];
        double heart80 = heart[3];
        double heart90 = heart[4];
        int sum1 = 0;
        int sum2 = 0;
        int sum3 = 0;
        int sum4 = 0;
        int sum5 = 0;
        int sum6 = 0;
        for (double s : list) {
            if (s <= heart50 && s >= 0) {
                sum1 += 1;
            } else if (s <= heart60 && s > heart50) {
                sum2 += 1;
            } else if (s <= heart70 && s > heart60) {
                sum3 += 1;
            } else if (s <= heart80 && s > heart70) {
                sum4 += 1;
            } else if (s <= heart90 && s > heart80) {
                sum5 += 1;
            } else {
                sum6 += 1;
            }
        }
        return completePercent(new int[]{sum1, sum2, sum3, sum4, sum5, sum6}, list.size());
    }

    //数值 占比转化千分比
    private List<SectionBean> completePercent(int[] ints, double sums) {
        List<SectionBean> sectionBeans = new ArrayList<>();
        List<Integer> list = new ArrayList<>();
        // Logs each raw bucket count.
        for (int index = 0; index < ints.length; index++) {
            LogUtils.a("--------------    " + ints[index]);
        }
        // Entry i takes the count of zone length-1-i, giving highest zone first. Because sums is a
        // double the division is fractional, and the cast truncates to per-mille. For example, 1
        // of 3 samples gives 333.
        for (int i = 0; i < ints.length; i++) {
            //计算千分比
            list.add((int) ((ints[ints.length - 1 - i] / sums) * 1000));
        }
        // Truncation can leave the total under 1000. The loop finds the largest share, with >= so
        // the last of tied entries wins, and its index then absorbs the shortfall. With counts
        // {1,1,1} the shares are 333 each, the total is 999, and the last entry becomes 334.
        int sum = 0;
        double max = 0;
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) >= max) {
                max = list.get(i);
                position = i;
            }
            sum += list.get(i);
        }
        //补齐占比
        list.set(position, list.get(position) - sum + 1000);
        // Each bean pairs a share with the raw count of the same reversed zone, so percent and num
        // always describe one zone.
        for (int i = 0; i < list.size(); i++) {
            SectionBean sectionBean = new SectionBean();
            sectionBean.setPercent(list.get(i));
            sectionBean.setNum(ints[ints.length - 1 - i]);
            sectionBeans.add(sectionBean);
        }
        return sectionBeans;
    }
}
