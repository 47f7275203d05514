/*
 * Covers the home screen after signIn(1): switching tabs through tab and shownTab, the mine tab
 * filled from the server's store, the routes to the profile and settings, and both ways the saved
 * user entry gets cleared. Each started screen is read from Robolectric's record of started
 * intents.
 */
package com.daldemex.dearcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.daldemex.dearcoach.ui.activity.index.IndexActivity;
import com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity;
import com.daldemex.dearcoach.ui.normal.activity.person_info.PersonInfoActivity;
import com.daldemex.dearcoach.ui.normal.activity.setting.SettingActivity;
import com.daldemex.dearcoach.ui.normal.fragment.home_calendar.HomeCalendarFragment;
import com.daldemex.dearcoach.ui.normal.fragment.home_course.HomeCourseFragment;
import com.daldemex.dearcoach.ui.normal.fragment.home_mine.HomeMineFragment;
import com.daldemex.dearcoach.ui.normal.fragment.home_student.HomeStudentFragment;
import com.daldemex.testing.ScreenTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The road coach's home: its four tabs, the mine tab, settings and signing out. */
public class HomeTest extends ScreenTest {

    @Test
    public void switchesItsFourTabs() {
        signIn(1);
        HomeActivity home = home(0);
        assertTrue(shownTab(home) instanceof HomeStudentFragment);
        List<Class<?>> tabs = Arrays.asList(HomeStudentFragment.class, HomeCalendarFragment.class, HomeCourseFragment.class, HomeMineFragment.class);
        // Visits tabs 1, 2 and 3 and then returns to 0, so each fragment class is checked after a
        // switch.
        for (int position : new int[]{1, 2, 3, 0}) {
            tab(home, position);
            assertEquals(tabs.get(position), shownTab(home).getClass());
        }
        assertTrue(texts(home.findViewById(R.id.rv_navigation)).containsAll(Arrays.asList("学员", "日历", "课程", "我的")));
    }

    @Test
    public void mineShowsTheProfileFromTheServerAndSignsOutFromSettings() {
        signIn(1);
        // Changed on the server after sign-in, so seeing it proves the tab loaded the profile from
        // the server.
        server.store.coaches.get(0).nickname = "服务器上的昵称";
        HomeActivity home = home(3);
        View mine = shownTab(home).getView();
        waitFor("the profile", () -> texts(mine).containsAll(Arrays.asList("服务器上的昵称", "178", "70.5", "260", "2")));

        mine.findViewById(R.id.btn_header).performClick();
        assertTrue(openStarted() instanceof PersonInfoActivity);
        // The profile's route.
        ARouter.getInstance().build("/single/activity/persioninfo").navigation();
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        mine.findViewById(R.id.btn_setting).performClick();
        SettingActivity setting = (SettingActivity) openStarted();
        setting.findViewById(R.id.btn_logout).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(openStarted() instanceof IndexActivity);
        // Signing out leaves the saved user entry empty.
        assertEquals("", SPUtils.getInstance().getString("USER_INF0"));
    }

    @Test
    public void anUnknownTokenSignsOutWithTheOfflineNotice() {
        signIn(1);
        // Replacing the token on the server makes the app's saved token unknown to it.
        server.store.coaches.get(0).token = "tok-replaced";
        launch(HomeActivity.class, new Intent());
        waitFor("the offline notice", () -> dialog() != null && "下线通知".contentEquals(dialog().getTitleView().getText()));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("", SPUtils.getInstance().getString("USER_INF0"));
        // Once the notice is confirmed, the saved user is cleared and the index screen starts.
        assertEquals(IndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
