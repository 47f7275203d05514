/*
 * Robolectric tests of the coach's calendar tab. Each test signs in coach 1, opens the home and
 * reads the tab through its views, the plan list's adapter data and, by reflection, the calendar's
 * day marks. Days are chosen with pick. Plan dates are compared as local-midnight seconds from
 * dayStart, the form used by ConstIntent.Add_Plan_Date and by the server's stored plans. Adding a
 * plan passes through the course tab, a course and a workout, then comes back to the calendar.
 */
package com.daldemex.dearcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldemex.dearcoach.ui.normal.activity.course_detail.CourseDetailActivity;
import com.daldemex.dearcoach.ui.normal.activity.student_list.StudentListActivity;
import com.daldemex.dearcoach.ui.normal.activity.train_detail.TrainDetailActivity;
import com.daldemex.dearcoach.ui.normal.fragment.home_calendar.HomeCalendarFragment;
import com.daldemex.dearcoach.ui.normal.fragment.home_course.HomeCourseFragment;
import com.daldemex.libbase.param.ConstIntent;
import com.daldemex.libbase.response.PlanRes;
import com.daldemex.server.Store;
import com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity;
import com.daldemex.testing.ScreenTest;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The calendar tab of the home, on a phone tall enough to show the day's list below the month: a student's month and days, adding and deleting plans. */
@Config(qualifiers = "w360dp-h800dp")
public class CoachCalendarTest extends ScreenTest {

    private HomeActivity home;
    /** The calendar tab's view. */
    private View calendar;

    /** The calendar of a new process for coach 1: it opens on the first student, today. */
    private void openCalendar() {
        signIn(1);
        // ConstIntent fields are static. Without this reset, values left by an earlier test in the
        // same process would reach this home.
        ConstIntent.AddPlan = false;
        ConstIntent.Add_Plan_Uid = 10010;
        home = home(1);
        calendar = shownTab(home).getView();
        // The tab loads the student and the day asynchronously, so both the student's label and
        // one known plan are awaited.
        waitFor("the first student's day", () -> "张伟".contentEquals(this.<TextView>view(R.id.tv_select_student_plan).getText())
                && names().contains("甜区间歇3x10"));
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        // Searches only the calendar tab's view. Because of the unchecked cast, a wrong view type
        // fails with ClassCastException where the result is used.
        return (V) calendar.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private List<PlanRes.DataBean> day() {
        // Returns the adapter's own list, so each call sees what the tab shows now; the waitFor
        // loops depend on this.
        return ((BaseQuickAdapter<PlanRes.DataBean, ?>) this.<RecyclerView>view(R.id.rv_plan).getAdapter()).getData();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Names are kept in adapter order, so indexOf gives the entry index that row() turns into
        // a list row.
        for (PlanRes.DataBean entry : day()) names.add(entry.getName());
        return names;
    }

    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so 31 January plus one day is 1 February.
        // The time of day is kept.
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /** Taps a day of the calendar. */
    private void pick(Calendar day) {
        // java.util.Calendar counts months from 0 and the calendar view counts from 1, hence the
        // +1: a March date has MONTH 2 and is sent as 3.
        this.<CalendarView>view(R.id.calendarView).scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    @SuppressWarnings("unchecked")
    private com.haibin.calendarview.Calendar mark(Calendar day) throws Exception {
        // The view keeps its day marks in a private map named schemes, which is read here by
        // reflection.
        Field schemes = CalendarView.class.getDeclaredField("schemes");
        schemes.setAccessible(true);
        com.haibin.calendarview.Calendar key = new com.haibin.calendarview.Calendar();
        key.setYear(day.get(Calendar.YEAR));
        key.setMonth(day.get(Calendar.MONTH) + 1);
        key.setDay(day.get(Calendar.DAY_OF_MONTH));
        // The map's keys are the marks' toString, so a key built from the same year, month and day
        // finds the mark. A day without a mark gives null.
        return ((Map<String, com.haibin.calendarview.Calendar>) schemes.get(view(R.id.calendarView))).get(key.toString());
    }

    private static long dayStart(Calendar day) {
        // Works on a clone so the caller's day keeps its time.
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // A time of 14:30 becomes that day's 00:00:00 local time, and dividing by 1000 turns
        // milliseconds into seconds.
        return start.getTimeInMillis() / 1000;
    }

    @Test
    public void showsAStudentsMonthAndDayAndSwitchesStudent() throws Exception {
        openCalendar();
        // Today: the coach's plan still to ride and the rides of the day.
        PlanRes.DataBean plan = day().get(names().indexOf("甜区间歇3x10"));
        // The coach's plan for today has status 1 and pid 1, while the day's ride below it has
        // status 3.
        assertEquals(1, plan.getStatus());
        assertEquals(1, plan.getPid());
        assertEquals(3, day().get(names().indexOf("甜区功率骑")).getStatus());
        assertEquals("训", mark(Calendar.getInstance()).getScheme());

        // Pick another student: the list screen answers with the student.
        calendar.findViewById(R.id.tv_select_student_plan).performClick();
        // The tab starts the student list for a result, so the test builds that screen itself from
        // the same intent and feeds its result back.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(StudentListActivity.class.getName(), asked.intent.getComponent().getClassName());
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class, asked.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor("the students", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // idle lays out the rows so the second child exists before it is clicked.
        idle();
        rows.getChildAt(1).performClick();
        shadowOf(home).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李娜", this.<TextView>view(R.id.tv_select_student_plan).getText().toString());
        // Switching student also moves the uid used for adding plans.
        assertEquals(102, ConstIntent.Add_Plan_Uid);

        Calendar tomorrow = daysFromToday(1);
        pick(tomorrow);
        waitFor("李娜's plan of tomorrow", () -> names().equals(java.util.Collections.singletonList("有氧耐力60分钟")));
        waitFor("tomorrow's mark", () -> {
            try {
                com.haibin.calendarview.Calendar mark = mark(tomorrow);
                return mark != null && "训".equals(mark.getScheme());
            } catch (Exception e) {
                // The lambda cannot throw the checked reflection exceptions, so they are rethrown
                // as an assertion failure.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void addsAPlanFromTheCalendarThroughTheCourseTab() {
        openCalendar();
        pick(daysFromToday(-1));
        // A past day shows no add icon in the list header.
        assertEquals(View.GONE, calendar.findViewById(R.id.iv_add_header_plan).getVisibility());

        Calendar day = daysFromToday(3);
        pick(day);
        waitFor("the empty day", () -> day().isEmpty() && calendar.findViewById(R.id.iv_add_empty_plan) != null);
        calendar.findViewById(R.id.iv_add_empty_plan).performClick();
        assertTrue(ConstIntent.AddPlan);
        // The empty day's add icon records the add mode and the chosen day as local-midnight
        // seconds.
        assertEquals(dayStart(day), (long) ConstIntent.Add_Plan_Date);

        // Event 10086: the home shows the course tab, without its bottom bar.
        waitFor("the course tab", () -> shownTab(home) instanceof HomeCourseFragment);
        assertEquals(View.GONE, home.findViewById(R.id.rv_navigation).getVisibility());
        RecyclerView groups = shownTab(home).getView().findViewById(R.id.rv_list);
        waitFor("the catalog", () -> groups.getAdapter().getItemCount() == 4 && groups.getChildCount() > 0);
        groups.getChildAt(0).findViewById(R.id.cl_single).performClick();
        CourseDetailActivity course = (CourseDetailActivity) openStarted();
        RecyclerView parts = course.findViewById(R.id.rv_root);
        // Several parts: the first one opens with its workouts.
        waitFor("the course's parts", () -> parts.getAdapter().getItemCount() == 4 && parts.findViewHolderForAdapterPosition(1) != null);
        RecyclerView workouts = parts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_child);
        waitFor("the part's workouts", () -> workouts.getChildCount() > 0);
        workouts.getChildAt(0).findViewById(R.id.rl_item2_root).performClick();
        TrainDetailActivity workout = (TrainDetailActivity) openStarted();
        assertEquals(14, workout.getIntent().getIntExtra("Workout_Id", 0));
        // The workout screen sets Add_Plan_Wid after it opens, and this is awaited before its
        // bottom bar is checked.
        waitFor("the workout", () -> ConstIntent.Add_Plan_Wid == 14);
        assertEquals(View.VISIBLE, workout.findViewById(R.id.rl_bottom).getVisibility());

        int before = server.store.plans.size();
        workout.findViewById(R.id.btn_add_0).performClick();
        waitFor("the stored plan", () -> server.store.plans.size() == before + 1);
        // The new plan is appended, so it sits at the old size: uid 101 for the first student,
        // workout 14, the picked day and absolute 0.
        Store.Plan added = server.store.plans.get(before);
        assertEquals(101, added.uid);
        assertEquals(14, added.wid);
        assertEquals(dayStart(day), added.date);
        assertEquals(0, added.absolute);
        // A second later (event 10011) the home is back on the calendar, which reloads the day.
        waitFor("the plan on the calendar", () -> shownTab(home) instanceof HomeCalendarFragment && names().contains("恢复骑30分钟"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rv_navigation).getVisibility());
    }

    @Test
    public void aStudentListAnsweringAfterTheHomeClosedIsShownWithoutACrash() {
        signIn(1);
        // With coach 1's students removed, the list the tab asks for comes back empty.
        server.store.students.removeIf(s -> s.coach == 1);
        org.robolectric.android.controller.ActivityController<HomeActivity> opened = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        // The server answers no request until the home has closed.
        synchronized (server) {
            tab(opened.get(), 1);
            // The tab's view is kept before the home is destroyed, so its label can still be read
            // afterwards.
            calendar = shownTab(opened.get()).getView();
            opened.pause().stop().destroy();
        }
        // Once the lock is released, the reply reaches a tab whose activity is gone, and it must
        // still set the empty-list label.
        waitFor("the empty student list", () -> "暂无学员".contentEquals(this.<TextView>view(R.id.tv_select_student_plan).getText()));
    }

    /** The row of a day entry (the header is row 0). */
    private View row(int entry) {
        // For example, the third entry, index 2, is list row 3.
        return row(view(R.id.rv_plan), entry + 1);
    }

    @Test
    public void deletesAPlanOnlyAfterConfirming() {
        openCalendar();
        pick(Calendar.getInstance());
        // A ride is not a plan: a long press offers nothing.
        int ride = names().indexOf("晨间骑行11");
        // Clearing the shadow's dialog record means a null afterwards proves that the long press
        // opened no dialog.
        ShadowDialog.reset();
        row(ride).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());

        int plan = names().indexOf("甜区间歇3x10");
        row(plan).performLongClick();
        assertNotNull(dialog());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // The positive action keeps the plan. idle lets any request run before the store is
        // checked.
        assertTrue(server.store.plans.stream().anyMatch(p -> p.pid == 1));

        row(plan).performLongClick();
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        // Only the negative action deletes the plan; the day then drops it but keeps the ride.
        waitFor("the plan dropped", () -> server.store.plans.stream().noneMatch(p -> p.pid == 1));
        waitFor("the day without it", () -> !names().contains("甜区间歇3x10") && names().contains("甜区功率骑"));
    }
}
