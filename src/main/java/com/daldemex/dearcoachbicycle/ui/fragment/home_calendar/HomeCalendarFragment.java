/*
 * Shows a week-strip calendar above a list of one student's riding records for a day, and lets the
 * user pick a student or open a record. The static date holds the selected day. Selecting a day,
 * changing month, resuming or becoming visible again calls onGetData with a day. Responses go to
 * the presenter. Its view callbacks getStudents and getCalendarData set the student and redraw the
 * calendar marks, and getCalendarData then fills the list through onGetPlan for date.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details.BicycleDataDetailsActivity;
import com.daldemex.dearcoachbicycle.ui.activity.student_list.StudentListActivity;
import com.daldemex.dearcoachbicycle.ui.fragment.home_calendar.bean.SpinningRecordRes;
import com.daldemex.libbase.base.MVPBaseFragment;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstPermission;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.StudentListRes;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.PermissionDialog;
import com.daldemex.libbase.utils.PermissionUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HomeCalendarFragment extends MVPBaseFragment<HomeCalendarContract.View, HomeCalendarPresenter> implements HomeCalendarContract.View {
    @BindView(R.id.rv_plan)
    RecyclerView recyclerView;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_select_student_plan)
    TextView btnSelectStu;
    @BindView(R.id.tv_today_plan)
    ImageView btnToNowDay;
    @BindView(R.id.tv_date_plan_frag)
    TextView tvDate;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    private SpinningRecordAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Today's date, read once when the fragment is created; month gets +1 because Calendar.MONTH
     * counts from 0, so January is stored as 1. isToday and the today button use these values, so
     * they do not move past midnight while the fragment lives.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int day = Calendar.getInstance().get(Calendar.DATE);
    /**
     * Uid of the chosen student. It is 0 until getStudents or the student list result sets it, and
     * it goes to formatCalendarData as a string.
     */
    private int studentUid = 0;
    /**
     * Static, so every instance of this fragment shares the selected day and it outlives
     * recreation within the process; it is null until initParam runs.
     */
    private static Long date;
    private TextView emptyTipsTv;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_bicycle_home_calendar;
    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initParam() {
        // The string has no zero padding: month 3 and day 7 give "-3-7", and that is the form
        // stringToDate receives.
        date = ConvertUtil.stringToDate(year + "-" + month + "-" + day);
    }

    @Override
    protected void initFvb(View mRootView) {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void initView() {
        tvDate.setText(year + "年" + month + "月");

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_spinning_calendar, null);

        adapter = new SpinningRecordAdapter();

        linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);

        adapter.setEmptyView(emptyView);

        // A blank footer of dp_212_750 height goes at the end of the list, so that much empty
        // space always follows the last record.
        View footView = new View(getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.dp_212_750));
        footView.setLayoutParams(layoutParams);

        adapter.addFooterView(footView);

        // Kept so that getStudents can change the tip the empty list shows.
        emptyTipsTv = emptyView.findViewById(R.id.tv_calendar_empty_tips);

        // Hidden at start because today is the first selection; onCalendarSelect shows it for any
        // other day.
        btnToNowDay.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clTop.getLayoutParams();
        params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_72_750);
        clTop.setLayoutParams(params);

        calendarLayout.setModeOnlyWeekView();

        Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.icon_8);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to a dp_30_750
        // square before it is attached on the right.
        rightDrawable.setBounds(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_30_750), mContext.getResources().getDimensionPixelSize(R.dimen.dp_30_750));
        btnSelectStu.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp_10_750));
        btnSelectStu.setCompoundDrawables(null, null, rightDrawable, null);

    }

    @Override
    protected void initListener() {
        btnToNowDay.setOnClickListener((view) -> {
            // Requests today's data directly but leaves the static date unchanged, and onGetPlan
            // reads that field.
            calendarView.scrollToCalendar(year, month, day);
            onGetData(ConvertUtil.stringToDate(year + "-" + month + "-" + day));
        });

        btnSelectStu.setOnClickListener((view) -> {
            Intent intent = new Intent(mContext, StudentListActivity.class);
            intent.putExtra("TYPE", "CALENDAR");
            // Request code 1 is the value that onActivityResult checks for the chosen student.
            startActivityForResult(intent, 1);
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                if (isToday(calendar.getYear(), calendar.getMonth(), calendar.getDay())) {
                     btnToNowDay.setVisibility(View.GONE);
                } else {
                     btnToNowDay.setVisibility(View.VISIBLE);
                }
                // Stored before loading because getCalendarData later passes this static field to
                // onGetPlan.
                date = ConvertUtil.stringToDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                onGetData(date);
            }
        });

        calendarView.setOnMonthChangeListener((year, month) -> {
            tvDate.setText(year + "年" + month + "月");
            // Loads the first day of the month just scrolled to.
            date = ConvertUtil.stringToDate(year + "-" + month + "-" + 1);
            onGetData(date);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Called from both scroll callbacks, so the calendar mode follows the list while
                // dragging and again when scrolling stops.
                setCalendarScrollListener(recyclerView);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setCalendarScrollListener(recyclerView);
            }

            // Expand to month view only when the list is scrolled to the very top
            private void setCalendarScrollListener(RecyclerView recyclerView) {
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // canScrollVertically(-1) is false only when the list cannot move further up, so
                // together with position 0 it means the first item is fully in view.
                if (firstVisibleItemPosition == 0 && !recyclerView.canScrollVertically(-1)) {
                    calendarLayout.setModeBothMonthWeekView();
                } else {
                    calendarLayout.setModeOnlyWeekView();
                }
            }
        });

        //点击条目事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opening a record first requests the file permissions; only on grant does the details
            // screen open, with the tapped record's did and name.
            PermissionUtils.permission(ConstPermission.FILE_PERMISSION_LIST).rationale(PermissionDialog::showRationaleFileDialog).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    Intent intent = new Intent(mContext, BicycleDataDetailsActivity.class);
                    intent.putExtra("Train_Data_Details_Did_Did_Did", ((SpinningRecordRes.DataBean) adapter.getData().get(position)).getDid());
                    intent.putExtra("Train_Data_Details_Name", ((SpinningRecordRes.DataBean) adapter.getData().get(position)).getName());
                    mContext.startActivity(intent);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // After a permanent denial the system prompt cannot appear, so the settings
                    // dialog opens instead; otherwise the request is made again.
                    if (!permissionsDeniedForever.isEmpty()) {
                        PermissionDialog.showOpenAppSettingDialog("请允许开启文件存储权限");
                        return;
                    }
                    // 打开交互弹窗
                    PermissionUtil.applyForFilePermission(ConstPermission.FILE_PERMISSION_LIST);
                }
            }).theme(ScreenUtils::setFullScreen).request();

        });
    }


    @Override
    protected void initOnResume() {
        super.initOnResume();
        // Reloads the stored day for the current studentUid each time the fragment resumes.
        onGetData(date);
    }


    @Override
    protected void initOnHiddenChanged(boolean hidden) {
        super.initOnHiddenChanged(hidden);
        // While the fragment is hidden nothing reloads; the reload happens when it is shown again.
        if (!hidden) {
            onGetData(date);
        }
    }

    /**
     * 权限申请
     */
    private void readTrainDetails(int position) {
        PermissionUtils.permission(ConstPermission.FILE_PERMISSION_LIST).rationale(PermissionDialog::showRationaleFileDialog).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> permissionsForeverDenied, List<String> permissionsDenied) {
                if (!permissionsForeverDenied.isEmpty()) {
                    PermissionDialog.showOpenAppSettingDialog("请允许开启文件存储权限");
                    return;
                }
                // 打开交互弹窗
                PermissionUtil.applyForFilePermission(ConstPermission.FILE_PERMISSION_LIST);
            }

            @Override
            public void onGranted(List<String> permissionsGranted) {

            }
        }).theme(ScreenUtils::setFullScreen).request();
    }


    private boolean isToday(int year, int month, int day) {
        // Compares against the day read at creation, with month counted from 1.
        if (year == this.year && month == this.month && day == this.day) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isBeforeToday(int year, int month, int day) {
        if (year < this.year) {
            return false;
        } else if (year == this.year) {
            if (month < this.month) {
                return false;
            }
            if (month == this.month) {
                if (day >= this.day) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        // The first load sends the response to setStudents together with the Activity; later loads
        // send theirs to formatCalendarData.
        RequestUtil.requestGet(ConstUrl.URL_Spinning_Student_Calendar(date), new StringCallBack() {
            @Override
            public void onSuccess(int code, Response<String> response) {
                super.onSuccess(code, response);
                mPresenter.setStudents(getActivity(), response.body());
            }
        });
    }

    private void onGetData(long calendar) {
        RequestUtil.requestGet(ConstUrl.URL_Spinning_Student_Calendar(calendar), new StringCallBack() {
            @Override
            public void onSuccess(int code, Response<String> response) {
                super.onSuccess(code, response);
                mPresenter.formatCalendarData(response.body(), String.valueOf(studentUid));
            }
        });
    }

    private void onGetPlan(String uid, long curDay) {
        // curDay is taken as given; getCalendarData, which calls this, always passes the static
        // date.
        RequestUtil.requestGet(ConstUrl.URL_Spinning_Student_Calendar_Record(uid, curDay), new StringCallBack() {
            @Override
            public void onSuccess(int code, Response<String> response) {
                super.onSuccess(code, response);
                SpinningRecordRes res = mGson.fromJson(response.body(), SpinningRecordRes.class);
                // Only code 200 replaces the list; any other code keeps the old rows and shows a
                // retry toast.
                if (res.getCode() == 200) {
                    adapter.setNewData(res.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("出现错误 ，请重试！");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the student list's answer to request 1 with result code 2; if the uid extra
        // is missing, studentUid becomes 0.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            StudentListRes.DataBean dataBean = (StudentListRes.DataBean) data.getSerializableExtra("Student_Info");
            String name = data.getStringExtra("name");
            studentUid = data.getIntExtra("uid", 0);
            btnSelectStu.setText(name);
            // Reloads the selected date for the new uid, then scrolls the calendar back to the day
            // read at creation.
            onGetData(date);
            calendarView.scrollToCalendar(year, month, day);
        }
    }

    @Override
    public void getStudents(String data, String uid, String newName) {
        // Integer.parseInt throws NumberFormatException on a uid that is not a decimal integer,
        // and then nothing after it runs.
        studentUid = Integer.parseInt(uid);
        mPresenter.formatCalendarData(data, uid);
        btnSelectStu.setText(newName);
        // If newName equals this literal, the empty view shows empty_plan_tips; any other name
        // shows empty_tips_no_plan. newName must not be null.
        if (newName.equals("暂无学员")) {
            emptyTipsTv.setText(getResources().getString(R.string.empty_plan_tips));
        } else {
            emptyTipsTv.setText(getString(R.string.empty_tips_no_plan));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getCalendarData(HashMap map, String uid) {
        // Clears the marks first so that marks from an earlier student or month do not stay.
        calendarView.clearSchemeDate();
        calendarView.setSchemeDate(map);
        // Loads plans for the static date, not for the day given to onGetData, so both match only
        // when callers update date first.
        onGetPlan(uid, date);
    }

}
