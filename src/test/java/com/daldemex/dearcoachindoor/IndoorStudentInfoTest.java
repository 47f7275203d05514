/*
 * Tests the indoor coach's student-info screen, reached by an ARouter route and driven through its
 * Flutter page's method calls. The tests cover deleting a student, setting an FTP that must lie in
 * 30-800, and editing a remark. open() signs in coach 1, navigates and builds the started screen,
 * and it keeps the FlutterView in a field. Each test must therefore call open before any
 * DartSide.call.
 */
package com.daldemex.dearcoachindoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daldemex.dearcoachindoor.ui.activity.IndoorStudentInfoActivity;
import com.daldemex.testing.DartSide;
import com.daldemex.testing.ScreenTest;

import org.junit.Test;

import android.widget.EditText;

import io.flutter.view.FlutterView;

public class IndoorStudentInfoTest extends ScreenTest {

    /**
     * Set by open(); null until then.
     */
    private FlutterView flutter;

    private Activity open(int uid) {
        signIn(1);
        // The route starts the screen from the test's Application, because ScreenTest points the
        // router's context there. The start is recorded for openStarted to build.
        ARouter.getInstance().build("/indoor/activity/studentinfo").withInt("uid", uid).navigation();
        Activity screen = openStarted();
        assertTrue(screen instanceof IndoorStudentInfoActivity);
        flutter = find(screen.getWindow().getDecorView(), FlutterView.class);
        assertEquals("Flutter: indoor_student_info==========JaneDoe==========" + uid, flutter.getText().toString());
        return screen;
    }


    @Test
    public void deleteStudentAfterConfirming() {
        Activity screen = open(101);
        DartSide answer = DartSide.call(flutter, "/single/delete_stu", "msg", 101);
        // The delete call is answered at once, before the user confirms.
        assertTrue(answer.answered);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the deleted notice", () -> dialog() != null && dialog().getContentView().getText().toString().equals("已成功删除"));
        assertEquals(null, student(101));
        // Confirming the success notice also finishes the screen.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ftpIsSavedWithinRangeAndRefusedOutside() {
        open(101);
        DartSide answer = DartSide.call(flutter, "indoor/settingStuFTP", "msg0", "101", "msg1", "240");
        // 900 is above the 800 limit, so the input is refused and an error dialog replaces it.
        dialog().getInputEditText().setText("900");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("你输入的FTP值不在可取范围之内，请输入30-800之间的数值", dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick(); // 去修改 reopens the input
        // Too many digits for a number: refused the same way.
        dialog().getInputEditText().setText("12345678901");
        // Eleven digits exceed int's 2147483647, yet this gives the same range message rather than
        // an error.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("你输入的FTP值不在可取范围之内，请输入30-800之间的数值", dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        dialog().getInputEditText().setText("255");
        // 255 is in range, so the Dart side is answered with the text "255" and the store holds
        // the number 255.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the FTP answer", () -> answer.answered);
        assertEquals("255", answer.answer);
        assertEquals(255, student(101).ftp);
    }

    @Test
    public void remarkIsSavedAndAShortOneRefused() {
        Activity screen = open(102);
        DartSide refused = DartSide.call(flutter, "indoor/settingStuRemarks", "msg0", "102", "msg1", "周末队");
        ((EditText) dialog().getCustomView()).setText("a");
        // Here the custom view is the EditText itself. A one-character remark gets no answer, and
        // the stored remark stays unchanged.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertFalse(refused.answered);
        assertEquals("周末队", student(102).remark);

        DartSide saved = DartSide.call(flutter, "indoor/settingStuRemarks", "msg0", "102", "msg1", "周末队");
        ((EditText) dialog().getCustomView()).setText("周末骑行队");
        // A longer remark is answered with the new text, which the store also holds.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the remark answer", () -> saved.answered);
        assertEquals("周末骑行队", saved.answer);
        assertEquals("周末骑行队", student(102).remark);
    }
}
