package com.daldemex.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.daldemex.server.ApiServer;
import com.daldemex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the screen tests: the app under Robolectric against the stand-in API server, driven as a
 * user would drive it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ScreenTest {

    protected ApiServer server;
    protected Application app;

    @Before
    public void startApp() throws Exception {
        server = ApiServer.start();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Each test is a new app process: the router starts screens from this test's Application.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // ...and no screen of an earlier test still listens on the event bus.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SPUtils.getInstance().clear();
        // The shared folders that a device's external storage has.
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        // A device's system share chooser.
        android.content.pm.ResolveInfo chooser = new android.content.pm.ResolveInfo();
        chooser.activityInfo = new android.content.pm.ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        // ...and its media store.
        com.daldemex.host.DeviceMediaStore.install();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The state the app keeps after a coach of the seed has signed in. */
    protected Store.Coach signIn(int coachId) {
        Store.Coach coach = null;
        for (Store.Coach c : server.store.coaches) {
            if (c.id == coachId) coach = c;
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", coach.uid);
        user.addProperty("coach_id", coach.id);
        user.addProperty("token", coach.token);
        user.addProperty("coach_type", coach.type);
        user.addProperty("nickname", coach.nickname);
        user.addProperty("mobile", coach.mobile);
        user.addProperty("ftp", coach.ftp);
        user.addProperty("height", coach.height);
        user.addProperty("weight", coach.weight);
        user.addProperty("sex", coach.sex);
        user.addProperty("birth", coach.birth);
        user.addProperty("account", com.daldemex.libbase.utils.XORCryptoUtil.encoding(coach.mobile));
        user.addProperty("stu_nums", server.store.students.stream().filter(s -> s.coach == coachId).count());
        SPUtils.getInstance().put("USER_INF0", user.toString());
        return coach;
    }

    protected Store.Student student(long uid) {
        for (Store.Student s : server.store.students) if (s.uid == uid) return s;
        return null;
    }

    /** Waits for the top tip (TopTipsView, a popup) of a screen (activity or fragment) to show the text. */
    protected static void waitForTip(Object screen, String text) {
        waitFor("the tip " + text, () -> {
            try {
                for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (field.getName().equals("mTopTips")) {
                            field.setAccessible(true);
                            android.widget.PopupWindow tip = (android.widget.PopupWindow) field.get(screen);
                            return tip.isShowing() && texts(tip.getContentView()).contains(text);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            throw new AssertionError("no top tip");
        });
    }

    /** The dialog shown last, or null while a loading dialog (a request on its way) is the last. */
    protected static MaterialDialog dialog() {
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof MaterialDialog ? (MaterialDialog) latest : null;
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    /** Opens the screen that the app started last (startActivity or ARouter). */
    protected Activity openStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The road coach's home (HomeActivity) on a tab of its bottom bar: 0 students, 1 calendar, 2 courses, 3 mine. */
    protected com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity home(int tab) {
        com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity home = launch(com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity.class, new Intent());
        tab(home, tab);
        return home;
    }

    protected static void tab(androidx.fragment.app.FragmentActivity home, int tab) {
        androidx.recyclerview.widget.RecyclerView bar = home.findViewById(com.daldemex.dearcoach.R.id.rv_navigation);
        bar.getChildAt(tab).performClick();
        idle();
    }

    /** The tab fragment on show. */
    protected static androidx.fragment.app.Fragment shownTab(androidx.fragment.app.FragmentActivity home) {
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && !fragment.isHidden()) return fragment;
        }
        return null;
    }

    /** Taps a button again once its click throttle (RxView.clicks, up to 1 s of real time) has passed. */
    protected static void tapAgain(View button) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        button.performClick();
    }

    /** Waits until the app starts a screen (after its delays), then opens it. */
    protected Activity openWhenStarted() {
        waitFor("a screen to start", () -> shadowOf(app).peekNextStartedActivity() != null);
        return openStarted();
    }

    /** Runs the main thread until the condition holds (the server answers on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // The app's clock moves with the real one, so its delayed work and frames run too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The records listed on a data screen (the inner lists of each day row). */
    protected static int listedRecords(Activity screen) {
        androidx.recyclerview.widget.RecyclerView days = screen.findViewById(com.daldemex.dearcoach.R.id.view_data_list);
        int records = 0;
        for (int i = 0; i < days.getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView inner = find(days.getChildAt(i), androidx.recyclerview.widget.RecyclerView.class);
            if (inner != null && inner.getAdapter() != null) records += inner.getAdapter().getItemCount();
        }
        return records;
    }

    /** The row of a list at a position, scrolled into view. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    protected static <V extends View> V find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        collect(root, null, view -> {
            if (type.isInstance(view)) found.add(type.cast(view));
        });
        return found.isEmpty() ? null : found.get(0);
    }

    protected static View withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, null, view -> {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        });
        assertNotNull("no view shows " + text, found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    private static void collect(View view, List<String> texts, java.util.function.Consumer<View> each) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (each != null) each.accept(view);
        if (texts != null && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, each);
            }
        }
    }
}
