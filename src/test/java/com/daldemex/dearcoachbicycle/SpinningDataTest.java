/*
 * Tests the spinning coach's training-data screens for one student against the server's seeded
 * store. Picking student 201 in the Flutter student list starts TrainDataDetailActivity. Its week,
 * month and all-time tabs list records page by page, and tapping a record starts
 * BicycleDataDetailsActivity. The second test opens one record's detail directly, after clearing
 * the student's heart zones. signIn must run before any launch, and waitFor pumps the main looper
 * while the server answers on other threads.
 */
package com.daldemex.dearcoachbicycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details.BicycleDataDetailsActivity;
import com.daldemex.dearcoachbicycle.ui.activity.student_list.StudentListActivity;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.TrainDataDetailActivity;
import com.daldemex.libbase.view.list.RvListNestedScrollView;
import com.daldemex.testing.DartSide;
import com.daldemex.testing.ScreenTest;

import org.junit.Test;

import io.flutter.view.FlutterView;

public class SpinningDataTest extends ScreenTest {

    /**
     * Signs in coach 2, opens the list in its data mode and sends the Dart side's pick of uid 201.
     * openStarted then builds whatever screen the pick started, and the assertion makes sure it
     * was the data screen.
     */
    private Activity openDataOfStudent201() {
        signIn(2);
        StudentListActivity list = launch(StudentListActivity.class, new Intent().putExtra("TYPE", "TRAIN_DATE_DETAIL"));
        DartSide.call(find(list.getWindow().getDecorView(), FlutterView.class), "/single/select_student", "name", "王芳", "uid", 201);
        Activity screen = openStarted();
        assertTrue(screen instanceof TrainDataDetailActivity);
        return screen;
    }

    @Test
    public void weekAndMonthDataPageOnAndOpenRecord() throws InterruptedException {
        Activity screen = openDataOfStudent201();
        View root = screen.getWindow().getDecorView();
        // listedRecords adds up the inner lists of every day row, so this waits until the first
        // page's 10 records are bound.
        waitFor("the week's records", () -> listedRecords(screen) == 10);
        // The middle summary counts 12 records, while page one lists 10, so paging should later
        // bring 2 more (see the wait for 12).
        assertEquals("12", ((TextView) screen.findViewById(R.id.view_data_mid).findViewById(R.id.tv_num)).getText().toString());
        // The footer shows the loading text while more pages remain.
        assertEquals("加载数据中～～～", ((TextView) screen.findViewById(R.id.view_text)).getText().toString());

        // Dragging the list past its end loads page 2 (p=2).
        RvListNestedScrollView scroll = screen.findViewById(R.id.sv_data);
        // Presses at y=900, moves up in 22 steps of 40 px (880 down to 40) with rising event
        // times, then lifts at y=0. The scroll view reads this as a drag past the list's end. Kept
        // as a Runnable so the all-time tab can reuse it.
        Runnable drag = () -> {
            long now = SystemClock.uptimeMillis();
            scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
            for (int y = 880; y > 0; y -= 40) {
                scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 900 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 0, 0));
        };
        drag.run();
        waitFor("page 2", () -> listedRecords(screen) == 12);
        // Once all 12 records are listed, the footer switches to its end-of-list text.
        assertEquals("没有更多了～～～", ((TextView) screen.findViewById(R.id.view_text)).getText().toString());

        withText(root, "月").performClick();
        // The month's first page also lists 10 records, so the count alone could still match the
        // week's list; waiting on the date label first ensures the month has loaded.
        waitFor("the month", () -> ((TextView) screen.findViewById(R.id.view_data_mid).findViewById(R.id.tv_date)).getText().toString().contains("/01-"));
        waitFor("the month's records", () -> listedRecords(screen) == 10);

        RecyclerView days = screen.findViewById(R.id.view_data_list);
        // The first day row holds its own RecyclerView of records; find returns the first visible
        // one under that row.
        RecyclerView records = find(days.getChildAt(0), RecyclerView.class);
        records.getChildAt(0).findViewById(R.id.cl_root).performClick();
        Activity detail = openStarted();
        assertTrue(detail instanceof BicycleDataDetailsActivity);
        RecyclerView rows = detail.findViewById(R.id.rv_bicycle_data_details);
        // The detail list is only checked once the adapter exists and holds its 5 rows of figures
        // and charts.
        waitFor("the record's figures and charts", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        // Runs the pending bindings so the rows' texts are filled before they are read.
        idle();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("王芳"));

        // 总: the all-time list, and its paging.
        withText(root, "总").performClick();
        // Needs both 10 records and the loading footer, which shows that the all-time list is
        // fresh and still has a further page.
        waitFor("the all-time list", () -> listedRecords(screen) == 10 && "加载数据中～～～".contentEquals(((TextView) screen.findViewById(R.id.view_text)).getText()));
        // The list lets one page request through a second (throttleFirst), as a user's drags come.
        Thread.sleep(1100);
        drag.run();
        // The all-time page 2 adds 6 records, for 16 in all.
        waitFor("its page 2", () -> listedRecords(screen) == 16);
    }

    @Test
    public void heartZonesWithoutBoundsAreFractionsOfTheRidesHighestHeartRate() {
        signIn(2);
        // 王芳 has no heart zones set: s001's record file carries no bounds.
        student(201).hrZones = null;
        // Highest value of s001's heart array in the store; get() and getAsInt() throw if s001 is
        // missing or its array is empty.
        int highest = java.util.Arrays.stream(server.store.records.stream().filter(r -> r.did.equals("s001")).findFirst().get().heart).max().getAsInt();
        Activity detail = launch(BicycleDataDetailsActivity.class, new Intent().putExtra("Train_Data_Details_Did_Did_Did", "s001"));
        RecyclerView rows = detail.findViewById(R.id.rv_bicycle_data_details);
        waitFor("the record's figures and charts", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        // Row 3 must be scrolled in and bound, or findViewHolderForAdapterPosition returns null.
        rows.scrollToPosition(3);
        idle();
        String zone = ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_section_num_train_details_view)).getText().toString();
        // Any of the three top zone labels passes, and the failing text is the message. The bounds
        // are 90%, 80% and 70% of the highest rate, truncated by the int casts. For a highest of
        // 200 they are 180, 160 and 140.
        assertTrue(zone, java.util.Arrays.asList("次/分钟 >" + (int) (highest * 0.9), (int) (highest * 0.8) + "< 次/分钟 ≤" + (int) (highest * 0.9),
                (int) (highest * 0.7) + "< 次/分钟 ≤" + (int) (highest * 0.8)).contains(zone));
    }
}
