/* PMC endpoints of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A student's PMC from the daily TSS of their rides and of the TSS entered by hand: CTL (fitness)
 * and ATL (fatigue) are exponentially weighted averages over 42 and 7 days, and TSB (form) is the
 * day before's CTL less its ATL. The curve starts from 0, or from the starting values set for a day.
 * It runs from 90 days ago (so today is point 90, which the app's summary reads) to 29 days ahead,
 * where the future carries on without new TSS.
 */
class PmcApi {

    private static final int PAST = 90;
    private static final int AHEAD = 29;

    static void register(ApiServer server) {
        server.route("GET", "/indoor/v1/coach/stu/pmc/(\\d+)", request -> {
            Store.Student student = server.store.student(request.coach, request.pathLong(1));
            return pmc(student, server.store.records(request.coach, student.uid, "riding"));
        });

        // Sets the PMC's starting point.
        server.route("GET", "/indoor/v1/coach/stu/init/(\\d+)", request -> {
            Store.Student student = server.store.student(request.coach, request.pathLong(1));
            Store.PmcInit init = new Store.PmcInit();
            init.atl = number(request.query.get("atl"));
            init.ctl = number(request.query.get("ctl"));
            init.date = request.query.get("date");
            day(init.date);
            student.pmcInit = init;
            return null;
        });

        server.route("GET", "/indoor/v1/coach/stu/listtss/(\\d+)", request ->
                server.store.student(request.coach, request.pathLong(1)).manualTss);

        server.route("GET", "/indoor/v1/coach/stu/tss/(\\d+)", request -> {
            Store.Student student = server.store.student(request.coach, request.pathLong(1));
            Store.ManualTss entry = new Store.ManualTss();
            entry.tss = request.query.get("tss");
            entry.date = request.query.get("date");
            if (number(entry.tss) <= 0) throw new ApiServer.ApiError(400, "TSS必须大于0");
            day(entry.date);
            student.manualTss.add(entry);
            student.manualTss.sort((a, b) -> a.date.compareTo(b.date));
            return null;
        });

        server.route("GET", "/indoor/v1/coach/stu/deletetss/(\\d+)", request -> {
            Store.Student student = server.store.student(request.coach, request.pathLong(1));
            boolean removed = student.manualTss.removeIf(entry ->
                    entry.tss.equals(request.query.get("tss")) && entry.date.equals(request.query.get("date")));
            if (!removed) throw new ApiServer.ApiError(404, "记录不存在");
            return null;
        });
    }

    static List<Map<String, Object>> pmc(Store.Student student, List<Store.Record> records) throws ApiServer.ApiError {
        Map<String, Double> dailyTss = new LinkedHashMap<>();
        for (Store.Record record : records) {
            dailyTss.merge(DataPages.day(record.start_time), record.tss(student.ftp), Double::sum);
        }
        for (Store.ManualTss entry : student.manualTss) {
            dailyTss.merge(DataPages.day(day(entry.date).getTimeInMillis() / 1000), number(entry.tss), Double::sum);
        }
        Calendar last = DataPages.periodStart(System.currentTimeMillis() / 1000, "d");
        Calendar day = (Calendar) last.clone();
        day.add(Calendar.DAY_OF_MONTH, -PAST);
        last.add(Calendar.DAY_OF_MONTH, AHEAD);
        String first = DataPages.day(day.getTimeInMillis() / 1000);
        String initDay = student.pmcInit == null ? null : DataPages.day(day(student.pmcInit.date).getTimeInMillis() / 1000);
        if (initDay != null && initDay.compareTo(first) < 0) {
            day = day(student.pmcInit.date);
        }
        double ctl = 0, atl = 0;
        List<Map<String, Object>> points = new ArrayList<>();
        for (; !day.after(last); day.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = DataPages.day(day.getTimeInMillis() / 1000);
            double tsb = ctl - atl;
            if (date.equals(initDay)) {
                ctl = student.pmcInit.ctl;
                atl = student.pmcInit.atl;
            }
            double tss = dailyTss.getOrDefault(date, 0.0);
            ctl += (tss - ctl) / 42;
            atl += (tss - atl) / 7;
            if (date.compareTo(first) < 0) continue;
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("date", date);
            point.put("atl", atl);
            point.put("ctl", ctl);
            point.put("tsb", tsb);
            points.add(point);
        }
        return points;
    }

    private static double number(String text) throws ApiServer.ApiError {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(400, "请输入数字");
        }
    }

    /** The day of a date given as yyyy-MM-dd with or without a time. */
    private static Calendar day(String date) throws ApiServer.ApiError {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).parse(date));
            return day;
        } catch (ParseException | RuntimeException e) {
            throw new ApiServer.ApiError(400, "日期格式不正确");
        }
    }
}
