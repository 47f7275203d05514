/*
 * Shows a sideways-scrolling, snapping chart in which each slot stands for one day, week, month or
 * year, plus a TSS label for the selected slot. setNewData builds a gap-free slot list from the
 * server entries and selects the newest slot. Each snap moves the selection and reports the chosen
 * entry to the listener. Snapping to the oldest slot sends a throttled request through an Rx
 * stream, which calls onContinue, while the start day is still later than the page start date.
 * setData then puts the earlier slots in front. setListener must be called before data is set or
 * the list is scrolled, because every listener call is unguarded.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.adapter.DataChartAdapter;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataChartRes;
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataTopView extends ConstraintLayout {

    private TextView tvTss;
    
    /**
     * Held because initRvList needs a dimension before the view is fully set up.
     */
    private Resources mResources;
    
    private RecyclerView rvList;
    
    /**
     * Captured when the Rx stream in initRootView subscribes. Each onNext on it is one request for
     * older data.
     */
    private ObservableEmitter<Object> observableEmitter;
    
    /**
     * In epoch seconds. Older pages are requested only while the day start of dataStartTime is
     * later than this value.
     */
    private long PageStartDate = 0;
    
    /**
     * In epoch seconds, and replaced by both setNewData and setData. It marks the oldest loaded
     * point and is passed to onContinue.
     */
    private long dataStartTime = 0;
    
    private DataChartAdapter adapter;
    
    private DataTopViewListener listener;

    /**
     * Ordered oldest first, with one entry per time slot from onGetAllInfoBeanList, and exactly
     * one entry marked selected after setNewData or a snap.
     */
    private List<DataChartRes.InfoBean> infoBeanList;

    /**
     * One of "d", "w", "m" or "y", set only by setNewData. setData reuses it, so setNewData has to
     * run first.
     */
    private String dataType;
    
    private FixLinearSnapHelper fixLinearSnapHelper;

    public DataTopView(Context context) {
        this(context, null);
    }

    public DataTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_activity_train_data_detail_data_top, this, true);
        
        mResources = context.getResources();
        
        tvTss = findViewById(R.id.tv_chart_tss);
        rvList = findViewById(R.id.rv_chart_list);
        
        // initRvList has to run before initRootView, because initRootView registers on
        // fixLinearSnapHelper, which initRvList creates; the other order would throw a
        // NullPointerException.
        initRvList();
        
        initRootView();
        
    }

    private void initRootView() {
        // The subscription starts at once. throttleFirst passes only the first request in each
        // one-second window, so repeated snaps to slot 0 ask for one page. The subscriber ignores
        // the emitted value and reads dataStartTime and dataType on the main thread when the
        // request is delivered.
        Observable.create((ObservableOnSubscribe<Object>) observableEmitter -> this.observableEmitter = observableEmitter)
                  .throttleFirst(1, TimeUnit.SECONDS)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(o -> listener.onContinue(dataStartTime, dataType));

        fixLinearSnapHelper.setOnSnapListener(position -> {
            if (!ObjectUtils.isEmpty(infoBeanList)) {
                // Snap positions outside the list's index range are ignored.
                if (position >= 0 && position <= infoBeanList.size() - 1) {

                    // The listener receives the entry before the selection flags change.
                    listener.onScrollIndex(dataType, infoBeanList.get(position));

                    int size = infoBeanList.size();
                    // Every flag is cleared before the new one is set, so exactly one slot is
                    // highlighted and the adapter redraws from these flags.
                    for (int i = 0; i < size; i++) {
                        infoBeanList.get(i).setSelect(false);
                    }
                    infoBeanList.get(position).setSelect(true);
                    tvTss.setText(ConvertUtil.convertNum(infoBeanList.get(position).getTss(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                    adapter.notifyDataSetChanged();

                    // Position 0 is the oldest loaded slot, so reaching it means the user has
                    // scrolled to the start of the data.
                    if (position == 0) {
                        //加载更加多数据
                        Date date = new Date();
                        // Stored times are seconds, and Date needs milliseconds.
                        date.setTime(dataStartTime * 1000);
                        long beginThisDate = TimeUtil.getDayStartTime(date).getTime() / 1000;
                        // With a day start of 1000 and a PageStartDate of 500, a request is sent.
                        // Once the day start is 500 or earlier, no more requests are sent.
                        if (beginThisDate > PageStartDate) {
                            observableEmitter.onNext("11");
                        }
                    }
                    // Logging is kept apart in its own try, so a serialization failure cannot
                    // interrupt snap handling.
                    try {
                        LogUtils.json(new Gson().toJson(infoBeanList.get(position)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Replaces the whole chart with one range. beginThisDate and dataStartTime are epoch seconds,
     * and list may lack some slots, which are filled with empty entries.
     */
    public void setNewData(String dataType, long beginThisDate, long dataStartTime, List<DataChartRes.InfoBean> list) {

        LogUtils.json(new Gson().toJson(list));
        
        infoBeanList = new ArrayList<>();

        this.dataType = dataType;
        this.dataStartTime = dataStartTime;

        infoBeanList = onGetAllInfoBeanList(dataType, beginThisDate, dataStartTime, list);

        int size = infoBeanList.size();
        // The newest slot is at the end and starts out selected. The range must produce at least
        // one slot, or the index lookup below fails.
        infoBeanList.get(infoBeanList.size() - 1).setSelect(true);
        tvTss.setText(ConvertUtil.convertNum(infoBeanList.get(size - 1).getTss(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        
        // The maximum is recomputed across the new list, so bar heights scale to the tallest slot.
        onSetAdapterMaxTss();
        
        LogUtils.json(new Gson().toJson(this.infoBeanList));
        adapter.setDateType(this.dataType);
        adapter.setNewData(this.infoBeanList);
        // The target position is past the last data index, so the list ends up scrolled to the
        // newest slot.
        rvList.scrollToPosition(this.infoBeanList.size() + 1);
        // Reports the newest slot as the initial selection, the same way a snap would.
        listener.onScrollIndex(dataType, this.infoBeanList.get(size - 1));
    }

    /**
     * Prepends an older page. Both times are epoch seconds, and the slot type comes from the last
     * setNewData call.
     */
    public void setData(long beginThisDate, long dataStartTime, List<DataChartRes.InfoBean> list) {
        
        this.dataStartTime = dataStartTime;
        
        List<DataChartRes.InfoBean> tempList = onGetAllInfoBeanList(dataType, beginThisDate, dataStartTime, list);
        DataChartRes.InfoBean tempInfoBean = tempList.get(tempList.size() - 1);
        // When the pages share a boundary slot, the new page's last date string equals the current
        // first one, so the duplicate is dropped before merging.
        if (tempInfoBean.getStrCurrentDate().equals(infoBeanList.get(0).getStrCurrentDate())) {
            tempList.remove(tempList.size() - 1);
        }
        // Inserting at index 0 keeps the list ordered oldest first. Every existing slot moves
        // right by tempList.size().
        infoBeanList.addAll(0, tempList);
        
        onSetAdapterMaxTss();
        
        adapter.notifyDataSetChanged();
        
        // The scroll target is offset by the number of prepended slots, so the view stays near the
        // slots shown before the insert.
        rvList.scrollToPosition(tempList.size() + 3);
        
    }
    
    public void setPageStartDate(long beginThisDate) {
        PageStartDate = beginThisDate;
    }

    private void initRvList() {
        // header width
        int space = (int) ((ScreenUtils.getScreenWidth() - mResources.getDimension(R.dimen.dp_150_750)) / 2);

        View headerView1 = View.inflate(getContext(), R.layout.header_adapter_riding_data, null);
        View headerV = headerView1.findViewById(R.id.v_header);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) headerV.getLayoutParams();
        layoutParams1.width = space;
        headerV.setLayoutParams(layoutParams1);

        View footerView1 = View.inflate(getContext(), R.layout.header_adapter_riding_data, null);
        View footerV = footerView1.findViewById(R.id.v_header);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) headerV.getLayoutParams();
        layoutParams2.width = space;
        footerV.setLayoutParams(layoutParams2);

        adapter = new DataChartAdapter(getContext(), mResources);
        adapter.addHeaderView(headerView1, 0, LinearLayout.HORIZONTAL);
        // Header and footer are laid out in the same horizontal row as the chart items, so the
        // spacer widths pad both ends of the scrolling row.
        adapter.setHeaderViewAsFlow(true);
        adapter.addFooterView(footerView1, 0, LinearLayout.HORIZONTAL);
        adapter.setFooterViewAsFlow(true);

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Stored in a field so that initRootView can attach the snap listener.
        fixLinearSnapHelper = new FixLinearSnapHelper();
        fixLinearSnapHelper.attachToRecyclerView(rvList);
        rvList.setAdapter(adapter);
    }

    /**
     * Lists every slot date between the day starts of the two times, stepping by dataType, and
     * makes one entry per date. Where list has an entry with the same yyyy-MM-dd string, that
     * entry is used as is. Otherwise the slot gets a new entry that carries only its date. An
     * unknown dataType, or a ParseException in the weekly case, leaves allDates empty and returns
     * an empty list.
     */
    private List<DataChartRes.InfoBean> onGetAllInfoBeanList(String dataType, long beginThisDate, long dataStartTime, List<DataChartRes.InfoBean> list) {
        LogUtils.i(beginThisDate);
        LogUtils.i(dataStartTime);
        Date date = new Date();
        date.setTime(beginThisDate * 1000);
        Date beginThisDate1 = TimeUtil.getDayStartTime(date);

        Date date1 = new Date();
        date1.setTime(dataStartTime * 1000);
        Date endDate1 = TimeUtil.getDayStartTime(date1);

        List<Date> allDates = new ArrayList<>();

        switch (dataType) {
            case "d":
                allDates = TimeUtil.getAllDays(endDate1, beginThisDate1);
                break;
            case "w":
                try {
                    // Both bounds of the weekly range are moved to the end of their day before
                    // TimeUtil lists the weeks.
                    endDate1.setHours(23);
                    endDate1.setMinutes(59);
                    endDate1.setSeconds(59);

                    beginThisDate1.setHours(23);
                    beginThisDate1.setMinutes(59);
                    beginThisDate1.setSeconds(58);
                    allDates = TimeUtil.getAllWeekDays(endDate1, beginThisDate1);
                    LogUtils.iTag("allDates", new Gson().toJson(allDates));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "m":
                allDates = TimeUtil.getAllMonthDays(endDate1, beginThisDate1);
                break;
            case "y":
                allDates = TimeUtil.getAllYearDays(endDate1, beginThisDate1);
                break;
        }

        List<DataChartRes.InfoBean> tempList = new ArrayList<>();
        for (int i = 0, size = allDates.size(); i < size; i++) {
            DataChartRes.InfoBean infoBean = new DataChartRes.InfoBean();
            // This string is the join key against the server entries and against infoBeanList in
            // setData.
            infoBean.setStrCurrentDate(TimeUtil.getDateStr(allDates.get(i), "yyyy-MM-dd"));

            if (list != null) {
                for (int j = 0, size2 = list.size(); j < size2; j++) {
                    DataChartRes.InfoBean tempBean = list.get(j);
                    // Only the first match counts. A later entry in list with the same date is
                    // never used.
                    if (tempBean.getStrCurrentDate().equals(infoBean.getStrCurrentDate())) {
                        infoBean = tempBean;
                        break;
                    }
                }
            }
            tempList.add(infoBean);
        }
        return tempList;
    }

    /**
     * Starts from 0, so an empty list or one with no positive TSS gives a max of 0. For 30, 85 and
     * 40 the max is 85.
     */
    private void onSetAdapterMaxTss() {
        double maxTss = 0D;
        for (DataChartRes.InfoBean temp : infoBeanList) {
            if (maxTss < temp.getTss()) {
                maxTss = temp.getTss();
            }
        }
        adapter.setMaxTss(maxTss);
    }

    public void setListener(DataTopViewListener listener) {
        this.listener = listener;
    }
    
    /**
     * onScrollIndex fires after setNewData and after every in-range snap. onContinue asks for
     * slots older than dataStartTime, and setData is the method that puts them in front.
     */
    public interface  DataTopViewListener{
        void onScrollIndex(String dataType, DataChartRes.InfoBean infoBean);
        void onContinue(long dataStartTime, String dataStr);
    }
    
}
