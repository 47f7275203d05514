/*
 * Shows a horizontal, snapping chart of training time per period, with a label for the selected
 * entry. setNewData builds one entry per day, week, month or year between two timestamps, fills
 * gaps with empty entries, selects the last entry and scrolls to the end. Snapping to an entry
 * selects it and reports it through the listener. Snapping to the first entry asks the listener
 * for older data, at most once per second, while its period starts after the page start date;
 * setData then prepends that data. setListener must be called before any data arrives or any snap
 * occurs.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.adapter.DataChartAdapter;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataChartRes;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.TimeUtil;
import com.daldemex.libbase.view.FixLinearSnapHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DataTopView extends ConstraintLayout {
    /**
     * Lower bound, in seconds, for loading older data; set through setPageStartDate.
     */
    private long PageStartDate = 0;
    /**
     * Start, in seconds, of the earliest range loaded; passed back in onContinue.
     */
    private long dataStartTime = 0;
    private String dataType;
    private Resources mResources;
    private RecyclerView rvList;
    private FixLinearSnapHelper fixLinearSnapHelper;
    private DataChartAdapter adapter;
    private TextView tvTime;
    //滚动监听
    private DataTopViewListener listener;
    private List<DataChartRes.InfoBean> infoBeanList;
    /**
     * Captured when the throttled stream below is subscribed; calling onNext on it triggers
     * onContinue.
     */
    private ObservableEmitter<Object> observableEmitter;

    public DataTopView(Context context) {
        this(context, null);
    }

    public DataTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_activity_spinning_train_data_detail_data_top, this, true);
        mResources = context.getResources();

        tvTime = findViewById(R.id.tv_chart_tss);
        rvList = findViewById(R.id.rv_chart_list);

        // Must run before the snap listener is registered below, since it creates
        // fixLinearSnapHelper and the adapter.
        initRvList();

        // throttleFirst passes the first event and drops any others within the next second, so
        // repeated snaps to the first entry cause one onContinue. The result is delivered on the
        // main thread.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> observableEmitter = emitter)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    listener.onContinue(dataStartTime, dataType);
                });

        fixLinearSnapHelper.setOnSnapListener(position -> {
            //回调当前的item位置
            if (ObjectUtils.isEmpty(infoBeanList) || position < 0 || position > infoBeanList.size() - 1) {
                return;
            }

            listener.onScrollIndex(dataType, infoBeanList.get(position));

            int size = infoBeanList.size();
            // Clears every selection before marking the snapped entry, so exactly one entry is
            // selected.
            for (int i = 0; i < size; i++) {
                infoBeanList.get(i).setSelect(false);
            }

            infoBeanList.get(position).setSelect(true);
            // The label shows time divided by 60 and floored to a whole number: 150 gives 2.
            tvTime.setText(ConvertUtil.convertNum(infoBeanList.get(position).getTime() / 60.0, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.floor));
            adapter.notifyDataSetChanged();

            // Only the first entry can ask for more. Its period starts at the day start of
            // dataStartTime; if that midnight is later than PageStartDate, older periods remain
            // and a load is requested.
            if (position == 0) {
                Date date = new Date();
                date.setTime(dataStartTime * 1000);
                long time = TimeUtil.getDayStartTime(date).getTime() / 1000;

                if (time > PageStartDate) {
                    observableEmitter.onNext("11");
                }
            }
            try {
                LogUtils.json(new Gson().toJson(infoBeanList.get(position)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setNewData(String type, long endTime, long startTime, List<DataChartRes.InfoBean> list) {
        infoBeanList = new ArrayList<>();
        this.dataType = type;
        this.dataStartTime = startTime;
        //startTime, 我需要计算出所有日期
        //遍历出日期并和list对比，有就是用，没有就是用空的对象

        LogUtils.i(endTime);
        LogUtils.i(startTime);
        LogUtils.i(list);
        infoBeanList = onGetAllInfoBeanList(type, endTime, startTime, list);

        int size = infoBeanList.size();
        // Assumes the range yields at least one entry; an empty result makes index size - 1
        // negative and throws.
        infoBeanList.get(infoBeanList.size() - 1).setSelect(true);
        tvTime.setText(ConvertUtil.convertNum(infoBeanList.get(size - 1).getTime() / 60.0, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.floor));
        onSetAdapterMaxTss();
        LogUtils.json(new Gson().toJson(infoBeanList));
        adapter.setDateType(dataType);
        adapter.setNewData(infoBeanList);
        // The header is at adapter position 0, so position size + 1 is the footer and the view
        // starts scrolled to the last entry.
        rvList.scrollToPosition(infoBeanList.size() + 1);
        listener.onScrollIndex(type, infoBeanList.get(size - 1));
    }

    /**
     * 添加历史数据
     */
    public void setData(long endTime, long startTime, List<DataChartRes.InfoBean> list) {
        this.dataStartTime = startTime;
        // Builds the older range with the current period type; this.infoBeanList must already hold
        // data from setNewData.
        List<DataChartRes.InfoBean> infoBeanList = onGetAllInfoBeanList(dataType, endTime, startTime, list);
        //这一段有个日期回尝试拼接重复,要去掉
        int infoBeanListSize = infoBeanList.size();
        DataChartRes.InfoBean historyInfoBeanLast = infoBeanList.get(infoBeanListSize - 1);
        DataChartRes.InfoBean InfoBeanListFirst = this.infoBeanList.get(0);
        // The older range can end on the same date the loaded list starts with. Dropping that
        // entry keeps dates unique: if both hold period P, P appears once.
        if (historyInfoBeanLast.getStrCurrentDate().equals(InfoBeanListFirst.getStrCurrentDate())) {
            infoBeanList.remove(infoBeanListSize - 1);
        }
        this.infoBeanList.addAll(0, infoBeanList);

        onSetAdapterMaxTss();

        adapter.notifyDataSetChanged();
        // Scrolls by the number of prepended entries, so the view stays near the entries shown
        // before the insert instead of jumping to the start.
        rvList.scrollToPosition(infoBeanList.size() + 3);
    }

    public void setPageStartDate(long start) {
        this.PageStartDate = start;
    }

    private void initRvList() {
        // Half of what remains after subtracting dimension dp_150_750 from the screen width; for
        // example, 1080 and 300 give 390 px. Header and footer spacers of this width let the first
        // and last entries snap to the center.
        int paddingStartEnd = (int) ((ScreenUtils.getScreenWidth() - mResources.getDimension(R.dimen.dp_150_750)) / 2);
        View viewStart = View.inflate(getContext(), R.layout.header_spinning_adapter_riding_data, null);
        View vHeaderStart = viewStart.findViewById(R.id.v_header);
        RelativeLayout.LayoutParams startLayoutParams = (RelativeLayout.LayoutParams) vHeaderStart.getLayoutParams();
        startLayoutParams.width = paddingStartEnd;
        vHeaderStart.setLayoutParams(startLayoutParams);

        View viewEnd = View.inflate(getContext(), R.layout.header_spinning_adapter_riding_data, null);
        View vHeaderEnd = viewEnd.findViewById(R.id.v_header);
        RelativeLayout.LayoutParams endLayoutParams = (RelativeLayout.LayoutParams) vHeaderStart.getLayoutParams();
        endLayoutParams.width = paddingStartEnd;
        vHeaderEnd.setLayoutParams(endLayoutParams);

        adapter = new DataChartAdapter(getContext(), mResources);
        // The header is adapter position 0 and the footer is the last position, which the scroll
        // positions elsewhere rely on.
        adapter.addHeaderView(viewStart, 0, 0);
        adapter.setHeaderViewAsFlow(true);
        adapter.addFooterView(viewEnd, 0, 0);
        adapter.setFooterViewAsFlow(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        fixLinearSnapHelper = new FixLinearSnapHelper();
        fixLinearSnapHelper.attachToRecyclerView(rvList);
        rvList.setAdapter(adapter);
    }

    private List<DataChartRes.InfoBean> onGetAllInfoBeanList(String type, long endTime, long startTime, List<DataChartRes.InfoBean> list) {
        LogUtils.i(endTime);
        LogUtils.i(startTime);
        Date endDate = new Date();
        // Timestamps are in seconds; both ends are cut back to the start of their day before
        // periods are listed.
        endDate.setTime(endTime * 1000);
        Date end = TimeUtil.getDayStartTime(endDate);

        Date startDate = new Date();
        startDate.setTime(startTime * 1000);
        Date start = TimeUtil.getDayStartTime(startDate);
        List<Date> dates = new ArrayList<>();
        // An unknown type leaves dates empty, so the result is an empty list.
        switch (type) {
            case "d":
                dates = TimeUtil.getAllDays(start, end);
                break;
            case "w":
                try {
                    Calendar rightNow = Calendar.getInstance(Locale.CHINESE);

                    rightNow.setTime(start);
                    // Weekly ranges use end-of-day times on both ends instead of day starts.
                    rightNow.set(Calendar.HOUR_OF_DAY, 23);
                    rightNow.set(Calendar.MINUTE, 59);
                    rightNow.set(Calendar.SECOND, 59);

                    Calendar end2 = Calendar.getInstance(Locale.CHINESE);
                    end2.setTime(end);
                    end2.set(Calendar.HOUR_OF_DAY, 23);
                    end2.set(Calendar.MINUTE, 59);
                    end2.set(Calendar.SECOND, 59);
                    LogUtils.i(rightNow.getTime().toString());
                    LogUtils.i(end2.getTime().toString());
                    dates = TimeUtil.getAllWeekDays(rightNow.getTime(), end2.getTime());
                    LogUtils.i(dates.size());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "m":
                dates = TimeUtil.getAllMonthDays(start, end);
                break;
            case "y":
                dates = TimeUtil.getAllYearDays(start, end);
                break;
        }
        List<DataChartRes.InfoBean> newList = new ArrayList<>();

        int size = dates.size();
        for (int i = 0; i < size; i++) {
            DataChartRes.InfoBean InfoBeanNew = new DataChartRes.InfoBean();
            // Each period gets a yyyy-MM-dd key. An entry from list with the same key replaces the
            // placeholder; otherwise the empty bean stays. The inner loop takes the first match,
            // so later duplicates in list are ignored.
            InfoBeanNew.setStrCurrentDate(TimeUtil.getDateStr(dates.get(i), "yyyy-MM-dd"));
            if (list != null) {
                int size2 = list.size();
                for (int j = 0; j < size2; j++) {
                    DataChartRes.InfoBean InfoBeanOld = list.get(j);
                    if (InfoBeanOld.getStrCurrentDate().equals(InfoBeanNew.getStrCurrentDate())) {
                        InfoBeanNew = InfoBeanOld;
                        break;
                    }
                }
            }

            newList.add(InfoBeanNew);
        }

        return newList;
    }

    private void onSetAdapterMaxTss() {
        double max = 0;
        for (DataChartRes.InfoBean bean : infoBeanList) {
            // The largest time across all entries, or 0 if none is positive, is passed to the
            // adapter.
            if (max < bean.getTime()) {
                max = bean.getTime();
            }
        }
        adapter.setMaxTime(max);
    }

    public void setListener(DataTopViewListener listener) {
        this.listener = listener;
    }

    /**
     * onScrollIndex reports the selected entry; onContinue asks for data older than startTime.
     */
    public interface DataTopViewListener {
        void onScrollIndex(String type, DataChartRes.InfoBean itemBean);

        void onContinue(long startTime, String dateType);
    }
}
