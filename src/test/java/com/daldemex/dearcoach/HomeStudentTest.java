/*
 * Tests the students tab. openTab signs in, opens the home on tab 0 and waits for two student
 * rows, and week returns the adapter's data for the week on show. circleOfDay turns a day offset
 * from today into a page of the week pager, then clicks the arrow buttons until that page is
 * current and returns that day's circle in the first row. addStudents goes through the title popup
 * and the input dialog, and the test then checks the tips shown and the server's store.
 */
package com.daldemex.dearcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldemex.dearcoach.ui.normal.fragment.home_student.HomeStudentFragment;
import com.daldemex.libbase.response.StudentListRes;
import com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity;
import com.daldemex.testing.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.List;

/** The students tab of the home: each student's week, and adding students. */
public class HomeStudentTest extends ScreenTest {

    private HomeActivity home;
    /** The students tab's view. */
    private View tab;
    private RecyclerView rows;

    private void openTab() {
        signIn(1);
        home = home(0);
        tab = shownTab(home).getView();
        rows = tab.findViewById(R.id.rv_list);
        waitFor("the students", () -> rows.getAdapter().getItemCount() == 2);
    }

    @SuppressWarnings("unchecked")
    private List<StudentListRes.DataBean> week() {
        return ((BaseQuickAdapter<StudentListRes.DataBean, ?>) rows.getAdapter()).getData();
    }

    /** The circle of 张伟's day some days from today, on the page of its week. */
    private TextView circleOfDay(int days) {
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, and (d + 5) % 7 maps Monday to 0 and
        // Sunday to 6; the offset may leave that range, e.g. Tuesday (3) gives 1, and 1 - 2 = -1
        // is the Sunday before.
        int index = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + days;
        // A negative index falls in the week before (page 0), one above 6 in the week after (page
        // 2), and anything else in the current week (page 1).
        int page = index < 0 ? 0 : index > 6 ? 2 : 1;
        ViewPager weeks = tab.findViewById(R.id.vp_days);
        while (weeks.getCurrentItem() != page) {
            List<StudentListRes.DataBean> before = week();
            tab.findViewById(page < weeks.getCurrentItem() ? R.id.btn_arrow_left : R.id.btn_arrow_right).performClick();
            // The check compares list identity, so the wait only ends once the adapter holds a new
            // list object with both students.
            waitFor("the other week", () -> week() != before && rows.getAdapter().getItemCount() == 2);
        }
        // Wraps into 0 to 6: -1 becomes 6 (Sunday) and 8 becomes 1 (Tuesday).
        int day = (index + 7) % 7;
        View row = row(rows, 0);
        return row.findViewById(new int[]{R.id.tv_circle_0, R.id.tv_circle_1, R.id.tv_circle_2, R.id.tv_circle_3,
                R.id.tv_circle_4, R.id.tv_circle_5, R.id.tv_circle_6}[day]);
    }

    @Test
    public void showsEachStudentsWeekFromTheServer() {
        openTab();
        assertTrue(texts(row(rows, 0)).contains("张伟"));
        // A remark stands in for the name.
        assertTrue(texts(row(rows, 1)).contains("周末队"));
        // The same Monday-based index as in circleOfDay.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Today holds rides and a plan still to ride.
        assertEquals(2, (int) week().get(0).getStatus().get(today));
        assertTrue(week().get(0).getTss0() > 0 && week().get(0).getTss1() > week().get(0).getTss0());
        // In two days a plan is to come; two days ago the plan was ridden.
        assertEquals("训", circleOfDay(2).getText().toString());
        TextView ridden = circleOfDay(-2);
        assertEquals("", ridden.getText().toString());
        // A ridden day shows no text, so its state is checked through the resource its background
        // was created from.
        assertEquals(R.drawable.shape_bg_circle_0, shadowOf(ridden.getBackground()).getCreatedFromResId());

        // 李娜's row opens the calendar tab, never shown before, on her: her name and her plan of tomorrow.
        row(rows, 1).findViewById(R.id.btn_content).performClick();
        // The calendar tab builds its view on first display, so the wait ends only when the
        // selected-student label exists.
        waitFor("李娜's calendar", () -> shownTab(home).getView().findViewById(R.id.tv_select_student_plan) != null);
        View calendar = shownTab(home).getView();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((com.haibin.calendarview.CalendarView) calendar.findViewById(R.id.calendarView)).scrollToCalendar(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        BaseQuickAdapter<?, ?> plans = (BaseQuickAdapter<?, ?>) ((RecyclerView) calendar.findViewById(R.id.rv_plan)).getAdapter();
        waitFor("her plan", () -> "李娜".contentEquals(((TextView) calendar.findViewById(R.id.tv_select_student_plan)).getText())
                && plans.getData().size() == 1 && "有氧耐力60分钟".equals(((com.daldemex.libbase.response.PlanRes.DataBean) plans.getData().get(0)).getName()));
    }

    private void addStudents(String accounts) {
        tab.findViewById(R.id.iv_right_img).performClick();
        // The right icon opens a popup, and btn_1 in the newest popup opens the accounts dialog.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_1).performClick();
        // Several accounts are sent as one string, separated by whitespace.
        dialog().getInputEditText().setText(accounts);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void addsSeveralStudentsOnlyWhenAllAccountsAreGood() {
        openTab();
        // A batch that holds the coach's own account is refused whole, and so is one with a
        // malformed entry; after both, student 301 still has no coach.
        addStudents("13900000301 13800000001");
        waitForTip(shownTab(home), "您不能添加自己为学员");
        addStudents("13900000301 abc");
        waitForTip(shownTab(home), "请输入正确的手机号或邮箱");
        assertEquals(0, student(301).coach);

        // Two spaces between the accounts still yield both, and each added student's coach becomes
        // 1, the coach who is signed in.
        addStudents("13900000301  lucy@example.com");
        waitFor("both students added", () -> student(301).coach == 1 && student(302).coach == 1);
        waitForTip(shownTab(home), "添加申请已发送");
    }
}
