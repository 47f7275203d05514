/*
 * Robolectric tests of the analysis of one recorded ride. The normalized-power formula is tested
 * on its own, then the analysis screen is opened with a record id from the test server's store. A
 * test waits for the screen's three pages and reads figures as view texts. It finds the chart list
 * on the third page, then follows a chart into landscape and the share menu into saving, sharing
 * and the record file.
 */
package com.daldemex.dearcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline.HorizontalScreenLineActivity;
import com.daldemex.dearcoach.ui.normal.activity.share.ShareActivity;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.TrainDetailsDataActivity;
import com.daldemex.libbase.utils.ShareUtils;
import com.daldemex.libbase.utils.TrainFormulaUtil;
import com.daldemex.testing.ScreenTest;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecordAnalysisTest extends ScreenTest {

    private TrainDetailsDataActivity openRecord(String did) {
        signIn(1);
        return launch(TrainDetailsDataActivity.class, new Intent()
                .putExtra("Train_Data_Details_Did_Did_Did", did).putExtra("Train_Data_Details_Name", "甜区功率骑"));
    }

    /** The list of charts on the third page. */
    private static RecyclerView charts(ViewPager pages) {
        // ViewPager creates a page only once the current page is near it, so the pager is moved
        // and idled first.
        pages.setCurrentItem(2);
        idle();
        // The pager's children need not follow page order, so every child is searched for the list
        // whose adapter is the chart adapter.
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView list = find(pages.getChildAt(i), RecyclerView.class);
            if (list != null && list.getAdapter() instanceof com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter.LineChartAdapter) {
                return list;
            }
        }
        throw new AssertionError("no chart page");
    }

    private static void waitForPages(Activity screen) {
        ViewPager pages = screen.findViewById(R.id.vp_train_details_data);
        // The adapter appears later, so a count of 3 is awaited and idle then lays the pages out.
        waitFor("the analysis pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        idle();
    }

    @Test
    public void normalizedPowerOfAKnownRide() {
        // A constant power has that same normalized power: an hour at 200 W gives 200.
        assertEquals(200, TrainFormulaUtil.getNP_PowerList_Double(Collections.nCopies(3600, 200.0)), 1e-9);
        // 30 s at 400 W after 30 s at 0 W: the rolling averages climb from 0 to 400.
        List<Double> ramp = new ArrayList<>(Collections.nCopies(30, 0.0));
        ramp.addAll(Collections.nCopies(30, 400.0));
        double sum = 0;
        for (int k = 0; k <= 30; k++) sum += Math.pow(400.0 * k / 30, 4);
        // The windows run from samples 0–29 to samples 30–59, 31 in all. Window k has k samples at
        // 400 W, so its mean is 400·k/30, and NP is the fourth root of the average of those means
        // raised to the fourth power.
        assertEquals(Math.pow(sum / 31, 0.25), TrainFormulaUtil.getNP_PowerList_Double(ramp), 1e-9);
        // With fewer than 30 samples the plain mean is expected: 100 and 200 give 150, where the
        // fourth-power mean would give about 170.7.
        assertEquals(150, TrainFormulaUtil.getNP_PowerList_Double(Arrays.asList(100.0, 200.0)), 1e-9);
    }

    @Test
    public void recordFileGivesFiguresChartsAndZones() {
        TrainDetailsDataActivity screen = openRecord("r001");
        waitForPages(screen);
        List<String> summary = texts(screen.getWindow().getDecorView());
        // 3600 one-second samples at 200 W, FTP 250: NP 200, IF 0.80, TSS 64.0.
        assertTrue(summary.toString(), summary.containsAll(Arrays.asList("32.00", "200.0", "64.0", "0.80", "1.00", "2.9", "250", "张伟")));

        ViewPager pages = screen.findViewById(R.id.vp_train_details_data);
        pages.setCurrentItem(1);
        idle();
        assertTrue(texts(pages).contains("100.0%"));
        // The chart page lists five charts for this record.
        assertEquals(5, charts(pages).getAdapter().getItemCount());
    }

    @Test
    public void samplesAsJsonGiveTheSameAnalysis() {
        TrainDetailsDataActivity screen = openRecord("r200");
        waitForPages(screen);
        // r200 serves its samples as JSON, and the same figures must come out.
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("196.8", "10.3", "0.79")));
    }

    @Test
    public void theRidesOwnFtpRulesItsFigures() {
        // r002: NP 192 with the ride's PFTP 245, not the rider's FTP 250.
        TrainDetailsDataActivity screen = openRecord("r002");
        waitForPages(screen);
        // 192/245 ≈ 0.78, whereas 192/250 would give 0.77.
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList("245", "0.78")));
    }

    @Test
    public void aRecordFileThatCannotBeFetchedEndsTheLoading() {
        // Without its cadence samples the file host can't build r001's file, and drops the request.
        server.store.records.stream().filter(r -> r.did.equals("r001")).findFirst().get().cadence = null;
        openRecord("r001");
        // The loading dialog is already showing as soon as the screen opens.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.daldemex.libbase.view.dialog.LoadingDialog);
        waitFor("the loading to end", () -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    @Test
    public void landscapeChartSwitchesSeries() {
        TrainDetailsDataActivity screen = openRecord("r001");
        waitForPages(screen);
        RecyclerView charts = charts(screen.findViewById(R.id.vp_train_details_data));
        find(charts.getChildAt(0), com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.LineChartView.class).performClick();
        HorizontalScreenLineActivity landscape = (HorizontalScreenLineActivity) openStarted();
        LineChart chart = find(landscape.getWindow().getDecorView(), LineChart.class);
        waitFor("the power curve", () -> chart.getLineData() != null);
        // The landscape chart opens on power with one point per second, 3600 in all, and point 10
        // is at 200 W.
        assertEquals(3600, ((LineDataSet) chart.getLineData().getDataSets().get(0)).getValues().size());
        assertEquals(200f, ((LineDataSet) chart.getLineData().getDataSets().get(0)).getValues().get(10).getY(), 0);

        // Tapping the title opens a popup of series. Choosing the heart-rate series replaces the
        // data set, and point 10 becomes 148.
        landscape.findViewById(R.id.title_horizontal_line_chart).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        withText(popup, "心率曲线").performClick();
        waitFor("the heart curve", () -> chart.getLineData() != null
                && ((LineDataSet) chart.getLineData().getDataSets().get(0)).getValues().get(10).getY() == 148f);
    }

    @Test
    public void shareImageIsSavedToTheGalleryAndShared() {
        TrainDetailsDataActivity screen = openRecord("r001");
        waitForPages(screen);
        screen.findViewById(R.id.iv_share_train_details).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_pic).performClick();
        ShareActivity share = (ShareActivity) openStarted();
        share.findViewById(R.id.tv_save).performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        // Saving runs under a loading dialog, so both the toast and the closing of the dialog are
        // awaited.
        waitFor("the saved toast", () -> ShadowToast.getLatestToast() != null && !loading.isShowing());
        assertEquals(Arrays.asList("已保存到相册"), texts(ShadowToast.getLatestToast().getView()));
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/DaldemexCoach").listFiles()[0];
        // The saved file maps to the first media row, and the scan broadcast carries that same
        // uri.
        Uri row = ShareUtils.getInstance().getImageContentUri(share, saved);
        assertEquals(Uri.parse("content://media/external/images/media/1"), row);
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(row, scan.getData());

        share.findViewById(R.id.tv_share_share).performClick();
        waitFor("the chooser", () -> shadowOf(app).peekNextStartedActivity() != null && !loading.isShowing());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The share goes through a second media row, media/2, which the chooser's inner intent
        // streams.
        assertEquals(Uri.parse("content://media/external/images/media/2"), picture);
    }

    @Test
    public void recordFileIsHandedToTheChooser() {
        TrainDetailsDataActivity screen = openRecord("r001");
        waitForPages(screen);
        screen.findViewById(R.id.iv_share_train_details).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_download_fit).performClick();
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity takes each intent off the queue, so intents are collected across
        // retries, and the first one must be the chooser.
        waitFor("the chooser", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) started.add(next);
            return !started.isEmpty() && Intent.ACTION_CHOOSER.equals(started.get(0).getAction());
        });
        Intent send = started.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        File fit = new File(Environment.getExternalStorageDirectory(), "Daldemex/fit/buf_r001.fit");
        // The file holds more than 10 bytes per second of ride for the 3600 samples of r001.
        assertTrue(fit.length() > 3600 * 10);
    }
}
