/*
 * Exercises the spinning coach's home screen. openHome signs in coach 2, opens the home through
 * ARouter, and subscribes to the Flutter event channel so that each event the native side sends
 * lands in pages. The tests switch the bottom tabs and pick a student for the calendar through the
 * student list screen and its activity result. They also add students by mobile through the Dart
 * add call and its input dialog, waiting on the main looper where the server answers on other
 * threads.
 */
package com.daldemex.dearcoachbicycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details.BicycleDataDetailsActivity;
import com.daldemex.dearcoachbicycle.ui.activity.home_v2.BicycleHomeV2Activity;
import com.daldemex.dearcoachbicycle.ui.activity.student_list.StudentListActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.testing.DartSide;
import com.daldemex.testing.ScreenTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.EventChannel;
import io.flutter.view.FlutterView;

public class SpinningHomeTest extends ScreenTest {

    /**
     * Every event sent on the event channel since openHome, in order; the last one is the latest
     * tab sent to Flutter.
     */
    private final List<Object> pages = new ArrayList<>();
    private BicycleHomeV2Activity home;
    private FlutterView flutter;

    private void openHome() {
        signIn(2);
        ARouter.getInstance().build("/bicycle/activity/home").navigation();
        home = (BicycleHomeV2Activity) openStarted();
        flutter = find(home.getWindow().getDecorView(), FlutterView.class);
        // Only success events are kept; errors and end of stream are ignored.
        flutter.listen("bls.flutter.eventchannel/eventchannel", new EventChannel.EventSink() {
            public void success(Object event) {
                pages.add(event);
            }

            public void error(String code, String message, Object details) {
            }

            public void endOfStream() {
            }
        });
    }

    /**
     * Reads the top tip popup's text view whether or not the popup is still showing.
     */
    private static String tip(Activity screen) {
        return ((TextView) ((MVPBaseActivity<?, ?>) screen).mTopTips.getContentView()).getText().toString();
    }

    @Test
    public void homeTabsSwitchBetweenFlutterAndTheCalendar() {
        openHome();
        assertEquals("Flutter: bicycle_activity_home", flutter.getText().toString());
        // Runs the main looper's pending work before the tab is clicked.
        idle();
        withText(home.getWindow().getDecorView(), "课程").performClick();
        idle();
        // Clicking the courses tab sends 1 to the Flutter side and shows the Flutter container.
        assertEquals(1, pages.get(pages.size() - 1));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_content_flutter_v2).getVisibility());
        withText(home.getWindow().getDecorView(), "日历").performClick();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_content_frag_v2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fl_content_flutter_v2).getVisibility());
        assertTrue(home.findViewById(R.id.calendarView).isShown());
    }

    @Test
    public void calendarShowsAStudentsDayAndOpensARecord() {
        openHome();
        withText(home.getWindow().getDecorView(), "日历").performClick();
        // The selected student's label fills in only once the server answers; 晨练 is what it shows
        // for the default student.
        waitFor("the default student", () -> ((TextView) home.findViewById(R.id.tv_select_student_plan)).getText().toString().equals("晨练"));

        home.findViewById(R.id.tv_select_student_plan).performClick();
        // The label starts StudentListActivity for a result. The test launches that screen itself
        // from the intent, lets the Dart side select a student, then hands the list's result code
        // and intent back to home.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(StudentListActivity.class.getName(), pick.getComponent().getClassName());
        StudentListActivity list = launch(StudentListActivity.class, pick);
        DartSide.call(find(list.getWindow().getDecorView(), FlutterView.class), "/single/select_student", "name", "王芳", "uid", 201);
        shadowOf(home).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        RecyclerView records = home.findViewById(R.id.rv_plan);
        // The record list reloads asynchronously for the chosen student; reaching 13 items shows
        // the load has finished.
        waitFor("the day's records", () -> records.getAdapter().getItemCount() == 12 + 1);
        assertEquals("王芳", ((TextView) home.findViewById(R.id.tv_select_student_plan)).getText().toString());
        idle();
        // The idle call above lays out the rows so the first child exists; clicking it opens the
        // record's detail screen.
        records.getChildAt(0).performClick();
        Activity detail = openStarted();
        assertTrue(detail instanceof BicycleDataDetailsActivity);
    }

    @Test
    public void addStudentByMobileAndRefuseOwnMobile() {
        openHome();
        DartSide.call(flutter, "/spinning/add_stu");
        // dialog() returns the input MaterialDialog that add_stu showed.
        dialog().getInputEditText().setText("13800000002");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The refusal shows after idle alone, while the second number needs waitFor to get the
        // server's answer.
        idle();
        assertEquals("您不能添加自己为学员", tip(home));

        DartSide.call(flutter, "/spinning/add_stu");
        dialog().getInputEditText().setText("13900000301");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the answer", () -> "添加申请已发送".equals(tip(home)));
        // The server store now binds student 301 to coach 2, the signed-in coach.
        assertEquals(2, student(301).coach);
    }
}
