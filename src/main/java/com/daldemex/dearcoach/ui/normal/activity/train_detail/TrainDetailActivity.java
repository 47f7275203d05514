/*
 * Shows one workout's detail: a header with the name, TSS, duration, IF, intro text and a drawn
 * step chart, above a list of the steps' type-4 targets, plus buttons that add the workout to a
 * plan. initParam reads the workout id and flags from the intent, initView builds the header
 * holder and adapter, initListener wires scrolling and clicks to them, and initData fetches the
 * detail and fills the shared list, the header and the bottom bar. The add buttons post a body
 * built from global ConstIntent fields and the isOpenSwitch flag, which both initData and the
 * switch set. Clicks that arrive before the detail has loaded send nothing.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_detail;

import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.fragment.home_calendar.AddPlanSuccessDialog;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.CourseDetailWorkBean;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.bean.class_train.StepsBean;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstIntent;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.PlanRes;
import com.daldemex.libbase.response.TrainDetailRes;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.EventBusUtil;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.TrainPaintView;
import com.daldemex.libbase.view.dialog.RTssIfDialog;
import com.daldemex.libbase.view.title.StandardTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrainDetailActivity extends MVPBaseActivity<TrainDetailContract.View, TrainDetailPresenter> implements TrainDetailContract.View {
    /**
     * Bottom bar holding the add controls; it is shown or hidden from ConstIntent.AddPlan, and
     * hidden again after a plan is added successfully.
     */
    RelativeLayout rlBottom;

    private ImageView btnBack;

    private RecyclerView rvList;
    private WXSwitchButton btnSwitch;

    private LinearLayout btnAdd0;
    private LinearLayout btnAdd1;
    private LinearLayout llAdd2;

    private StandardTitleView viewTitle;
    /**
     * Comes from the intent extra, is 0 when the extra is absent, and is used to build the detail
     * URL.
     */
    private int workoutId = 0;
    private String workoutName;

    //课程介绍
    private View headerView;
    private HeaderViewHolder header;
    private TrainDetailAdapter courseDetailListAdapter;
    private List<CourseDetailWorkBean> courseDetailWorkBeanList = new ArrayList<>();
    /**
     * Stays null until the first successful detail response; the add buttons check it before
     * posting.
     */
    private TrainDetailRes.DataBean workOutDataBean;
    private boolean isFromMyTrain = false;
    /**
     * Picks absolute 1 or 0 in the add request, but only when isFromMyTrain is also true; the
     * switch sets it, and initData may overwrite it after a load.
     */
    private boolean isOpenSwitch = true;

    private int classId = 0;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        // Missing int and boolean extras fall back to 0 and false.
        workoutId = getIntent().getIntExtra("Workout_Id", 0);
        workoutName = getIntent().getStringExtra("Workout_Name");
        isFromMyTrain = getIntent().getBooleanExtra("isFromMyTrain", false);
        classId = getIntent().getIntExtra("Class_Id", 0);
    }

    @Override
    protected void initFvb() {
        btnSwitch = findViewById(R.id.btn_switch);
        viewTitle = findViewById(R.id.view_title);
        btnBack = findViewById(R.id.btn_back);
        btnAdd0 = findViewById(R.id.btn_add_0);
        btnAdd1 = findViewById(R.id.btn_add_1);
        llAdd2 = findViewById(R.id.ll_add_2);
        rlBottom = findViewById(R.id.rl_bottom);
        rvList = findViewById(R.id.rv_list);
        // initData applies this same rule again once the detail arrives.
        if (ConstIntent.AddPlan) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // The title starts fully transparent, and the scroll listener fades it in.
        viewTitle.setAlpha(0);
        viewTitle.setTitleText(workoutName)
                .setLeftImg(R.drawable.arrow_5_1)
                .setOnLeftClick(() -> getActivity().finish());

        // The header is inflated with no parent, so the root's XML layout params are dropped; they
        // must be set here before the view goes into the list.
        headerView = getLayoutInflater().inflate(R.layout.header_view_train_detail, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binds the header fields through ButterKnife. initListener subscribes to these fields, so
        // initView has to run before it.
        header = new HeaderViewHolder(headerView);

        // The adapter holds the same list instance that initData clears and refills.
        courseDetailListAdapter = new TrainDetailAdapter(getContext(), courseDetailWorkBeanList);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(courseDetailListAdapter);
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(view -> getActivity().finish());
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top of the header while it is the first visible child, which is zero or negative
                // once the list scrolls; -100 once the header has left the screen. This assumes at
                // least one child is attached; getChildAt(0) returns null when the list is empty.
                View firstChild = rvList.getChildAt(0);
                int scrollY = rvList.getChildAdapterPosition(firstChild) == 0 ? firstChild.getTop() : -100;

                // Title alpha grows with the scroll: a header top of -50 gives 0.5, and the
                // off-screen value -100 gives 1.0.
                viewTitle.setAlpha(Math.abs(scrollY * 1.0f) / 100.0f);
                btnBack.setAlpha(1.0f - Math.abs(scrollY * 1.0f));
            }
        });
        // Taps within one second of an accepted tap are dropped, and the subscription is tied to
        // the activity through bindLifecycleOnDestroy.
        RxView.clicks(btnAdd0)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    Object[] params;
                    // absolute is 1 only when isFromMyTrain was passed true and the switch is on;
                    // for example, with isFromMyTrain false the request sends 0 whatever the
                    // switch shows.
                    if (isFromMyTrain && isOpenSwitch) {
                        params = new Object[]{
                                "type", ConstIntent.Add_Plan_Type,
                                "date", ConstIntent.Add_Plan_Date,
                                "wid", ConstIntent.Add_Plan_Wid,
                                "uid", ConstIntent.Add_Plan_Uid,
                                "absolute", 1
                        };
                    } else {
                        params = new Object[]{
                                "type", ConstIntent.Add_Plan_Type,
                                "date", ConstIntent.Add_Plan_Date,
                                "wid", ConstIntent.Add_Plan_Wid,
                                "uid", ConstIntent.Add_Plan_Uid,
                                "absolute", 0
                        };
                    }
                    // The request body comes from the global ConstIntent add-plan fields.
                    // Add_Plan_Wid is set in initData, so clicks before the detail has loaded
                    // are ignored.
                    if (workOutDataBean == null) {
                        return;
                    }
                    RequestUtil.requestPost(ConstUrl.URL_ADD_PLAN, null, params, new StringCallBack() {
                        @Override
                        public void onSuccess(int requestCode, Response<String> response) {
                            super.onSuccess(requestCode, response);
                            try {
                                // The body is JSON with an integer code. 200 counts as success,
                                // any other code shows the error tip, and JSON that fails to parse
                                // is only logged.
                                JSONObject jsonObject = new JSONObject(response.body());
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    rlBottom.setVisibility(View.GONE);
                                    new AddPlanSuccessDialog.Builder(TrainDetailActivity.this)
                                            .hide()
                                            .create().show();
                                    // The plan refresh event is sent one second later, after the
                                    // success dialog has been shown.
                                    new Handler().postDelayed(() -> EventBusUtil.getInstance().sendEvent(new EventBusBean<>(ConstEventBus.Refresh_Plan)), 1000);
                                } else {
                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "添加失败，请稍后尝试").showTips();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(int requestCode, Response<String> response, boolean isNetWork) {
                            super.onError(requestCode, response, isNetWork);
                            // The tip appears only when isNetWork is false; any other failure ends
                            // after the base callback with nothing shown here.
                            if (!isNetWork) {
                                mTopTips.setText(TopTipsView.TipsIconType.Error, "添加失败，请稍后尝试").showTips();
                            }
                        }
                    });
                });
        // The second add button builds the same request and handles the response in the same way
        // as the first.
        RxView.clicks(btnAdd1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    Object[] params;
                    if (isFromMyTrain && isOpenSwitch) {
                        params = new Object[]{
                                "type", ConstIntent.Add_Plan_Type,
                                "date", ConstIntent.Add_Plan_Date,
                                "wid", ConstIntent.Add_Plan_Wid,
                                "uid", ConstIntent.Add_Plan_Uid,
                                "absolute", 1
                        };
                    } else {
                        params = new Object[]{
                                "type", ConstIntent.Add_Plan_Type,
                                "date", ConstIntent.Add_Plan_Date,
                                "wid", ConstIntent.Add_Plan_Wid,
                                "uid", ConstIntent.Add_Plan_Uid,
                                "absolute", 0
                        };
                    }
                    if (workOutDataBean == null) {
                        return;
                    }
                    RequestUtil.requestPost(ConstUrl.URL_ADD_PLAN, null, params, new StringCallBack() {
                        @Override
                        public void onSuccess(int requestCode, Response<String> response) {
                            super.onSuccess(requestCode, response);
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    rlBottom.setVisibility(View.GONE);
                                    new AddPlanSuccessDialog.Builder(TrainDetailActivity.this)
                                            .hide()
                                            .create().show();
                                    new Handler().postDelayed(() -> EventBusUtil.getInstance().sendEvent(new EventBusBean<>(ConstEventBus.Refresh_Plan)), 1000);
                                } else {
                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "添加失败，请稍后尝试").showTips();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(int requestCode, Response<String> response, boolean isNetWork) {
                            super.onError(requestCode, response, isNetWork);
                            if (!isNetWork) {
                                mTopTips.setText(TopTipsView.TipsIconType.Error, "添加失败，请稍后尝试").showTips();
                            }
                        }
                    });
                });
        // Tapping the TSS or IF text opens RTssIfDialog, and taps less than half a second apart
        // are dropped.
        RxView.clicks(header.tvTitleDetail1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> new RTssIfDialog(mContext).show());
        RxView.clicks(header.tvTitleDetail3)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> new RTssIfDialog(mContext).show());

        // Stores the switch state for the next add request; initData may overwrite it after a
        // load.
        btnSwitch.setOnCheckedChangeListener((wxSwitchButton, isChecked) -> {
            isOpenSwitch = isChecked;
        });
    }

    @Override
    protected void initData() {
        // With FIRST_CACHE_THEN_REQUEST, onSuccess can run for a cached body and again for the
        // network body, so every step below has to tolerate running twice.
        RequestUtil.requestGet(ConstUrl.URL_Train_Detail(workoutId), CacheMode.FIRST_CACHE_THEN_REQUEST, new StringCallBack() {
            @Override
            public void onSuccess(int requestCode, Response<String> response) {
                super.onSuccess(requestCode, response);
                try {
                    TrainDetailRes trainDetailRes = mGson.fromJson(response.body(), TrainDetailRes.class);
                    // Any code other than 200 leaves the screen unchanged. An exception anywhere
                    // below is caught and logged, which can leave the header only partly filled.
                    if (trainDetailRes.getCode() == 200) {
                        workOutDataBean = trainDetailRes.getData();
                        // In add-plan mode the bottom bar ends up visible whether or not a saved
                        // plan string exists; outside add-plan mode it is hidden.
                        if (ConstIntent.AddPlan) {
                            if (!ConstIntent.Plan_String.equals("")) {
                                PlanRes planRes = new Gson().fromJson(ConstIntent.Plan_String, PlanRes.class);
                                for (PlanRes.DataBean dataBean : planRes.getData()) {
                                    if (dataBean.getWid() == workOutDataBean.getWid()) {
                                        break;
                                    }
                                }
                                rlBottom.setVisibility(View.VISIBLE);
                            } else {
                                rlBottom.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rlBottom.setVisibility(View.GONE);
                        }
                        // Stored globally as the wid that the add buttons send.
                        ConstIntent.Add_Plan_Wid = workOutDataBean.getWid();

                        header.tvTitle.setText(workOutDataBean.getName());
                        // The intro section is only ever hidden here and is never made visible
                        // again.
                        if (StringUtils.isEmpty(workOutDataBean.getIntro())) {
                            header.llCourseIntroduce.setVisibility(View.GONE);
                        }
                        header.tvCourseIntroduce.setText(workOutDataBean.getIntro());
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                        SpannableString spannableStringTSS = new SpannableString("TSS®  " + ConvertUtil.convertNum(workOutDataBean.getTSS(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
                        // "TSS®" is 4 characters, so the dark color starts at the two spaces and
                        // covers the number.
                        spannableStringTSS.setSpan(colorSpan, 4, spannableStringTSS.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        header.tvTitleDetail1.setText(spannableStringTSS);

                        SpannableString spannableStringIF = new SpannableString("IF®  " + workOutDataBean.getIF());
                        // "IF®" is 3 characters, so the color begins right after it.
                        spannableStringIF.setSpan(colorSpan, 3, spannableStringIF.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        header.tvTitleDetail3.setText(spannableStringIF);

                        // The list is cleared so that a second response rebuilds the rows rather
                        // than appending them to the first set.
                        courseDetailWorkBeanList.clear();

                        // Total seconds of the fixed-length steps. Only duration type 0 is
                        // counted: unit "s" adds the value as seconds, and any other unit is
                        // multiplied by 60. A step with repeat 0 or less counts once, and a repeat
                        // block counts each child once per repeat; for example, repeat 3 over
                        // children of 30 s and 2 min gives 3 × (30 + 120) = 390.
                        int duration = 0;
                        for (int i = 0; i < workOutDataBean.getSteps().size(); i++) {
                            if (workOutDataBean.getSteps().get(i).getRepeat() <= 0) {
                                if (workOutDataBean.getSteps().get(i).getDuration().getType() == 0) {
                                    if (workOutDataBean.getSteps().get(i).getDuration().getUnit().equals("s")) {
                                        duration += workOutDataBean.getSteps().get(i).getDuration().getValue();
                                    } else {
                                        duration += workOutDataBean.getSteps().get(i).getDuration().getValue() * 60;
                                    }
                                }
                            } else {
                                for (int j = 0; j < workOutDataBean.getSteps().get(i).getRepeat(); j++) {
                                    int stepslen = workOutDataBean.getSteps().get(i).getSteps().size();
                                    for (int k = 0; k < stepslen; k++) {
                                        if (workOutDataBean.getSteps().get(i).getSteps().get(k).getDuration().getType() == 0) {
                                            if (workOutDataBean.getSteps().get(i).getSteps().get(k).getDuration().getUnit().equals("s")) {
                                                duration += workOutDataBean.getSteps().get(i).getSteps().get(k).getDuration().getValue();
                                            } else {
                                                duration += workOutDataBean.getSteps().get(i).getSteps().get(k).getDuration().getValue() * 60;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The computed total replaces the duration the server sent, and both the
                        // duration label and the chart read it back.
                        workOutDataBean.setDuration(duration);

                        // "时长" plus two spaces is 4 characters, so the color covers just the
                        // formatted time.
                        SpannableString spannableStringDuration = new SpannableString("时长  " + ConvertUtil.intToTimeHMS(workOutDataBean.getDuration()));
                        spannableStringDuration.setSpan(colorSpan, 4, spannableStringDuration.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        header.tvTitleDetail2.setText(spannableStringDuration);

                        // The chart is built from the same computed total and the raw step tree.
                        TrainPaintView paintView = new TrainPaintView(mContext, workOutDataBean.getDuration(), workOutDataBean.getSteps(), false);
                        paintView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        // Inserted at index 0 so it sits behind the other header children. On a
                        // second onSuccess the earlier chart is replaced.
                        if (header.llRoot.getChildAt(0) instanceof TrainPaintView) {
                            header.llRoot.removeViewAt(0);
                        }
                        header.llRoot.addView(paintView, 0);

                        //解析显示数据
                        boolean percentFlag = false;
                        // Rows are made only for targets of type 4, one row per such target, and
                        // percentFlag records whether any row uses unit "%". A plain step with
                        // repeat 0 adds its rows once. A repeat block adds each child's rows
                        // repeat times in order, so repeat 2 over children A and B gives A, B, A,
                        // B. A negative repeat falls into the else branch, where the loop adds
                        // nothing.
                        for (StepsBean steps : workOutDataBean.getSteps()) {
                            if (steps.getRepeat() == 0) {
                                int targetLen = steps.getTarget().size();
                                for (int k = 0; k < targetLen; k++) {
                                    if (steps.getTarget().get(k).getType() == 4) {
                                        CourseDetailWorkBean courseDetailWorkBean = new CourseDetailWorkBean(
                                                steps.getDuration().getValue(),
                                                steps.getDuration().getUnit(),
                                                steps.getTarget().get(k).getType(),
                                                steps.getTarget().get(k).getUnit(),
                                                steps.getTarget().get(k).getValue(), steps.getIntensity());
                                        if(courseDetailWorkBean.getTargetUnit().equals("%")){
                                            percentFlag = true;
                                        }
                                        courseDetailWorkBeanList.add(courseDetailWorkBean);
                                    }
                                }
                            } else {
                                int repeates = steps.getRepeat();
                                for (int i = 0; i < repeates; i++) {
                                    for (StepsBean repeatItem : steps.getSteps()) {
                                        int targetLen = repeatItem.getTarget().size();
                                        for (int k = 0; k < targetLen; k++) {
                                            if (repeatItem.getTarget().get(k).getType() == 4) {
                                                CourseDetailWorkBean courseDetailWorkBean = new CourseDetailWorkBean(
                                                        repeatItem.getDuration().getValue(),
                                                        repeatItem.getDuration().getUnit(),
                                                        repeatItem.getTarget().get(k).getType(),
                                                        repeatItem.getTarget().get(k).getUnit(),
                                                        repeatItem.getTarget().get(k).getValue(), repeatItem.getIntensity());
                                                if(courseDetailWorkBean.getTargetUnit().equals("%")){
                                                    percentFlag = true;
                                                }
                                                courseDetailWorkBeanList.add(courseDetailWorkBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // This applies only in add-plan mode when opened with isFromMyTrain. A
                        // percent target shows llAdd2 with the switch on; otherwise btnAdd0 is
                        // shown and absolute will be 0.
                        if (ConstIntent.AddPlan && isFromMyTrain) {
                            if (percentFlag) {
                                isOpenSwitch = true;
                                btnAdd0.setVisibility(View.GONE);
                                llAdd2.setVisibility(View.VISIBLE);
                            } else {
                                isOpenSwitch = false;
                                btnAdd0.setVisibility(View.VISIBLE);
                                llAdd2.setVisibility(View.GONE);
                            }
                        }

                        // The header view is added only once, even when a cached response is
                        // followed by the network response.
                        if (headerView.getParent() == null) {
                            courseDetailListAdapter.addHeaderView(headerView);
                        }
                        // setNewData receives the same list the adapter was built with.
                        courseDetailListAdapter.setNewData(courseDetailWorkBeanList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_train_detail;
    }

    /**
     * 课程详情头部
     */
    static class HeaderViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_detail_1)
        TextView tvTitleDetail1;
        @BindView(R.id.tv_title_detail_2)
        TextView tvTitleDetail2;
        @BindView(R.id.tv_title_detail_3)
        TextView tvTitleDetail3;
        @BindView(R.id.tv_course_introduce)
        TextView tvCourseIntroduce;
        @BindView(R.id.ll_course_introduce)
        LinearLayout llCourseIntroduce;

        /**
         * ButterKnife.bind finds the generated _ViewBinding class, which fills these fields from
         * the header view and throws if any id is missing.
         */
        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
