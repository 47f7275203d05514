/*
 * Tests the course tab against the test server. openCourses signs in, opens the home on tab 2 and
 * waits until the catalog holds four groups and its last row is bound. From there, each test
 * clicks through the screens it starts, taking each one with openStarted and checking its texts.
 * The second test sets ConstIntent's static add-plan fields before opening the tab, then checks
 * the add buttons and the plan the server stores.
 */
package com.daldemex.dearcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldemex.dearcoach.ui.normal.activity.course_detail.CourseDetailActivity;
import com.daldemex.dearcoach.ui.normal.activity.course_list_all.CourseListAllActivity;
import com.daldemex.dearcoach.ui.normal.activity.my_train_list.MyTrainListActivity;
import com.daldemex.dearcoach.ui.normal.activity.train_detail.TrainDetailActivity;
import com.daldemex.dearcoach.ui.normal.activity.web_activity.WebActivityActivity;
import com.daldemex.dearcoach.ui.normal.fragment.home_course.HomeCourseFragment;
import com.daldemex.libbase.param.ConstIntent;
import com.daldemex.libbase.response.CourseListRes;
import com.daldemex.libbase.view.TrainPaintView;
import com.daldemex.server.Store;
import com.daldemex.testing.ScreenTest;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The course tab of the home: catalog, banner, courses, my trainings and a workout's detail. */
public class CoachCourseTest extends ScreenTest {

    /**
     * Set by openCourses; the tests read its adapter and rows.
     */
    private RecyclerView groups;

    /** The course tab's view. */
    private View openCourses() {
        signIn(1);
        View tab = shownTab(home(2)).getView();
        groups = tab.findViewById(R.id.rv_list);
        // Waiting for a bound holder at position 3, not just the count, makes sure row(groups, 3)
        // has a view to click.
        waitFor("the catalog", () -> groups.getAdapter().getItemCount() == 4 && groups.findViewHolderForAdapterPosition(3) != null);
        return tab;
    }

    @Test
    public void showsTheCatalogItsBannerAllCoursesOfAGroupAndACourse() {
        View tab = openCourses();
        @SuppressWarnings("unchecked")
        List<CourseListRes.DataBean> catalog = ((BaseQuickAdapter<CourseListRes.DataBean, ?>) groups.getAdapter()).getData();
        List<String> names = new ArrayList<>();
        for (CourseListRes.DataBean group : catalog) names.add(group.getName());
        // The groups in server order; the last one, at row 3, is the trainings group used by the
        // second test.
        assertEquals(Arrays.asList("入门训练", "专项提升", "恢复与耐力", "我的训练"), names);

        // The banner opens its activity's page.
        Banner banner = tab.findViewById(R.id.banner);
        // The click repeats inside the wait because the banner's first child may not start
        // anything before its pictures load; the wait ends once a started activity is recorded.
        waitFor("the banner's pictures", () -> {
            banner.getChildAt(0).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        WebActivityActivity page = (WebActivityActivity) openStarted();
        assertTrue(texts(page.getWindow().getDecorView()).contains("冬季训练营"));
        // The expected URL is built from the test server's root, so it matches wherever the server
        // runs.
        assertEquals(server.root() + "files/activity/0", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // A group of more than three: three cards and "more", which lists them all.
        View special = row(groups, 1);
        // Row 1's group has four courses, but its card list holds only three; tv_top_2 opens the
        // full list.
        assertEquals(3, ((RecyclerView) special.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        special.findViewById(R.id.tv_top_2).performClick();
        CourseListAllActivity all = (CourseListAllActivity) openStarted();
        RecyclerView courses = all.findViewById(R.id.rv_list);
        // The full list has all four courses of the group, and row 2 opens one of them.
        assertEquals(4, courses.getAdapter().getItemCount());
        row(courses, 2).performClick();
        CourseDetailActivity course = (CourseDetailActivity) openStarted();
        RecyclerView workouts = course.findViewById(R.id.rv_root);
        // One part: its workouts are listed under the course's header.
        waitFor("the course", () -> texts(course.getWindow().getDecorView()).containsAll(Arrays.asList("阈值突破", "阈值突破：按周安排的训练课程。"))
                && workouts.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(workouts, 1)).contains("阈值2x20"));
    }

    @Test
    public void opensMyTrainingsAndAddsAWorkoutWithItsTargets() {
        ConstIntent.AddPlan = true;
        ConstIntent.Add_Plan_Uid = 101;
        // Epoch seconds one day from now: currentTimeMillis / 1000 plus 86400.
        ConstIntent.Add_Plan_Date = System.currentTimeMillis() / 1000 + 86400;
        openCourses();
        // Row 3 is the trainings group; clicking its cl_single view opens the user's training
        // list.
        row(groups, 3).findViewById(R.id.cl_single).performClick();
        MyTrainListActivity mine = (MyTrainListActivity) openStarted();
        RecyclerView workouts = mine.findViewById(R.id.rv_list);
        waitFor("my trainings", () -> workouts.getAdapter().getItemCount() == 2);

        // Targets in % of FTP: the switch for absolute watts, on at first.
        row(workouts, 1).findViewById(R.id.rl_item2_root).performClick();
        TrainDetailActivity intervals = (TrainDetailActivity) openStarted();
        RecyclerView steps = intervals.findViewById(R.id.rv_list);
        // The interval workout has 11 step rows; row 0 holds the drawn profile.
        waitFor("the steps", () -> steps.getAdapter().getItemCount() == 11);
        ViewGroup drawn = row(steps, 0).findViewById(R.id.ll_root);
        assertTrue(drawn.getChildAt(0) instanceof TrainPaintView);
        assertTrue(texts(row(steps, 2)).contains("目标功率  105%FTP"));
        assertEquals(View.VISIBLE, intervals.findViewById(R.id.ll_add_2).getVisibility());
        assertEquals(View.GONE, intervals.findViewById(R.id.btn_add_0).getVisibility());
        // The plan count before the click, so the new plan is found at that index.
        int before = server.store.plans.size();
        intervals.findViewById(R.id.btn_add_1).performClick();
        waitFor("the stored plan", () -> server.store.plans.size() == before + 1);
        Store.Plan plan = server.store.plans.get(before);
        // The stored plan has workout id 22 and absolute 1, with the switch left in its initial on
        // state.
        assertEquals(22, plan.wid);
        assertEquals(1, plan.absolute);

        // Targets in watts: one add button.
        row(workouts, 0).findViewById(R.id.rl_item2_root).performClick();
        TrainDetailActivity tempo = (TrainDetailActivity) openStarted();
        RecyclerView tempoSteps = tempo.findViewById(R.id.rv_list);
        // The watts workout has four rows and shows the single add button in place of the
        // two-button group.
        waitFor("the steps", () -> tempoSteps.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(tempoSteps, 2)).contains("目标功率  210瓦"));
        assertEquals(View.VISIBLE, tempo.findViewById(R.id.btn_add_0).getVisibility());
        assertEquals(View.GONE, tempo.findViewById(R.id.ll_add_2).getVisibility());
    }
}
