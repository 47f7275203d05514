/*
 * Routes calls that Flutter makes on a named method channel to native Android work. This covers
 * reading or storing the account held by AccountUtil, showing loading, tips and dialogs on the top
 * activity, and navigating through ARouter routes. Some requests go to callbacks that the host
 * registers through chained setters. onMethodCall switches on the method name: some branches reply
 * with a value or true, some hand the Result to a callback to reply, and the rest send no reply.
 * Each callback must be set before Flutter sends its method, because the field is called directly.
 * Back requests pass through an RxJava stream that the constructor sets up.
 */
package com.daldemex.libbase.utils.flutter;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.daldemex.libbase.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.response.UserInfoRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.EventBusUtil;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.dialog.OfflineNoticeDialog;
import com.daldemex.libbase.view.dialog.RTssIfDialog;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.view.FlutterView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class FlutterMethodChannel implements MethodChannel.MethodCallHandler {
    private final static String TAG = "FlutterMethodChannel";

    private final static String EVENT_CHANNEL_NAME = "bls.flutter.methodchannel/methodchannel";

    /**
     * Assigned when the constructor subscribes to the stream, which happens before the constructor
     * returns, so it is ready before any BackActivity call arrives.
     */
    private ObservableEmitter<String> backActivityEmitter;

    /**
     * Shared converter that turns decoded argument maps into JSON and typed beans.
     */
    private final Gson mGson = new Gson();

    public static FlutterMethodChannel create(FlutterView flutterView) {
        return create(flutterView, "");
    }

    public static FlutterMethodChannel create(FlutterView flutterView, String name) {
        return new FlutterMethodChannel(flutterView, name);
    }

    private FlutterMethodChannel(FlutterView flutterView, String name) {

        // The channel name is the fixed base plus the caller's suffix, so the Flutter side must
        // use the same combined name.
        MethodChannel methodChannel = new MethodChannel(flutterView, EVENT_CHANNEL_NAME + name, StandardMethodCodec.INSTANCE);
        methodChannel.setMethodCallHandler(this);

        // Throttled so that repeated back requests within 500ms close only one activity
        Observable.create((ObservableOnSubscribe<String>) e -> backActivityEmitter = e).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(s -> {
            // Only the token that the BackActivity branch emits closes anything; any other string
            // is ignored.
            if (s.equalsIgnoreCase("100")) {
                ActivityUtils.finishActivity(ActivityUtils.getTopActivity().getClass());
            }
        });

    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // Logs the whole call, method name and arguments, as JSON before dispatching.
        LogUtils.i(TAG, new Gson().toJson(methodCall));

        switch (methodCall.method) {
            case "GetToken": {
                result.success(AccountUtil.getUserInfo_Token());
                break;
            }

            case "GetCoachInfo": {
                // StandardMethodCodec decodes a Dart map argument as a HashMap, which allows this
                // cast.
                HashMap<String, Object> map = (HashMap<String, Object>) methodCall.argument("msg");
                // The reply is sent before parsing, so Flutter gets true whatever the parse and
                // code check produce.
                result.success(true);
                // Round-trips the generic map through JSON to bind it to the typed UserInfoRes
                // bean.
                String jsonStr = mGson.toJson(map);
                UserInfoRes userInfo = mGson.fromJson(jsonStr, UserInfoRes.class);
                // Only a response code of 200 replaces the stored user data; any other code leaves
                // the stored data unchanged.
                if (userInfo.getCode() == 200) {
                    AccountUtil.setUserInfo(userInfo.getData());
                }
                break;
            }

            case "GetCoachName": {
                // Reads the user data stored earlier, for example by a GetCoachInfo call with code
                // 200.
                UserInfoRes.DataBean dataBean = AccountUtil.getUserInfo();
                result.success(dataBean.getNickname());
                break;
            }

            case "FinishScheduleListActivity": {
                // Posts a bus event for the schedule list screen to react to; no reply is sent to
                // Flutter.
                EventBusUtil.getInstance().sendEvent(new EventBusBean<>(ConstEventBus.FinishScheduleListActivity));
                break;
            }

            case "ShowNetLoading": {
                // msg must be a boolean: true shows the loading view and false dismisses it. The
                // top activity must be an MVPBaseActivity, or the cast throws.
                boolean msg = methodCall.argument("msg");
                result.success(true);
                MVPBaseActivity topActivity = (MVPBaseActivity) ActivityUtils.getTopActivity();
                if (msg) {
                    topActivity.mNetLoading.show();
                } else {
                    topActivity.mNetLoading.dismiss();
                }
                break;
            }

            case "ShowTopTips": {
                int type = methodCall.argument("type");
                String msg = methodCall.argument("msg");
                result.success(true);
                MVPBaseActivity topActivity = (MVPBaseActivity) ActivityUtils.getTopActivity();
                // The type maps to an icon: 0 gives Error, 1 gives Right, and any other value,
                // such as 2 or -1, gives Warning.
                topActivity.mTopTips
                        .setText(type == 0 ? TopTipsView.TipsIconType.Error : type == 1 ? TopTipsView.TipsIconType.Right : TopTipsView.TipsIconType.Warning, msg)
                        .showTips();
                break;
            }

            case "JumpToMoreCourseList":
                HashMap<String, Object> map = (HashMap<String, Object>) methodCall.argument("msg");
                result.success(true);
                // The map is re-serialized to a JSON string, and the registered callback parses
                // whatever it needs.
                jumpToMoreCourseListCallback.onCallback(new Gson().toJson(map));
                break;

            case "GetClassContentList": {
                // The callback receives the Result and owns the reply, which lets it answer after
                // asynchronous work.
                getClassContentListCallback.onCallback(result);
                break;
            }

            case "JumpToCourseDetail":
                // msg carries the integer course id and msg1 the string detail id; both go to the
                // course detail route as extras.
                int cid = methodCall.argument("msg");
                String did = methodCall.argument("msg1");
                result.success(true);
                ARouter.getInstance().build("/spinning/activity/course_detail")
                        .withInt("cid", cid)
                        .withString("did", did)
                        .navigation();
                break;

            case "BackActivity":
                // Feeds the throttled stream, so several back requests within 500ms finish only
                // the current top activity once.
                backActivityEmitter.onNext("100");
                break;

            case "/spinning/add_stu": {
                result.success(true);
                // Replies true first, then lets the registered host show its dialog.
                showAddStuDialogCallback.onCallback();
                break;
            }

            case "/single/delete_stu": {
                // msg is the integer student id passed to the delete callback.
                int msg = methodCall.argument("msg");
                result.success(true);
                deleteStuCallback.onCallback(msg);
                break;
            }

            case "/spinning/jumpToStudentInfo": {
                // msg is the integer user id opened on the student info route.
                int uid = methodCall.argument("msg");
                result.success(true);
                ARouter.getInstance().build("/spinning/activity/studentinfo")
                        .withInt("uid", uid)
                        .navigation();
                break;
            }

            case "/spinning/jumpToStudentList": {
                result.success(true);
                // The fixed pageType tells the student list which mode to open in.
                ARouter.getInstance().build("/spinning/activity/studentlist")
                        .withString("pageType", "TRAIN_DATE_DETAIL")
                        .navigation();
                break;
            }

            case "/spinning/jumpToTrainDataDetailActivity": {
                ARouter.getInstance().build("/spinning/activity/train_data_detail")
                        .navigation();
                break;
            }

            case "JumpToTrainDetail":
                // The three string arguments msg0, msg1 and msg2 are forwarded unparsed; the
                // callback decides what to do with them.
                String cycling_name = methodCall.argument("msg0");
                String train_id = methodCall.argument("msg1");
                String uid1 = methodCall.argument("msg2");
                jumpTrainDetailCallback.onCallback(cycling_name, train_id, uid1);
                break;

            case "/spinning/jumpToNotifyMsg": {
                result.success(true);
                ARouter.getInstance().build("/spinning/activity/notify_msg")
                        .navigation();
                break;
            }

            case "/spinning/jumpToPersonInfo": {
                ARouter.getInstance().build("/single/activity/persioninfo")
                        .navigation();
                break;
            }

            case "/spinning/jumpToSetting": {
                ARouter.getInstance().build("/single/activity/setting")
                        .navigation();
                break;
            }

            case "/spinning/jumpToFeedback": {
                MVPBaseActivity topActivity = (MVPBaseActivity) ActivityUtils.getTopActivity();
                // Asks for confirmation before leaving the app. Only the positive button opens the
                // fixed address through an ACTION_VIEW intent, and the negative button just closes
                // the dialog.
                new MaterialDialog.Builder(topActivity)
                        .title("温馨提示")
                        .content("即将跳转浏览器为你打开有赞客服中心，是否继续？")
                        .titleGravity(GravityEnum.START)
                        .contentGravity(GravityEnum.START)
                        .positiveText("继续")
                        .negativeText("取消")
                        .positiveColor(topActivity.getResources().getColor(R.color.color_3EBFFF))
                        .negativeColor(topActivity.getResources().getColor(R.color.color_000000_40))
                        .onPositive((dialog, which) -> {
                            Uri uri = Uri.parse("https://h5.youzan.com/v2/im?c=wsc&v=2&kdt_id=YOUR_KDT_ID#talk!id=YOUR_KDT_ID&sf=wx_menu");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            topActivity.startActivity(intent);
                        })
                        .show();
                break;
            }

            case "/spinning/jumpToSchedule": {
                // msg selects the mode, msg2 is the user id and msg3 the schedule id; both ids
                // must be integers.
                String msg1 = methodCall.argument("msg");
                int msg2 = methodCall.argument("msg2");
                int msg3 = methodCall.argument("msg3");
                // Modes other than the four below do nothing.
                switch (msg1) {
                    case "NONE":
                        // A schedule id of 0 opens the list and anything else opens the detail.
                        // For example, NONE with msg3 0 goes to schedule_list, while NONE with
                        // msg3 7 goes to schedule_detail with an empty stuName and week 0.
                        if (msg3 == 0) {
                            ARouter.getInstance().build("/spinning/activity/schedule_list")
                                    .withString("type", msg1)
                                    .withInt("uid", msg2)
                                    .withInt("sid", msg3)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/spinning/activity/schedule_detail")
                                    .withString("type", msg1)
                                    .withInt("uid", msg2)
                                    .withInt("sid", msg3)
                                    .withString("stuName", "")
                                    .withInt("currentWeek", 0)
                                    .navigation();
                        }
                        break;

                    case "ADD":
                        // ADD follows the same list-or-detail rule as NONE but also forwards the
                        // student name from msg4.
                        String stuName = methodCall.argument("msg4");
                        if (msg3 == 0) {
                            ARouter.getInstance().build("/spinning/activity/schedule_list")
                                    .withString("type", msg1)
                                    .withInt("uid", msg2)
                                    .withInt("sid", msg3)
                                    .withString("stuName", stuName)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/spinning/activity/schedule_detail")
                                    .withString("type", msg1)
                                    .withInt("uid", msg2)
                                    .withInt("sid", msg3)
                                    .withString("stuName", stuName)
                                    .withInt("currentWeek", 0)
                                    .navigation();
                        }
                        break;

                    case "EDIT":
                        // EDIT always opens the detail: msg4 is the name, msg5 the current week,
                        // and msg6 is passed on as coachStatus.
                        String stuName2 = methodCall.argument("msg4");
                        int currentWeek = methodCall.argument("msg5");
                        int isTrainingDate = methodCall.argument("msg6");
                        ARouter.getInstance().build("/spinning/activity/schedule_detail")
                                .withString("type", msg1)
                                .withInt("uid", msg2)
                                .withInt("sid", msg3)
                                .withString("stuName", stuName2)
                                .withInt("currentWeek", currentWeek)
                                .withInt("coachStatus", isTrainingDate)
                                .navigation();
                        break;

                    case "History":
                        // History also always opens the detail, with name and week from msg4 and
                        // msg5 but no coachStatus.
                        String stuName3 = methodCall.argument("msg4");
                        int currentWeek3 = methodCall.argument("msg5");
                        ARouter.getInstance().build("/spinning/activity/schedule_detail")
                                .withString("type", msg1)
                                .withInt("uid", msg2)
                                .withInt("sid", msg3)
                                .withString("stuName", stuName3)
                                .withInt("currentWeek", currentWeek3)
                                .navigation();
                        break;
                }

                break;
            }

            case "/single/select_student": {
                // This call uses the argument keys name and uid rather than the msg keys used
                // elsewhere.
                String name = methodCall.argument("name");
                int uid = methodCall.argument("uid");
                result.success(true);
                selectStudentCallback.onCallback(name, uid);
                break;
            }

            case "ShowRTssIfDialog": {
                MVPBaseActivity topActivity = (MVPBaseActivity) ActivityUtils.getTopActivity();
                RTssIfDialog rTssIfDialog = new RTssIfDialog(topActivity);
                rTssIfDialog.show();
                break;
            }

            case "ShowOfflineNoticeDialog": {
                String msg = methodCall.argument("msg");
                // Passes the top activity and the message text to OfflineNoticeDialog.getInstance.
                OfflineNoticeDialog.getInstance(ActivityUtils.getTopActivity(), msg);
                break;
            }

            case "/spinning/memberCardExpired": {
                MVPBaseActivity topActivity = (MVPBaseActivity) ActivityUtils.getTopActivity();
                // A single-button notice with no title; its button has no handler beyond closing.
                new MaterialDialog.Builder(topActivity)
                        .content("用户续费后，可继续为他提供教练服务。")
                        .titleGravity(GravityEnum.START)
                        .contentGravity(GravityEnum.START)
                        .positiveText("我知道了")
                        .positiveColor(topActivity.getResources().getColor(R.color.color_3EBFFF))
                        .show();
                break;
            }

            case "indoor/settingStuFTP": {
                // Both ids arrive as strings and are parsed here. For example, "12" and "150" give
                // uid 12 and ftp 150, while a non-numeric string throws NumberFormatException
                // before the callback runs.
                String msg0 = methodCall.argument("msg0");
                String msg1 = methodCall.argument("msg1");
                // The callback receives the Result and must reply once the FTP value has been
                // saved.
                settingStuFtpCallback.onCallback(Integer.parseInt(msg0), Integer.parseInt(msg1), result);
                break;
            }

            case "indoor/settingStuRemarks": {
                String msg0 = methodCall.argument("msg0");
                // msg0 is parsed as the integer uid and msg1 is passed through as the remark text.
                String msg1 = methodCall.argument("msg1");
                settingStuRemarkCallback.onCallback(Integer.parseInt(msg0), msg1, result);
                break;
            }

            case "spinning/settingStuRemarks": {
                String msg0 = methodCall.argument("msg0");
                String msg1 = methodCall.argument("msg1");
                // The spinning route reuses the same remark callback as the indoor route, so one
                // registration serves both.
                settingStuRemarkCallback.onCallback(Integer.parseInt(msg0), msg1, result);
                break;
            }
        }
    }

    /**
     * Each callback field starts null and is filled by its setter. Setting it again replaces the
     * earlier callback.
     */
    private JumpToMoreCourseListCallback jumpToMoreCourseListCallback;

    public interface JumpToMoreCourseListCallback {
        /**
         * Receives the course list arguments as a JSON string.
         */
        void onCallback(String classCategoryTitle);
    }

    /**
     * Returns this so that the host can chain several setters after create.
     */
    public FlutterMethodChannel setJumpToMoreCourseListCallback(JumpToMoreCourseListCallback callback) {
        jumpToMoreCourseListCallback = callback;
        return this;
    }


    private GetClassContentListCallback getClassContentListCallback;

    public interface GetClassContentListCallback {
        /**
         * The implementer must answer the Result, because the GetClassContentList branch sends no
         * reply itself.
         */
        void onCallback(MethodChannel.Result result);
    }

    public FlutterMethodChannel setGetClassContentListCallback(GetClassContentListCallback callback) {
        getClassContentListCallback = callback;
        return this;
    }

    private ShowAddStuDialogCallback showAddStuDialogCallback;

    public interface ShowAddStuDialogCallback {
        void onCallback();
    }

    public FlutterMethodChannel setShowAddStuDialogCallback(ShowAddStuDialogCallback callback) {
        showAddStuDialogCallback = callback;
        return this;
    }

    private DeleteStuCallback deleteStuCallback;

    public interface DeleteStuCallback {
        /**
         * Receives the student id read from msg.
         */
        void onCallback(int uid);
    }

    public FlutterMethodChannel setDeleteStuCallback(DeleteStuCallback callback) {
        deleteStuCallback = callback;
        return this;
    }

    private SelectStudentCallback selectStudentCallback;

    public interface SelectStudentCallback {
        /**
         * Receives the name and user id chosen on the Flutter side.
         */
        void onCallback(String stuName, int uid);
    }

    public FlutterMethodChannel setSelectStudentCallback(SelectStudentCallback callback) {
        selectStudentCallback = callback;
        return this;
    }

    private SettingStuFtpCallback settingStuFtpCallback;

    public interface SettingStuFtpCallback {
        /**
         * The implementer must answer the Result after handling the parsed uid and FTP value.
         */
        void onCallback(int uid, int ftp, MethodChannel.Result result);
    }

    public FlutterMethodChannel setSettingStuFtpCallback(SettingStuFtpCallback callback) {
        settingStuFtpCallback = callback;
        return this;
    }

    private SettingStuRemarkCallback settingStuRemarkCallback;

    public interface SettingStuRemarkCallback {
        /**
         * The implementer must answer the Result; both the indoor and spinning remark routes call
         * this.
         */
        void onCallback(int uid, String remark, MethodChannel.Result result);
    }

    public FlutterMethodChannel setSettingStuRemarkCallback(SettingStuRemarkCallback callback) {
        settingStuRemarkCallback = callback;
        return this;
    }

    private JumpTrainDetailCallback jumpTrainDetailCallback;

    public interface JumpTrainDetailCallback {
        /**
         * All three values are passed as strings exactly as Flutter sent them.
         */
        void onCallback(String cycling_name, String train_id, String uid);
    }

    public FlutterMethodChannel setJumpTrainDetailCallback(JumpTrainDetailCallback callback) {
        jumpTrainDetailCallback = callback;
        return this;
    }
}
