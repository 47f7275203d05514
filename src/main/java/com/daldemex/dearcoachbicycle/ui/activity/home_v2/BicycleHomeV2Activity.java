/*
 * Runs the home screen: a four-column bottom navigation bar whose tabs are switched by the
 * presenter between a native calendar fragment container and a shared Flutter view, plus
 * Flutter-triggered actions for adding students and opening the course list. initParam creates the
 * FlutterView, the fragment, the navigation items and all channels on that single view. initView
 * mounts the view, builds the bar and selects tab 0. initListener wires tab clicks and channel
 * callbacks. Tab clicks send a tab index on the unnamed event channel and a 0 refresh on that
 * tab's own channel. Resuming refreshes the "111" and "222" channels, and an event-bus refresh
 * code refreshes "000".
 */
package com.daldemex.dearcoachbicycle.ui.activity.home_v2;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.activity.course_list.CourseListActivity;
import com.daldemex.dearcoachbicycle.ui.fragment.home_calendar.HomeCalendarFragment;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstParam;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.flutter.FlutterEventChannel;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;
import com.daldemex.libbase.view.TopTipsView;
import com.tencent.bugly.beta.Beta;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BicycleHomeV2Activity extends MVPBaseActivity<BicycleHomeV2Contract.View, BicycleHomeV2Presenter> {

    // =============================Fragment===================================== \\
    private FrameLayout.LayoutParams layoutParams;

    /**
     * Support fragment manager handed to the presenter on every tab switch.
     */
    private FragmentManager fragmentManager;

    /**
     * Native fragment created once in initParam and passed to the presenter on every switch.
     */
    private HomeCalendarFragment homeCalendarFragment;

    @BindView(R.id.rv_navigation_v2)
    RecyclerView rvNavigationV2;

    @BindView(R.id.fl_content_frag_v2)
    FrameLayout flContentFragV2;

    @BindView(R.id.fl_content_flutter_v2)
    FrameLayout flContentFlutterV2;

    /**
     * One Flutter view, routed to "bicycle_activity_home", is shared by every Flutter-backed tab.
     */
    private FlutterView flutterView;

    /**
     * Unnamed channel that carries the Flutter page index: 0 for tab 0, 1 for tab 2 and 2 for tab
     * 3.
     */
    private FlutterEventChannel flutterEventChannel;
    /**
     * Channel "000" gets a 0 when tab 0 is clicked and on the home refresh event-bus code.
     */
    private FlutterEventChannel flutterEventChannel000;
    /**
     * Channel "111" gets a 0 when tab 2 is clicked and on every resume.
     */
    private FlutterEventChannel flutterEventChannel111;
    /**
     * Channel "222" gets a 0 when tab 3 is clicked and on every resume.
     */
    private FlutterEventChannel flutterEventChannel222;

    /**
     * Receives Flutter's add-student and more-courses requests; its callbacks are set in
     * initListener.
     */
    private FlutterMethodChannel flutterMethodChannel;


    private HomeNavigationAdapter homeNavigationAdapter;

    // 底部导航条
    private List<HomeNavigationBean> homeNavigationBeanList = new ArrayList<>();

    private static boolean isExit = false;

    /**
     * Last clicked tab, 0 until the first click; initOnResume reads it to choose the status bar
     * mode.
     */
    int positionIndex = 0;

    @Override
    protected void initRoot() {
        // 注入ARouter
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.avtivity_bicycle_home_v2;
    }

    @Override
    protected void initParam() {
        fragmentManager = getSupportFragmentManager();

        // Replaces the empty initial list. The same list object is then shared by the adapter and
        // every presenter switch call.
        homeNavigationBeanList = mPresenter.getHomeNavigationBeanList(mContext);

        flutterView = Flutter.createView(this, getLifecycle(), "bicycle_activity_home");

        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        homeCalendarFragment = new HomeCalendarFragment();

        // Each channel is told apart only by its suffix on the same view.
        flutterEventChannel = FlutterEventChannel.create(flutterView, "");

        flutterEventChannel000 = FlutterEventChannel.create(flutterView, "000");

        flutterEventChannel111 = FlutterEventChannel.create(flutterView, "111");

        flutterEventChannel222 = FlutterEventChannel.create(flutterView, "222");

        flutterMethodChannel = FlutterMethodChannel.create(flutterView, "");



    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);

        flContentFragV2 = findViewById(R.id.fl_content_frag_v2);

        flContentFlutterV2 = findViewById(R.id.fl_content_flutter_v2);

        rvNavigationV2 = findViewById(R.id.rv_navigation_v2);
    }

    @Override
    protected void initView() {
        // Closes the other activities so this home screen remains; initData repeats the call.
        ActivityUtils.finishOtherActivities(BicycleHomeV2Activity.class, true);

        contentView.setVisibility(View.INVISIBLE);
        // The Flutter view goes into the Flutter container, while the fragment container is
        // handled by the presenter.
        flContentFlutterV2.addView(flutterView, layoutParams);

        FlutterView.FirstFrameListener listener = () -> contentView.setVisibility(View.VISIBLE);
        flutterView.addFirstFrameListener(listener);

        homeNavigationAdapter = new HomeNavigationAdapter(mContext, homeNavigationBeanList);

        // Four columns, so four navigation items fit in one row.
        rvNavigationV2.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvNavigationV2.setAdapter(homeNavigationAdapter);
        // Selects tab 0 at startup without sending any event-channel messages; only clicks send
        // them.
        mPresenter.presenter_switchNavigationBar(mActivity, 0, fragmentManager, homeNavigationBeanList, homeNavigationAdapter, homeCalendarFragment, flutterView, flContentFragV2, flContentFlutterV2);
        // 延时将状态栏设为浅色模式
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 500);
        // The light-mode call is posted twice, at 500 ms and at 1000 ms. Each post goes to a
        // Handler on the looper of the thread running initView.
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 1000);

    }

    @Override
    protected void initData() {
        ActivityUtils.finishOtherActivities(BicycleHomeV2Activity.class, true);
        // 检查更新
        if (!ConstParam.isCheckUpdate) {
            // ConstParam.isCheckUpdate is static, so the upgrade check runs only once while that
            // flag stays set, even if this activity is recreated.
            Beta.checkUpgrade(false, false);
            ConstParam.isCheckUpdate = true;
        }
    }


    @Override
    protected void initOnResume() {
        super.initOnResume();

        // Both Flutter pages for tabs 2 and 3 are refreshed on every resume, whichever tab is
        // showing.
        flutterEventChannel111.sendEvent(0);
        flutterEventChannel222.sendEvent(0);

        // One second after resuming, light status bar mode is set on every tab except tab 3. For
        // example, if positionIndex is 3, the argument is false.
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, positionIndex != 3), 1000);
    }

    @Override
    protected void initListener() {

        // The lambda parameter shadows the positionIndex field; the field is updated only at the
        // end of the handler.
        homeNavigationAdapter.setOnItemClickListener((adapter, view, positionIndex) -> {
            // Tab 1 has no case, so clicking it only stores the index and lets the presenter
            // switch, with no Flutter events sent.
            switch (positionIndex) {
                case 0:
                    flutterEventChannel.sendEvent(0);
                    flutterEventChannel000.sendEvent(0);
                    break;
                case 2:
                    flutterEventChannel.sendEvent(1);
                    flutterEventChannel111.sendEvent(0);
                    break;
                case 3:
                    flutterEventChannel.sendEvent(2);
                    flutterEventChannel222.sendEvent(0);
                    break;
                default:
                    break;
            }
            this.positionIndex = positionIndex;
            // The presenter switch runs after the events, so Flutter has already received its page
            // index when its container is shown.
            mPresenter.presenter_switchNavigationBar(mActivity, positionIndex, fragmentManager, homeNavigationBeanList, homeNavigationAdapter, homeCalendarFragment, flutterView, flContentFragV2, flContentFlutterV2);
        });

        // Flutter asks for an input dialog that cannot be dismissed by touching outside and that
        // takes one or more phone numbers or emails separated by spaces.
        flutterMethodChannel.setShowAddStuDialogCallback(() -> {
            Resources resources = mContext.getResources();
            new MaterialDialog.Builder(mContext)
                    .content(resources.getString(R.string.str_17))
                    .contentGravity(GravityEnum.START)
                    .contentColor(resources.getColor(R.color.color_333333))

                    .positiveText("添加")
                    .positiveColor(resources.getColor(R.color.color_007AFF))

                    .negativeText("取消")
                    .negativeColor(resources.getColor(R.color.color_333333))

                    .canceledOnTouchOutside(false)
                    .input(resources.getString(R.string.str_11), null, false, (materialDialog, inputT) -> {
                        // 获取到输入框内容
                        String phoneOrEmail = inputT.toString().trim();


                        // ===================================== 添加学员手机号 | 邮箱验证(Start) =======================================\\
                        // 输入中不含空格，按单个账号处理
                        if (!phoneOrEmail.contains(" ")) {
                            // 排除自己为学员
                            if (phoneOrEmail.equals(AccountUtil.getUserInfo().getMobile())) {
                                // Only the user's mobile number is checked here, so entering one's
                                // own email is not caught by this check.
                                mTopTips.setText(TopTipsView.TipsIconType.Error, "您不能添加自己为学员").showTips();
                            }
                            // 判断学员手机号或邮箱合法性
                            else if (RegexUtils.isMobileSimple(phoneOrEmail) || (phoneOrEmail.length() == 8 || phoneOrEmail.length() == 10) && RegexUtils.isMatch("^\\d+$", phoneOrEmail) || RegexUtils.isEmail(phoneOrEmail)) {
                                // This is reached for a simple mobile number, an all-digit string
                                // of exactly 8 or 10 characters, or an email. For example,
                                // "12345678" passes by length and digits, while "1234567" fails
                                // unless isMobileSimple accepts it.
                                RequestUtil.requestPost(ConstUrl.URL_ADD_Student, null, new Object[]{"account", phoneOrEmail}, new StringCallBack() {
                                    @Override
                                    public void onSuccess(int what, Response<String> response) {
                                        super.onSuccess(what, response);
                                        // The response body is parsed into RootRes and only its
                                        // code is used to choose the tip.
                                        RootRes rootRes = mGson.fromJson(response.body(), RootRes.class);
                                        // 200 means the request was sent, 400 that the student
                                        // already has a coach, 404 that the student is unknown,
                                        // and 425 that adds are limited to once per 60 seconds.
                                        // Any other code shows a generic failure.
                                        switch (rootRes.getCode()) {
                                            // 成功
                                            case 200:
                                                mTopTips.setText(TopTipsView.TipsIconType.Right, "添加申请已发送").showTips();
                                                break;
                                            // 此学员已有教练
                                            case 400:
                                                mTopTips.setText(TopTipsView.TipsIconType.Error, "此学员已有教练").showTips();
                                                break;
                                            // 此学员不存在
                                            case 404:
                                                mTopTips.setText(TopTipsView.TipsIconType.Error, "此学员不存在").showTips();
                                                break;
                                            // 60秒之内只能添加一次
                                            case 425:
                                                mTopTips.setText(TopTipsView.TipsIconType.Error, "60秒之内只能添加一次").showTips();
                                                break;
                                            default:
                                                mTopTips.setText(TopTipsView.TipsIconType.Error, "添加失败，请稍后尝试").showTips();
                                                break;
                                        }
                                    }
                                });
                            } else {
                                // The text has no spaces and matches none of the accepted formats,
                                // so no request is made.
                                mTopTips.setText(TopTipsView.TipsIconType.Error, "请输入正确的手机号或邮箱").showTips();
                            }

                        } else {
                            // 输入中含空格，按多个账号逐一校验

                            String[] strArray = phoneOrEmail.split(" ");

                            // 将字符串转换成集合
                            List<String> list = new ArrayList<>(Arrays.asList(strArray));

                            // 循环取出元素再去空格再重新添加到集合中
                            for (int i = 0; i < list.size(); i++) {
                                String string = list.get(i);
                                list.set(i, string.replaceAll(" ", ""));
                            }

                            // 循环再去除空字符串
                            for (int i = list.size() - 1; i > 0; i--) {
                                String string = list.get(i);
                                if (string.equals("")) {
                                    list.remove(i);
                                }
                            }

                            // Holds the error of the last bad token checked; empty means every
                            // token passed.
                            String string = "";

                            for (String a : list) {

                                // A later bad token overwrites the message of an earlier one. For
                                // example, with an invalid token followed by one's own mobile, the
                                // self-add message ends up shown.
                                if (!RegexUtils.isMobileSimple(a) && !((a.length() == 8 || a.length() == 10) && RegexUtils.isMatch("^\\d+$", a)) && !RegexUtils.isEmail(a)) {
                                    string = "请输入正确的手机号或邮箱";
                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "请输入正确的手机号或邮箱").showTips();
                                } else if (a.equals(AccountUtil.getUserInfo().getMobile())) {
                                    string = "您不能添加自己为学员";
                                }

                            }

                            // A single bad token blocks the whole batch, and nothing is sent.
                            if (!string.equals("")) {
                                mTopTips.setText(TopTipsView.TipsIconType.Error, string).showTips();
                            } else {
                                // One request per token; duplicates are not removed, so a repeated
                                // account is sent twice. Each response shows its own tip.
                                for (String phoneNumber : list) {
                                    RequestUtil.requestPost(ConstUrl.URL_ADD_Student, null, new Object[]{"account", phoneNumber}, new StringCallBack() {
                                        @Override
                                        public void onSuccess(int what, Response<String> response) {
                                            super.onSuccess(what, response);
                                            RootRes rootRes = mGson.fromJson(response.body(), RootRes.class);
                                            switch (rootRes.getCode()) {
                                                // 成功
                                                case 200:
                                                    mTopTips.setText(TopTipsView.TipsIconType.Right, "添加申请已发送").showTips();
                                                    break;
                                                // 此学员已有教练
                                                case 400:
                                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "此学员已有教练").showTips();
                                                    break;
                                                // 此学员不存在
                                                case 404:
                                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "此学员不存在").showTips();
                                                    break;
                                                // 60秒之内只能添加一次
                                                case 425:
                                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "60秒之内只能添加一次").showTips();
                                                    break;
                                                default:
                                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "添加失败，请稍后尝试").showTips();
                                                    break;
                                            }
                                        }
                                    });
                                }
                            }
                        }
                        // ===================================== 添加学员手机号 | 邮箱验证(End) =======================================\\
                    })
                    .show();


        });


        // Flutter's value is forwarded as the "msg" extra, which CourseListActivity appends to its
        // Flutter route.
        flutterMethodChannel.setJumpToMoreCourseListCallback(date -> {
            Intent intent = new Intent(mContext, CourseListActivity.class);
            intent.putExtra("msg", date);
            mContext.startActivity(intent);
        });

    }


    @Override
    protected void onEventBus(boolean isUnsubscribe, EventBusBean eventBusBean) {
        super.onEventBus(isUnsubscribe, eventBusBean);
        if (eventBusBean.getCode() == ConstEventBus.Refresh_Home_Home) {
            // Only the "000" channel is refreshed. The null checks skip the event if it arrives
            // before initParam has created the channels and view.
            if (flutterEventChannel != null && flutterEventChannel000 != null && flutterView != null) {
                flutterEventChannel000.sendEvent(0);
            }
        }
    }
}
