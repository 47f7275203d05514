/*
 * Tests the student list and one student's training-data screens against the test server.
 * openStudentList signs in, opens the list in training-data mode and waits for two rows, and
 * openDataOf101 clicks the first row and returns the TrainDataDetailActivity it starts. From there
 * the tests switch periods and the PMC tab by clicking views found by their text. They check both
 * what the screens show and what the server stores, such as the student's PMC starting values and
 * manual TSS entries.
 */
package com.daldemex.dearcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.daldemex.dearcoach.ui.normal.activity.add_train.AddTrainActivity;
import com.daldemex.dearcoach.ui.normal.activity.pmc_chart.PMCChartActivity;
import com.daldemex.dearcoach.ui.normal.activity.pmc_setting.PMCSettingActivity;
import com.daldemex.dearcoach.ui.normal.activity.student_list.StudentListActivity;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.TrainDataDetailActivity;
import com.daldemex.libbase.view.title.StandardTitleView;
import com.daldemex.testing.ScreenTest;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Every test reaches the data screen through the student list rather than launching it directly.
 */
public class StudentDataTest extends ScreenTest {

    /**
     * Every text in the activity's whole window, read from its decor view.
     */
    private static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private StudentListActivity openStudentList() {
        signIn(1);
        // The extra sets the list mode in which a row opens the training data screen.
        StudentListActivity list = launch(StudentListActivity.class, new Intent().putExtra("Is_Train_Data_Detail", true));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor("the students", () -> rows.getAdapter().getItemCount() == 2);
        return list;
    }

    private Activity openDataOf101() {
        StudentListActivity list = openStudentList();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Idling first lets the list lay out its rows, so getChildAt(0) has a view.
        idle();
        rows.getChildAt(0).performClick();
        Activity data = openStarted();
        assertTrue(data instanceof TrainDataDetailActivity);
        return data;
    }

    @Test
    public void studentListSearchesLocally() {
        StudentListActivity list = openStudentList();
        StandardTitleView title = list.findViewById(R.id.view_title);
        // The right icon shows the search field, and filtering works on the rows already loaded,
        // so the count is checked right after setText without waiting.
        list.findViewById(R.id.iv_right_img).performClick();
        ((EditText) title.findViewById(R.id.search_et)).setText("周末");
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The text matches one student's remark, and that row shows the student's name.
        assertEquals(1, rows.getAdapter().getItemCount());
        idle();
        assertTrue(texts(rows).contains("李娜"));
        ((EditText) title.findViewById(R.id.search_et)).setText("nobody");
        // With no match the list is empty.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void dataByPeriodComesFromTheRecordsAndPagesOn() {
        Activity screen = openDataOf101();
        // The first page lists ten records, and the footer label still shows its loading text
        // afterwards.
        waitFor("the week's records", () -> listedRecords(screen) == 10);
        assertEquals("加载数据中～～～", ((TextView) screen.findViewById(R.id.view_text)).getText().toString());
        TextView rides = screen.findViewById(R.id.view_data_mid).findViewById(R.id.tv_num);
        // The message argument shows the actual count if the check fails; the default period
        // counts at least 12 rides.
        assertTrue(rides.getText().toString(), Integer.parseInt(rides.getText().toString()) >= 12);

        View scroll = screen.findViewById(R.id.sv_data);
        long now = SystemClock.uptimeMillis();
        // A swipe up: down at y 900, moves every 40 px with rising times until y reaches 0, then
        // up at 0, which scrolls the data view to its end so the next page loads.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        for (int y = 880; y > 0; y -= 40) {
            scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 900 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 0, 0));
        // The second page adds at least two records to the first ten.
        waitFor("page 2", () -> listedRecords(screen) >= 12);

        withText(screen.getWindow().getDecorView(), "日").performClick();
        waitFor("today's rides", () -> "12".equals(rides.getText().toString()));
        java.util.Calendar today = java.util.Calendar.getInstance();
        // The label's expected suffix, e.g. for March with 31 days "03/01-3/31"; only the first
        // month number is zero-padded.
        String month = String.format("%02d/01-%d/%d", today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.MONTH) + 1, today.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        withText(screen.getWindow().getDecorView(), "月").performClick();
        waitFor("this month's label " + month, () -> ((TextView) screen.findViewById(R.id.view_data_mid).findViewById(R.id.tv_date)).getText().toString().endsWith("(" + month + ")"));
        withText(screen.getWindow().getDecorView(), "年").performClick();
        // The year counts more rides than the day's 12.
        waitFor("the year's rides", () -> Integer.parseInt(rides.getText().toString()) > 12);
    }

    @Test
    public void pmcShowsTheServersCurveAndTheFullChart() {
        Activity screen = openDataOf101();
        withText(screen.getWindow().getDecorView(), "PMC").performClick();
        TextView ctl = screen.findViewById(R.id.tv_ctl);
        // Waits for a CTL text that is neither empty nor 0.00.
        waitFor("the PMC", () -> ctl.getText().length() > 0 && !"0.00".equals(ctl.getText().toString()));
        screen.findViewById(R.id.view_pmc_chart).findViewById(R.id.root).performClick();
        waitFor("the full chart", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity full = openStarted();
        assertTrue(full instanceof PMCChartActivity);
        LineChart chart = find(full.getWindow().getDecorView(), LineChart.class);
        // Five data sets, the first with 120 points.
        assertEquals(5, chart.getLineData().getDataSets().size());
        assertEquals(120, ((com.github.mikephil.charting.data.LineDataSet) chart.getLineData().getDataSets().get(0)).getValues().size());
    }

    @Test
    public void pmcStartingValuesChangeTheNextAnswerAndBlankIsRefused() {
        Activity screen = openDataOf101();
        withText(screen.getWindow().getDecorView(), "PMC").performClick();
        TextView ctl = screen.findViewById(R.id.tv_ctl);
        waitFor("the PMC", () -> ctl.getText().length() > 0);
        // The CTL text before saving, compared with the text after.
        String before = ctl.getText().toString();
        screen.findViewById(R.id.btn_init).performClick();
        PMCSettingActivity setting = (PMCSettingActivity) openStarted();
        ((EditText) setting.findViewById(R.id.et_atl)).setText("60");
        ((EditText) setting.findViewById(R.id.et_tss)).setText("95");
        // Two filled fields are not enough, and saving stays disabled until a date is picked.
        assertFalse(setting.findViewById(R.id.btn_save).isEnabled());
        // The date picked last enables saving too.
        setting.findViewById(R.id.et_time).performClick();
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(setting.findViewById(R.id.btn_save).isEnabled());
        ((EditText) setting.findViewById(R.id.et_tss)).setText(" ");
        assertFalse(setting.findViewById(R.id.btn_save).isEnabled());
        ((EditText) setting.findViewById(R.id.et_tss)).setText("95");
        assertTrue(setting.findViewById(R.id.btn_save).isEnabled());
        setting.findViewById(R.id.btn_save).performClick();
        waitFor("the saved notice", () -> dialog() != null && "保存成功".contentEquals(dialog().getContentView().getText()));
        // The value typed in et_tss becomes the student's starting CTL on the server; delta 0
        // demands an exact match.
        assertEquals(95, student(101).pmcInit.ctl, 0);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Once the notice is confirmed, the CTL text must change from the one shown before.
        waitFor("the new PMC", () -> !before.equals(ctl.getText().toString()));
    }

    @Test
    public void manualTssIsListedAddedAndDeleted() {
        Activity screen = openDataOf101();
        withText(screen.getWindow().getDecorView(), "PMC").performClick();
        idle();
        screen.findViewById(R.id.btn_add).performClick();
        AddTrainActivity add = (AddTrainActivity) openStarted();
        RecyclerView list = add.findViewById(R.id.rv_list);
        waitFor("the TSS list", () -> list.getAdapter() != null);
        // The student starts with no manual entries, so the new one is at index 0.
        assertEquals(0, student(101).manualTss.size());
        add.findViewById(R.id.et_time).performClick();
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) add.findViewById(R.id.et_tss)).setText("  ");
        // A TSS of only whitespace keeps adding disabled, even with a date picked.
        assertFalse(add.findViewById(R.id.btn_add).isEnabled());
        ((EditText) add.findViewById(R.id.et_tss)).setText("75");
        add.findViewById(R.id.btn_add).performClick();
        waitFor("the new entry", () -> list.getAdapter().getItemCount() == 1);
        // The server keeps the TSS as the text typed.
        assertEquals("75", student(101).manualTss.get(0).tss);
        idle();
        // Deletion waits for the dialog's confirm button; after that the entry leaves both the
        // list and the server.
        list.getChildAt(0).findViewById(R.id.btn_del).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the deletion", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, student(101).manualTss.size());
    }
}
