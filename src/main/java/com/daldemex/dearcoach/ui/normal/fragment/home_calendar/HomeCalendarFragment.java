/*
 * Shows a month calendar of plan marks for one selected student and, under it, the list of plans
 * for the chosen day. Every reload goes through getStudentCalendar: a day selection, the today
 * button, the student picker result, resume, unhiding, a delete or an event-bus refresh. Its
 * response goes to the presenter's formatCalendarDataV2, whose result reaches getCalendarData.
 * That method marks the calendar and then loads the day's plans through onGetPlan into the
 * adapter. The selected student's uid and name live in static ConstIntent fields shared with other
 * screens, and the selected day lives in the static date field, so all requests read that shared
 * state.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_calendar;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.dto.IndoorStudentListDTO;
import com.daldemex.dearcoach.ui.normal.activity.student_list.StudentListActivity;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.TrainDataDetailActivity;
import com.daldemex.dearcoach.ui.normal.activity.train_detail.TrainDetailActivity;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.TrainDetailsDataActivity;
import com.daldemex.libbase.base.MVPBaseFragment;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstIntent;
import com.daldemex.libbase.param.ConstPermission;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.PlanRes;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.EventBusUtil;
import com.daldemex.libbase.utils.PermissionDialog;
import com.daldemex.libbase.utils.PermissionUtil;
import com.daldemex.libbase.view.TopTipsView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCalendarFragment extends MVPBaseFragment<HomeCalendarContract.View, HomeCalendarPresenter> implements HomeCalendarContract.View {

    /**
     * Selected day as returned by ConvertUtil.stringToDate. It is static, so it outlives this
     * fragment and is used for calendar, plan and add-plan requests. It is set to today in
     * initParam and reassigned on each calendar selection.
     */
    private static Long date;

    @BindView(R.id.tv_date_plan_frag)
    TextView dateTv;

    @BindView(R.id.tv_today_plan)
    ImageView todayIv;

    private ImageView addIv;

    private ImageView emptyAddIv;

    /**
     * Today's year, month and day are captured once when the fragment is built and never updated
     * afterwards. The month adds one because Calendar.MONTH counts from zero, so the fourth month
     * gives 4.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);

    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);


    @BindView(R.id.tv_select_student_plan)
    TextView selectTv;

    /**
     * Last plan response that came back with code 200. It is null until the first one arrives, and
     * item clicks and long presses index into its data list.
     */
    private PlanRes planRes;

    private PlanAdapter adapter;

    private TextView emptyTrainTv, headerTrainTv;

    /**
     * The last day picked in the calendar view; all three stay 0 until the first selection. With
     * 0,0,0 the long-press check in isBeforeToday returns false, so no delete dialog appears
     * before a day is picked.
     */
    private int mYear = 0;

    private int mMonth = 0;

    private int mDay = 0;

    private TextView emptyTipsTv;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.rv_plan)
    RecyclerView recyclerView;

    @BindView(R.id.tl_plan_frag)
    Toolbar toolbar;

    private List<IndoorStudentListDTO.DataBean> indoorStudentList = new ArrayList<>();

    @Override
    protected void initParam() {
        // Builds the date text with no zero padding for month or day, matching the format used for
        // calendar selections.
        date = ConvertUtil.stringToDate(year + "-" + month + "-" + day);
    }

    @Override
    protected void initFvb(View parent) {
        ButterKnife.bind(this, parent);

    }

    @Override
    protected void initView() {
        dateTv.setText(year + "年" + month + "月");

        // Inflated without a parent because the adapter attaches both views itself; their child
        // views are looked up only after inflation, just below.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.plan_empty_item, null);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.plan_header_view, null);

        adapter = new PlanAdapter(R.layout.plan_view_item);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.addHeaderView(headerView);

        addIv = headerView.findViewById(R.id.iv_add_header_plan);

        emptyAddIv = emptyView.findViewById(R.id.iv_add_empty_plan);

        emptyTipsTv = emptyView.findViewById(R.id.tv_calendar_empty_tips);

        emptyTrainTv = emptyView.findViewById(R.id.tv_plan_empty_train_data);

        headerTrainTv = headerView.findViewById(R.id.tv_plan_header_train_data);

        // The calendar opens on today, so the jump-to-today button starts hidden and appears only
        // once another day is selected.
        todayIv.setVisibility(View.GONE);

        // Add buttons in both the header and the empty view follow the same today-or-later rule as
        // a calendar selection.
        if (isBeforeToday(year, month, day)) {
            addIv.setVisibility(View.VISIBLE);
            emptyAddIv.setVisibility(View.VISIBLE);
        } else {
            addIv.setVisibility(View.GONE);
            emptyAddIv.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the toolbar down by the status bar height so its content is not drawn under the
        // status bar.
        params.topMargin = BarUtils.getStatusBarHeight();
        toolbar.setLayoutParams(params);
    }

    @Override
    protected void initListener() {


        // Loads today's plans by passing today's date directly; the stored date field is not
        // changed here.
        todayIv.setOnClickListener(v -> {
            calendarView.scrollToCalendar(year, month, day);
            getStudentCalendar(ConvertUtil.stringToDate(year + "-" + month + "-" + day));
        });

        // A long press opens the delete dialog only when three conditions hold: the plan has a
        // nonzero pid, the last picked day is today or later, and the plan's status is 1. It
        // returns true only when the dialog is shown, so the long press is consumed only then.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {


            if (planRes.getData().get(position).getPid() != 0) {

                if (isBeforeToday(mYear, mMonth, mDay)) {

                    if (planRes.getData().get(position).getStatus() == 1) {

                        // The negative button runs the delete and the positive button only closes
                        // the dialog.
                        new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                                .title("确定删除?")
                                .content("删除计划")
                                .negativeText("确定")
                                .onNegative((dialog1, which) -> {
                                    dialog1.dismiss();

                                    deletePlan(position, planRes.getData().get(position).getPid());

                                })
                                .positiveText("取消")
                                .onPositive((dialog1, which) -> {
                                    dialog1.dismiss();


                                })
                                .show();

                        return true;
                    } else {
                        return false;
                    }


                } else {
                    return false;
                }

            } else {

                return false;
            }

        });

        // throttleFirst drops further taps within one second of the first. AddPlan and
        // Add_Plan_Date are stored in ConstIntent before the event is sent, so whoever handles
        // ADD_PLAN can read them.
        RxView.clicks(addIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    if (!String.valueOf(ConstIntent.Add_Plan_Uid).equals("")) {

                        ConstIntent.AddPlan = true;
                        ConstIntent.Add_Plan_Date = date;

                        // 10086: request to add a plan for the selected date
                        EventBusUtil.getInstance().sendEvent(new EventBusBean<>(ConstEventBus.ADD_PLAN));

                    } else {
                        ToastUtils.showShort("请先添加学员");
                    }

                });


        RxView.clicks(emptyAddIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {

                    if (!String.valueOf(ConstIntent.Add_Plan_Uid).equals("")) {

                        ConstIntent.AddPlan = true;
                        ConstIntent.Add_Plan_Date = date;

                        EventBusUtil.getInstance().sendEvent(new EventBusBean<>(ConstEventBus.ADD_PLAN));
                    } else {
                        ToastUtils.showShort("请先添加学员");
                    }

                });


        // The empty-view and header links open the same training-data screen with the currently
        // selected student's name and uid.
        RxView.clicks(emptyTrainTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {

                    Intent intent = new Intent(mContext, TrainDataDetailActivity.class);

                    intent.putExtra("Student_Name", ConstIntent.Add_Plan_Name);

                    intent.putExtra("", ConstIntent.Add_Plan_Uid);

                    mContext.startActivity(intent);

                });

        RxView.clicks(headerTrainTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {

                    Intent intent = new Intent(mContext, TrainDataDetailActivity.class);

                    intent.putExtra("Student_Name", ConstIntent.Add_Plan_Name);

                    intent.putExtra("", ConstIntent.Add_Plan_Uid);

                    mContext.startActivity(intent);

                });

        // Request code 1 is the one onActivityResult checks, together with result code 2.
        selectTv.setOnClickListener(v -> startActivityForResult(new Intent(mContext, StudentListActivity.class), 1));

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

                // Kept for the long-press check, which runs later outside this callback.
                mYear = calendar.getYear();

                mMonth = calendar.getMonth();

                mDay = calendar.getDay();

                dateTv.setText(mYear + "年" + mMonth + "月");

                // The today button is hidden only while today itself is selected.
                if (isToday(calendar.getYear(), calendar.getMonth(), calendar.getDay())) {
                    todayIv.setVisibility(View.GONE);
                } else {
                    todayIv.setVisibility(View.VISIBLE);
                }

                if (isBeforeToday(calendar.getYear(), calendar.getMonth(), calendar.getDay())) {
                    addIv.setVisibility(View.VISIBLE);
                    emptyAddIv.setVisibility(View.VISIBLE);
                } else {
                    addIv.setVisibility(View.GONE);
                    emptyAddIv.setVisibility(View.GONE);
                }

                // The shared date is updated before the request, so later refreshes (resume,
                // events, deletes, student changes) reload this same day.
                date = ConvertUtil.stringToDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());

                getStudentCalendar(date);
            }
        });

        // Plans with status 1 open the workout screen by wid. Any other status goes through the
        // file-permission check to the recorded training data by did.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            if (planRes.getData().get(position).getStatus() == 1) {
                startActivity(new Intent(getActivity(), TrainDetailActivity.class).putExtra("Workout_Id", planRes.getData().get(position).getWid()).putExtra("Workout_Name", planRes.getData().get(position).getName()));
            } else {
                readTrainDetails(position);
            }

        });

    }

    @Override
    protected void initData() {

        // Read now: a calendar answer for the tapped student clears the flag before this list may
        // answer.
        final boolean fromStu = ConstIntent.Add_Plan_FromStu;
        // The student list decides the default student before the first calendar request is sent.
        RequestUtil.requestGet(ConstUrl.URL_Indoor_Student_List(), CacheMode.FIRST_CACHE_THEN_REQUEST, new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);

                IndoorStudentListDTO studentListDTO = mGson.fromJson(response.body(), IndoorStudentListDTO.class);

                // On a non-200 code, an error tip with the code is shown and the label falls back
                // to the no-student text; no calendar request follows.
                if (studentListDTO.getCode() != 200) {
                    mTopTips.setText(TopTipsView.TipsIconType.Error, "请求失败：" + studentListDTO.getCode()).showTips();
                    getStudentsV2("", mActivity.getString(R.string.no_student));
                } else {

                    // The raw body is kept in ConstIntent so other screens can reuse the list
                    // without asking again.
                    ConstIntent.Indoor_Student_List_DTO = response.body();

                    indoorStudentList = studentListDTO.getData();

                    if (indoorStudentList.size() > 0) {

                        // The first student in the list becomes the default selection, unless the
                        // tab was opened for a student tapped on the students tab.
                        if (!fromStu) {
                            ConstIntent.Add_Plan_Uid = indoorStudentList.get(0).getUid();

                            getStudentsV2(indoorStudentList.get(0).getUid() + "", indoorStudentList.get(0).getName());
                        } else
                            getStudentsV2(String.valueOf(ConstIntent.Add_Plan_Uid), ConstIntent.Add_Plan_Name);

                        // Requests the calendar for the selected student directly; its result reaches
                        // getCalendarData through the presenter.
                        RequestUtil.requestGet(ConstUrl.URL_Indoor_Single_Student_Calendar(date, ConstIntent.Add_Plan_Uid), new StringCallBack() {
                            @Override
                            public void onSuccess(int id, Response<String> response) {
                                super.onSuccess(id, response);

                                mPresenter.formatCalendarDataV2(mActivity, response.body(), String.valueOf(ConstIntent.Add_Plan_Uid));

                            }
                        });

                    } else {
                        // An empty list leaves the calendar unrequested and shows the no-student
                        // text.
                        getStudentsV2("", mActivity.getString(R.string.no_student));
                    }
                }
            }
        });

    }

    @Override
    protected void initOnResume() {
        super.initOnResume();

        // Reloads on every resume with the stored day, so changes made on other screens show up.
        getStudentCalendar(date);

    }

    @Override
    protected void initOnHiddenChanged(boolean hidden) {
        super.initOnHiddenChanged(hidden);

        // Reloads only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            getStudentCalendar(date);
        }
    }

    private void readTrainDetails(int position) {
        // Opens the training data only after file permissions are granted. A permanent denial
        // sends the user to the app settings dialog, and any other denial asks again through
        // PermissionUtil.
        PermissionUtils.permission(ConstPermission.FILE_PERMISSION_LIST)
                .rationale(PermissionDialog::showRationaleFileDialog)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        // position is captured from the click, so it indexes whatever planRes
                        // holds when the permission answer arrives.
                        startActivity(new Intent(getActivity(), TrainDetailsDataActivity.class)
                                .putExtra("Train_Data_Details_Did_Did_Did",
                                        planRes.getData().get(position).getDid())
                                .putExtra("Train_Data_Details_Name",
                                        planRes.getData().get(position).getName()));

                    }

                    @Override
                    public void onDenied(@NonNull List<String> permanentDenied,
                                         @NonNull List<String> denied) {
                        if (!permanentDenied.isEmpty()) {
                            PermissionDialog.showOpenAppSettingDialog("请允许开启文件存储权限");
                        } else {
                            PermissionUtil.applyForFilePermission(ConstPermission.FILE_PERMISSION_LIST);
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Posts the delete for pid. On code 200 the row is removed at once and the calendar is
     * reloaded, so the day's marks reflect the deletion. Any other code shows a retry toast, and a
     * body that is not JSON is only printed.
     */
    private void deletePlan(int position, int pid) {
        RequestUtil.requestPost(ConstUrl.Del_Plan(pid), null, null, new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("code") == 200) {
                        ToastUtils.showShort("删除成功!");
                        adapter.remove(position);

                        getStudentCalendar(date);
                    } else {
                        ToastUtils.showShort("发生错误，请重试！");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Compares with the today fields fixed at construction, not with the current clock.
     */
    private boolean isToday(int year, int month, int day) {
        return year == HomeCalendarFragment.this.year &&
                month == HomeCalendarFragment.this.month &&
                day == HomeCalendarFragment.this.day;
    }

    // true for today and any later date
    private boolean isBeforeToday(int year, int month, int day) {

        // Compares year first, then month, then day. Taking today as month 6 day 15 of the current
        // year, month 6 day 14 gives false, month 6 day 15 gives true, and month 7 of any day
        // gives true.
        if (year < HomeCalendarFragment.this.year) {
            return false;
        } else if (year == HomeCalendarFragment.this.year) {
            if (month < HomeCalendarFragment.this.month) {
                return false;
            } else if (month == HomeCalendarFragment.this.month) {
                return day >= HomeCalendarFragment.this.day;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    /**
     * Uses the uid currently in ConstIntent and the date passed in. The result is not applied here
     * but handed to the presenter, which leads on to getCalendarData.
     */
    private void getStudentCalendar(long date) {
        RequestUtil.requestGet(ConstUrl.URL_Indoor_Single_Student_Calendar(date, ConstIntent.Add_Plan_Uid), new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);

                mPresenter.formatCalendarDataV2(mActivity, response.body(), String.valueOf(ConstIntent.Add_Plan_Uid));

            }
        });
    }

    @Override
    public void onEventBus_ASYNC(EventBusBean event) {
        super.onEventBus_ASYNC(event);

        // Refresh_Plan reloads the stored day. StudentToCalendarRefresh also updates the label,
        // because the selected student was changed elsewhere in ConstIntent.
        switch (event.getCode()) {
            case ConstEventBus.Refresh_Plan:

                getStudentCalendar(date);

                break;
            case ConstEventBus.StudentToCalendarRefresh:

                getStudentCalendar(date);

                selectTv.setText(ConstIntent.Add_Plan_Name);

                break;
        }

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home_calendar;
    }

    @Override
    protected void initRoot() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.i("requestCode:" + requestCode);
        LogUtils.i("resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of 2 for request 1, with data attached, switches the student.
        if (requestCode == 1 && resultCode == 2) {

            if (data != null) {

                // The picker puts the chosen student in the Student_Info extra as a serialized
                // DataBean.
                IndoorStudentListDTO.DataBean bean = (IndoorStudentListDTO.DataBean) data.getSerializableExtra("Student_Info");

                selectTv.setText(bean.getName());

                // The shared name and uid are updated before the reload, because
                // getStudentCalendar reads the uid from ConstIntent.
                ConstIntent.Add_Plan_Name = bean.getName();
                ConstIntent.Add_Plan_Uid = bean.getUid();

                // The reload uses the stored day, and only afterwards does the calendar view
                // scroll back to today.
                getStudentCalendar(date);

                calendarView.scrollToCalendar(year, month, day);

            }


        }
    }


    /**
     * Hands the raw JSON to the presenter's formatCalendarData with the shared uid, not the uid
     * argument, then updates the label. The empty-view tip depends on whether the name equals the
     * literal no-student text.
     */
    @Override
    public void getStudents(String JsonStr, String uid, String name) {

        mPresenter.formatCalendarData(mActivity, JsonStr, String.valueOf(ConstIntent.Add_Plan_Uid));

        selectTv.setText(name);

        if (name.equals("暂无学员")) {
            emptyTipsTv.setText(getResources().getString(R.string.empty_plan_tips));
        } else {
            emptyTipsTv.setText(getString(R.string.empty_tips_no_plan));
        }

    }


    /**
     * Only updates the label and the empty-view tip; unlike getStudents it sends nothing to the
     * presenter. Resources are read through mActivity.
     */
    public void getStudentsV2(String uid, String name) {

        selectTv.setText(name);

        if (name.equals("暂无学员")) {
            emptyTipsTv.setText(mActivity.getResources().getString(R.string.empty_plan_tips));
        } else {
            emptyTipsTv.setText(mActivity.getString(R.string.empty_tips_no_plan));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the old marks first so days marked for a previously selected student do not stay
     * marked, then loads plans for the stored day. Add_Plan_FromStu is reset after the first
     * calendar answer, so a later initData picks the first student again.
     */
    @Override
    public void getCalendarData(HashMap map, String uid) {

        calendarView.clearSchemeDate();

        calendarView.setSchemeDate(map);

        long currentTime = date;

        onGetPlan(uid, currentTime);

        ConstIntent.Add_Plan_FromStu = false;

    }

    private void onGetPlan(String uid, long currentTime) {
        // Fetches the plans for the given uid and day. On a non-200 code the list and planRes are
        // left as they were and only a toast is shown.
        RequestUtil.requestGet(ConstUrl.URL_TODAY_SPORT(uid, currentTime), new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);

                PlanRes res = new Gson().fromJson(response.body(), PlanRes.class);

                // planRes is replaced only with a list that the adapter shows, as item clicks
                // index it.
                if (res.getCode() == 200) {
                    planRes = res;
                    // The raw plan JSON is kept in ConstIntent for use outside this fragment.
                    ConstIntent.Plan_String = response.body();
                    adapter.setNewData(planRes.getData());
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showShort("出现错误 ，请重试！");
                }

            }
        });
    }

}
