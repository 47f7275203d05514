/*
 * Robolectric tests of the coach's own screens after coach 1 signs in, checking each change both
 * on screen and in the server's Store.Coach record. Profile rows are opened with open and text
 * dialogs are answered with answer. Picker dialogs are driven through the NumberPickers that
 * wheels finds. Invalid input is expected to be refused before any request, so the stored coach
 * keeps its old value.
 */
package com.daldemex.dearcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.daldemex.dearcoach.ui.normal.activity.account_manage.AccountManageActivity;
import com.daldemex.dearcoach.ui.normal.activity.feedback.FeedbackActivity;
import com.daldemex.dearcoach.ui.normal.activity.person_info.PersonInfoActivity;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.server.Store;
import com.daldemex.testing.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The coach's own screens: profile, account, feedback. */
public class CoachProfileTest extends ScreenTest {

    private Store.Coach coach;
    private PersonInfoActivity profile;

    private void openProfile() {
        coach = signIn(1);
        profile = launch(PersonInfoActivity.class, new Intent());
        // These are coach 1's seeded values as the profile first shows them.
        assertTrue(texts(profile.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("路骑教练", "260瓦", "178厘米", "70.5千克", "1988-05-20")));
    }

    /** Taps a row until its dialog opens (a row takes one tap each 500 ms). */
    private void open(int row) {
        Dialog before = ShadowDialog.getLatestDialog();
        // waitFor reruns the lambda and clicks each time. A click inside the row's window does
        // nothing, so the taps repeat until a dialog other than the one seen before appears.
        waitFor("the dialog of a row", () -> {
            profile.findViewById(row).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
    }

    private void answer(String text) {
        // Text dialogs use the dialog's own input; others have their custom view searched for its
        // first EditText.
        EditText input = dialog().getInputEditText() != null ? dialog().getInputEditText() : find(dialog().getCustomView(), EditText.class);
        input.setText(text);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // idle runs the request and its reply before the test checks the store.
        idle();
    }

    private static List<NumberPicker> wheels(Dialog picker) {
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            // Searches depth-first in child order, so wheel 0 is the first wheel in the layout.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectWheels(((android.view.ViewGroup) view).getChildAt(i), wheels);
        }
    }

    private void waitShown(String text) {
        waitFor(text, () -> texts(profile.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void refusesANicknameOrFtpOutOfRuleBeforeAnyRequestAndSavesAGoodOne() {
        openProfile();
        open(R.id.tv_nickname);
        answer("A");
        waitForTip(profile, "昵称长度为2-14字符");
        open(R.id.tv_nickname);
        answer("坏名字!");
        waitForTip(profile, "昵称由中英文、数字、横线和下划线组成");
        // A one-character name and a name containing "!" are both refused, and nothing reaches the
        // server.
        assertEquals("路骑教练", coach.nickname);
        open(R.id.tv_nickname);
        answer("新教练_01");
        waitShown("新教练_01");
        assertEquals("新教练_01", coach.nickname);
        // A saved nickname is also written to the local account copy.
        assertEquals("新教练_01", AccountUtil.getUserInfo_Nickname());

        open(R.id.tv_ftp);
        // Too many digits for a number: nothing is sent.
        answer("12345678901");
        assertEquals(260, coach.ftp);
        open(R.id.tv_ftp);
        answer("900");
        // Out of 30-800: a dialog offers to edit it again, and nothing was sent.
        assertTrue(dialog().getContentView().getText().toString().contains("30–800"));
        assertEquals(260, coach.ftp);
        // The dialog's positive button reopens the input, which answer fills next.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        answer("280");
        waitShown("280瓦");
        assertEquals(280, coach.ftp);
    }

    @Test
    public void savesHeightWeightAndBirthdayFromThePickers() {
        openProfile();
        open(R.id.tv_height);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The height wheel holds centimetres minus 50: 178 shows as 128, and 130 saves 180.
        assertEquals(178 - 50, wheels(picker).get(0).getValue());
        wheels(picker).get(0).setValue(180 - 50);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        waitShown("180厘米");
        assertEquals(180, coach.height);

        open(R.id.tv_weight);
        picker = ShadowDialog.getLatestDialog();
        wheels(picker).get(0).setValue(72 - 30);
        // The first wheel holds whole kilograms minus 30 and the second holds tenths: 42 and 3
        // save 72.3.
        wheels(picker).get(1).setValue(3);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        waitShown("72.3千克");
        assertEquals(72.3, coach.weight, 1e-9);

        open(R.id.tv_birthday);
        picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> date = wheels(picker);
        assertEquals(1988, date.get(0).getValue());
        date.get(0).setValue(1990);
        // The year wheel holds the year itself and the month wheel counts from 1, so 1990, 2 and
        // 28 save 1990-02-28.
        date.get(1).setValue(2);
        date.get(2).setValue(28);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        waitShown("1990-02-28");
        assertEquals("1990-02-28", coach.birth);
    }

    @Test
    public void accountManagementShowsTheSignedInAccount() {
        signIn(1);
        AccountManageActivity account = launch(AccountManageActivity.class, new Intent());
        // The account appears as the plain number, not in its saved encoded form.
        assertEquals("13800000001", ((TextView) account.findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void feedbackOfTenCharactersOrMoreReachesTheServer() {
        signIn(1);
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent());
        EditText message = feedback.findViewById(R.id.et_message);
        View submit = feedback.findViewById(R.id.btn_submit);
        message.setText("太短了");
        assertFalse(submit.isEnabled());
        message.setText("日历里希望能看到学员的心率区间。");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The server keeps each piece of feedback as the coach id, a colon and the text.
        waitFor("the feedback", () -> server.store.feedback.contains("1: 日历里希望能看到学员的心率区间。"));
        waitFor("the thanks", () -> dialog() != null && "提交成功！".contentEquals(dialog().getContentView().getText()));
        // After sending, the button is off again.
        assertFalse(submit.isEnabled());
    }
}
