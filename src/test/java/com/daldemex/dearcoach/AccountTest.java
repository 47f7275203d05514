/*
 * Robolectric tests that drive the account screens from the launcher against the in-process test
 * server, whose store holds the coaches, SMS codes and sent mails that the tests inspect. Each
 * flow starts through openSignIn and types into fields with type so the screens' text watchers
 * run. It then checks both the next started activity and what was saved, either locally under SP
 * "USER_INF0" or on the server.
 */
package com.daldemex.dearcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.daldemex.dearcoach.ui.activity.account_sms_code.AccountSMSCodeActivity;
import com.daldemex.dearcoach.ui.activity.forget_pwd.ForgetPwdActivity;
import com.daldemex.dearcoach.ui.activity.forget_pwd_email.ForgetPwdEmailActivity;
import com.daldemex.dearcoach.ui.activity.index.IndexActivity;
import com.daldemex.dearcoach.ui.activity.login.LoginActivity;
import com.daldemex.dearcoach.ui.activity.reset_pwd.ResetPwdActivity;
import com.daldemex.dearcoach.ui.activity.splash.SplashActivity;
import com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity;
import com.daldemex.dearcoachbicycle.ui.activity.home_v2.BicycleHomeV2Activity;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.testing.ScreenTest;

import org.junit.Test;

/** From the launcher: signing in, the next start, and resetting a password. */
public class AccountTest extends ScreenTest {

    /** The launcher with no saved account opens the index screen, and its button the sign-in screen. */
    private LoginActivity openSignIn() {
        launch(SplashActivity.class, new Intent());
        Activity index = openWhenStarted();
        assertTrue(index instanceof IndexActivity);
        index.findViewById(R.id.btn_login).performClick();
        return (LoginActivity) openStarted();
    }

    /**
     * setText fires the field's text watchers at once, so a button's enabled state can be asserted
     * on the very next line.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void signsInARoadCoachAndStartsStraightHomeNextTime() {
        LoginActivity login = openSignIn();
        TextView button = login.findViewById(R.id.btn_login);
        type(login, R.id.et_account, "1380000");
        type(login, R.id.et_pwd, "coach123");
        // A seven-digit account keeps the button off even with a password filled in, and so does
        // an empty account.
        assertFalse(button.isEnabled());
        type(login, R.id.et_account, "");
        assertFalse(button.isEnabled());

        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "wrong1");
        assertTrue(button.isEnabled());
        button.performClick();
        waitForTip(login, "账户或密码有误，请重试！");
        // A failed sign-in saves nothing: SPUtils returns "" for a key that was never written.
        assertEquals("", SPUtils.getInstance().getString("USER_INF0"));

        type(login, R.id.et_pwd, "coach123");
        tapAgain(button);
        assertTrue(openWhenStarted() instanceof HomeActivity);
        // The account is stored encoded, yet AccountUtil hands back the plain number.
        assertEquals("13800000001", AccountUtil.getUserInfo_Account());
        // The password is kept only as a salted hash, not in a form that gives it back.
        String savedPwd = com.google.gson.JsonParser.parseString(SPUtils.getInstance().getString("USER_INF0")).getAsJsonObject().get("accountPwd").getAsString();
        // Comparing with XORCryptoUtil.encoding rules out the reversible form that the account
        // itself is kept in.
        assertFalse(savedPwd.isEmpty() || savedPwd.equals(com.daldemex.libbase.utils.XORCryptoUtil.encoding("coach123")) || savedPwd.contains("coach123"));

        // The next start goes straight home.
        launch(SplashActivity.class, new Intent());
        // With the account saved, the launcher skips both the index screen and the sign-in screen.
        assertTrue(openWhenStarted() instanceof HomeActivity);
    }

    @Test
    public void signsInASpinningCoachByEmailToTheSpinningHome() {
        LoginActivity login = openSignIn();
        type(login, R.id.et_account, "spin.coach@example.com");
        type(login, R.id.et_pwd, "coach456");
        login.findViewById(R.id.btn_login).performClick();
        // An email account also signs in, and its home is the bicycle home both now and on the
        // next start.
        assertTrue(openWhenStarted() instanceof BicycleHomeV2Activity);
        launch(SplashActivity.class, new Intent());
        assertTrue(openWhenStarted() instanceof BicycleHomeV2Activity);
    }

    @Test
    public void resetsThePasswordWithTheSmsCodeAndSignsIn() {
        LoginActivity login = openSignIn();
        login.findViewById(R.id.btn_forget_pwd).performClick();
        ForgetPwdActivity forget = (ForgetPwdActivity) openStarted();
        type(forget, R.id.et_account, "13800000001");
        forget.findViewById(R.id.btn_next).performClick();
        AccountSMSCodeActivity sms = (AccountSMSCodeActivity) openWhenStarted();
        // 59 s on, the countdown offers 重新发送, and the server sends a new code.
        server.store.codes.get("13800000001").sentMillis = System.currentTimeMillis() - 59_000;
        sms.findViewById(R.id.btn_send).performClick();
        waitForTip(sms, "发送成功");
        // The code is read after the tip, so it is the one the resend issued.
        String issued = server.store.codes.get("13800000001").code;

        EditText digits = find(sms.findViewById(R.id.view_sms_code), EditText.class);
        // Picks a code sure to differ from the issued one: 000000 normally, or 111111 when 000000
        // was issued.
        String wrong = issued.equals("000000") ? "111111" : "000000";
        digits.setText(wrong);
        sms.findViewById(R.id.btn_next).performClick();
        waitForTip(sms, "验证码已过期或不存在");

        digits.setText(issued);
        tapAgain(sms.findViewById(R.id.btn_next));
        ResetPwdActivity reset = (ResetPwdActivity) openWhenStarted();
        // The reset screen shows the number masked, with only its first three and last four digits
        // visible.
        assertTrue(texts(reset.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("138****0001")));
        TextView over = reset.findViewById(R.id.btn_over);
        type(reset, R.id.et_pwd, "abc12");
        // Five characters are too few, so the finish button stays off until newpass1 is typed.
        assertFalse(over.isEnabled());
        type(reset, R.id.et_pwd, "newpass1");
        over.performClick();
        // Set, then signed in with the new password.
        assertTrue(openWhenStarted() instanceof HomeActivity);
        // The server now holds the lowercase MD5 hex of the new password for the first coach in
        // its store.
        assertEquals(com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString("newpass1").toLowerCase(), server.store.coaches.get(0).password);
    }

    @Test
    public void sendsTheResetMailForAnEmail() {
        LoginActivity login = openSignIn();
        login.findViewById(R.id.btn_forget_pwd).performClick();
        ForgetPwdActivity forget = (ForgetPwdActivity) openStarted();
        type(forget, R.id.et_account, "road.coach@example.com");
        forget.findViewById(R.id.btn_next).performClick();
        ForgetPwdEmailActivity sent = (ForgetPwdEmailActivity) openWhenStarted();
        // Exactly one mail is queued, and its text begins with the address it went to.
        assertEquals(1, server.store.mails.size());
        assertTrue(server.store.mails.get(0).startsWith("road.coach@example.com"));
        assertTrue(texts(sent.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("road.coach@example.com")));
    }
}
