/*
 * Tests the spinning coach's student screens, whose Flutter pages call into the app through
 * DartSide.call. A pick in the student list either ends the calendar-mode list with a result or
 * starts TrainDataDetailActivity. On StudentInfoActivity, the remark and delete calls each open a
 * MaterialDialog, which the test fills and confirms before checking the server's store.
 */
package com.daldemex.dearcoachbicycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.daldemex.dearcoachbicycle.ui.activity.student_info.StudentInfoActivity;
import com.daldemex.dearcoachbicycle.ui.activity.student_list.StudentListActivity;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.TrainDataDetailActivity;
import com.daldemex.testing.DartSide;
import com.daldemex.testing.ScreenTest;

import org.junit.Test;

import io.flutter.view.FlutterView;

public class SpinningStudentTest extends ScreenTest {


    @Test
    public void pickedStudentGoesBackToTheCalendarOrOpensTheirData() {
        signIn(2);
        StudentListActivity forCalendar = launch(StudentListActivity.class, new Intent().putExtra("TYPE", "CALENDAR"));
        FlutterView flutter = find(forCalendar.getWindow().getDecorView(), FlutterView.class);
        // The FlutterView's text names the Flutter page it was opened on.
        assertEquals("Flutter: spinning_student_list", flutter.getText().toString());
        DartSide.call(flutter, "/single/select_student", "name", "Tom", "uid", 202);
        // In calendar mode the pick sets result code 2 with the uid, and the list finishes without
        // starting a screen.
        assertEquals(2, shadowOf(forCalendar).getResultCode());
        assertEquals(202, shadowOf(forCalendar).getResultIntent().getIntExtra("uid", 0));
        assertTrue(forCalendar.isFinishing());

        // The mode goes under the pageType key here, not TYPE, and the pick must still start the
        // data screen.
        StudentListActivity forData = launch(StudentListActivity.class, new Intent().putExtra("pageType", "TRAIN_DATE_DETAIL"));
        DartSide.call(find(forData.getWindow().getDecorView(), FlutterView.class), "/single/select_student", "name", "Tom", "uid", 202);
        // Only the started intent's extras are checked, so the screen itself is not built.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TrainDataDetailActivity.class.getName(), started.getComponent().getClassName());
        // The uid is read under an empty-string extra key, as the app puts it.
        assertEquals(202, started.getIntExtra("", 0));
        assertEquals("Tom", started.getStringExtra("Student_Name"));
    }

    @Test
    public void deleteAndRemarkOfASpinningStudent() {
        signIn(2);
        Activity screen = launch(StudentInfoActivity.class, new Intent().putExtra("uid", 202));
        FlutterView flutter = find(screen.getWindow().getDecorView(), FlutterView.class);
        // The page text joins the page name, the student's name and uid 202 with runs of '='.
        assertEquals("Flutter: spinning_student_info==========JohnDoe==========202", flutter.getText().toString());

        // The remark dialog's custom view is a LinearLayout whose child 1 is the input. With this
        // entry, the Dart side gets no answer.
        DartSide refused = DartSide.call(flutter, "spinning/settingStuRemarks", "msg0", "202", "msg1", "晨练");
        ((EditText) ((LinearLayout) dialog().getCustomView()).getChildAt(1)).setText("晨练!");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertFalse(refused.answered);

        // An empty remark is answered, and the store keeps it as an empty string.
        DartSide cleared = DartSide.call(flutter, "spinning/settingStuRemarks", "msg0", "202", "msg1", "晨练");
        ((EditText) ((LinearLayout) dialog().getCustomView()).getChildAt(1)).setText("");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the remark answer", () -> cleared.answered);
        assertEquals("", student(202).remark);

        DartSide.call(flutter, "/single/delete_stu", "msg", 202);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // dialog() is null while a loading dialog is the latest, so the null check must come
        // before reading the notice text.
        waitFor("the deleted notice", () -> dialog() != null && dialog().getContentView().getText().toString().equals("已成功删除"));
        assertNull(student(202));
    }
}
