/*
 * Drives the spinning coach's home Flutter screen from the Dart side. Each test signs in coach 2
 * from the server seed, opens the home route through ARouter, and sends method-channel calls with
 * DartSide. Navigation calls are checked by taking the next started intent with openStarted, then
 * asserting the screen's class and either the route text its FlutterView shows or an intent extra.
 * Data and native-UI calls are checked by the answer DartSide records, by AccountUtil values, and
 * by the dialogs, loading view and top tip of the top activity.
 */
package com.daldemex.dearcoachbicycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details.BicycleDataDetailsActivity;
import com.daldemex.dearcoachbicycle.ui.activity.course_detail.CourseDetailActivity;
import com.daldemex.dearcoachbicycle.ui.activity.course_list.CourseListActivity;
import com.daldemex.dearcoachbicycle.ui.activity.notify_msg.NotifyMsgActivity;
import com.daldemex.dearcoachbicycle.ui.activity.schedule_detail.ScheduleDetailActivity;
import com.daldemex.dearcoachbicycle.ui.activity.schedule_list.ScheduleListActivity;
import com.daldemex.dearcoachbicycle.ui.activity.student_info.StudentInfoActivity;
import com.daldemex.dearcoachbicycle.ui.activity.student_list.StudentListActivity;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.TrainDataDetailActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.testing.DartSide;
import com.daldemex.testing.ScreenTest;
import com.blankj.utilcode.util.ActivityUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import io.flutter.view.FlutterView;

public class SpinningFlutterCallsTest extends ScreenTest {

    /**
     * Signs in before navigating, because the home screen reads the account that signIn stores;
     * returns the first FlutterView found in the started screen's view tree.
     */
    private FlutterView openHomeFlutter() {
        signIn(2);
        ARouter.getInstance().build("/bicycle/activity/home").navigation();
        return find(openStarted().getWindow().getDecorView(), FlutterView.class);
    }

    /**
     * The FlutterView's text holds the route and the values it was opened with, joined by runs of
     * = signs, as the assertions below spell out.
     */
    private static String route(Activity screen) {
        return find(screen.getWindow().getDecorView(), FlutterView.class).getText().toString();
    }

    @Test
    public void navigationCallsOpenTheirScreensWithTheirExtras() {
        FlutterView home = openHomeFlutter();
        // Each navigation call must be followed by openStarted, which takes the next started
        // intent off Robolectric's queue and builds that screen.
        DartSide.call(home, "/spinning/jumpToStudentInfo", "msg", 201);
        Activity info = openStarted();
        assertTrue(info instanceof StudentInfoActivity);
        assertEquals("Flutter: spinning_student_info==========JohnDoe==========201", route(info));

        DartSide.call(home, "JumpToCourseDetail", "msg", 12, "msg1", "s001");
        Activity course = openStarted();
        assertTrue(course instanceof CourseDetailActivity);
        assertEquals("Flutter: spinning_course_detail==========BinglingSu==========12==========BinglingSu==========s001", route(course));
        // This call goes through the course screen's own FlutterView, not home's; the record
        // screen gets the msg2 value as an intent extra rather than in a route text.
        DartSide.call(find(course.getWindow().getDecorView(), FlutterView.class), "JumpToTrainDetail", "msg0", "2024-05-01", "msg1", "燃脂骑行", "msg2", "s001");
        Activity record = openStarted();
        assertTrue(record instanceof BicycleDataDetailsActivity);
        assertEquals("s001", record.getIntent().getStringExtra("Train_Data_Details_Did_Did_Did"));

        Map<String, Object> category = new HashMap<>();
        category.put("title", "燃脂");
        // A map argument reaches the course list serialized as JSON inside its route text.
        DartSide.call(home, "JumpToMoreCourseList", "msg", category);
        Activity courses = openStarted();
        assertTrue(courses instanceof CourseListActivity);
        assertEquals("Flutter: activity_course_list==========BinglingSu=========={\"title\":\"燃脂\"}", route(courses));

        // With ADD the call opens the schedule list and joins the msg2 to msg4 values with &&&&&;
        // with EDIT, two lines down, it opens the detail screen instead and appends msg5 and msg6.
        DartSide.call(home, "/spinning/jumpToSchedule", "msg", "ADD", "msg2", 201, "msg3", 0, "msg4", "王芳");
        Activity schedules = openStarted();
        assertTrue(schedules instanceof ScheduleListActivity);
        assertEquals("Flutter: spinning_schedule_list==========JohnDoe==========ADD&&&&&201&&&&&0&&&&&王芳", route(schedules));
        DartSide.call(home, "/spinning/jumpToSchedule", "msg", "EDIT", "msg2", 201, "msg3", 7, "msg4", "王芳", "msg5", 3, "msg6", 1);
        Activity schedule = openStarted();
        assertTrue(schedule instanceof ScheduleDetailActivity);
        assertEquals("Flutter: spinning_schedule_detail==========RiverStone==========EDIT&&&&&201&&&&&7&&&&&王芳&&&&&3&&&&&1", route(schedule));
        // Closes the list opened with ADD; waitFor runs the main looper until that screen is
        // finishing.
        DartSide.call(home, "FinishScheduleListActivity");
        waitFor("the schedule list to close", schedules::isFinishing);

        DartSide.call(home, "/spinning/jumpToNotifyMsg");
        Activity notices = openStarted();
        assertTrue(notices instanceof NotifyMsgActivity);
        assertEquals("Flutter: spinning_notify_msg", route(notices));

        DartSide.call(home, "/spinning/jumpToStudentList");
        Activity students = openStarted();
        assertTrue(students instanceof StudentListActivity);
        // The student list has no route text to check, so its public pageType field is read
        // instead.
        assertEquals("TRAIN_DATE_DETAIL", ((StudentListActivity) students).pageType);

        DartSide.call(home, "/spinning/jumpToTrainDataDetailActivity");
        assertTrue(openStarted() instanceof TrainDataDetailActivity);
    }

    @Test
    public void dataAndNativeUiCallsAnswerTheDartSide() {
        FlutterView home = openHomeFlutter();
        // The token that signIn(2) stored from the seed for coach 2.
        assertEquals("tok-spin-coach-2", DartSide.call(home, "GetToken").answer);
        assertEquals("动感单车教练", DartSide.call(home, "GetCoachName").answer);

        Map<String, Object> info = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        data.put("nick_name", "单车王教练");
        data.put("ftp", 190);
        info.put("code", 200);
        info.put("data", data);
        // The map has the shape of a server answer (code 200 plus data); the call answers true and
        // stores nick_name and ftp, which AccountUtil reads back.
        assertEquals(true, DartSide.call(home, "GetCoachInfo", "msg", info).answer);
        assertEquals("单车王教练", AccountUtil.getUserInfo_Nickname());
        assertEquals(190, AccountUtil.getUserInfo_FTP());

        // Home is the only screen opened in this test, so it is the top activity; its loading view
        // and top tip are fields of the base activity.
        MVPBaseActivity<?, ?> top = (MVPBaseActivity<?, ?>) ActivityUtils.getTopActivity();
        DartSide.call(home, "ShowNetLoading", "msg", true);
        assertTrue(top.mNetLoading.isShowing());
        DartSide.call(home, "ShowNetLoading", "msg", false);
        assertTrue(!top.mNetLoading.isShowing());
        DartSide.call(home, "ShowTopTips", "type", 1, "msg", "已保存");
        assertEquals("已保存", ((TextView) top.mTopTips.getContentView()).getText().toString());

        DartSide.call(home, "ShowRTssIfDialog");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        DartSide.call(home, "/spinning/memberCardExpired");
        // dialog() gives null while a loading dialog is the latest, so these checks rely on each
        // call having shown a MaterialDialog last.
        assertEquals("用户续费后，可继续为他提供教练服务。", dialog().getContentView().getText().toString());
        DartSide.call(home, "ShowOfflineNoticeDialog", "msg", "账号已在其他设备登录");
        assertEquals("账号已在其他设备登录", dialog().getContentView().getText().toString());
        // Confirming the offline notice signs the coach out, which clears the stored token.
        dialog().getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertEquals("", AccountUtil.getUserInfo_Token());

        // BackActivity finishes the top screen, the same home captured above.
        DartSide.call(home, "BackActivity");
        waitFor("the top screen to close", top::isFinishing);
    }
}
