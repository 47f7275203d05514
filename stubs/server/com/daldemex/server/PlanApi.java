/* Calendar and plan endpoints of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A student's day holds their plans and the rides that no plan took up. A plan's status is 3 once
 * a ride did it, 2 when its day passed without one, else 1; a ride counts as 3. A day of the
 * calendar shows the lowest status of its entries.
 */
class PlanApi {

    static void register(ApiServer server) {
        // The days of the month of a day (seconds) that hold entries, as yyyy-M-d: status.
        server.route("GET", "/indoor/v1/coach/stu/calendar/(\\d+)", request -> {
            Store.Student student = server.store.student(request.coach, request.queryLong("uid"));
            Calendar month = DataPages.periodStart(request.pathLong(1), "m");
            long from = month.getTimeInMillis() / 1000;
            month.add(Calendar.MONTH, 1);
            Map<String, Integer> days = new LinkedHashMap<>();
            for (Map<String, Object> entry : entries(server, request.coach, student, from, month.getTimeInMillis() / 1000 - 1)) {
                String day = new SimpleDateFormat("yyyy-M-d", Locale.CHINESE).format(new java.util.Date((long) entry.get("day") * 1000));
                days.put(day, Math.min(days.getOrDefault(day, 3), (int) entry.get("status")));
            }
            return days;
        });

        // A student's entries of one day (seconds of its start); the student comes first, as in the spinning route.
        server.route("GET", "/indoor/v1/coach/stu/record/(\\d+)/(\\d+)", request -> {
            long day = DataPages.periodStart(request.pathLong(2), "d").getTimeInMillis() / 1000;
            List<Map<String, Object>> rows = entries(server, request.coach, server.store.student(request.coach, request.pathLong(1)), day, day + 86399);
            for (Map<String, Object> row : rows) row.remove("day");
            return rows;
        });

        // Plans a workout for a student on a day, today or later.
        server.route("POST", "/indoor/v1/coach/plan", request -> {
            Store.Student student = server.store.student(request.coach, Long.parseLong(request.bodyString("uid")));
            Store.Workout workout = server.store.workout(Integer.parseInt(request.bodyString("wid")));
            long day = DataPages.periodStart(Long.parseLong(request.bodyString("date")), "d").getTimeInMillis() / 1000;
            if (day < today()) throw new ApiServer.ApiError(400, "不能为过去的日期添加计划");
            Store.Plan plan = new Store.Plan();
            for (Store.Plan other : server.store.plans) plan.pid = Math.max(plan.pid, other.pid);
            plan.pid++;
            plan.uid = student.uid;
            plan.wid = workout.wid;
            plan.date = day;
            plan.type = Integer.parseInt(request.bodyString("type"));
            plan.absolute = Integer.parseInt(request.bodyString("absolute"));
            plan.by_coach = true;
            server.store.plans.add(plan);
            return null;
        });

        // Drops a plan that no ride has done yet.
        server.route("POST", "/indoor/v1/coach/plan/del/(\\d+)", request -> {
            Store.Plan plan = server.store.plan(request.coach, (int) request.pathLong(1));
            if (plan.did != null) throw new ApiServer.ApiError(400, "已完成的计划不能删除");
            server.store.plans.remove(plan);
            return null;
        });
    }

    static long today() {
        return DataPages.periodStart(System.currentTimeMillis() / 1000, "d").getTimeInMillis() / 1000;
    }

    /** Plan status: 3 done, 2 missed, 1 to come. */
    static int status(Store.Plan plan) {
        return plan.did != null ? 3 : plan.date < today() ? 2 : 1;
    }

    /** The student's plans and the rides no plan took up, between from and to, as PlanRes rows with their day. */
    static List<Map<String, Object>> entries(ApiServer server, Store.Coach coach, Store.Student student, long from, long to) throws ApiServer.ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> planned = new ArrayList<>();
        for (Store.Plan plan : server.store.plans(student.uid, from, to)) {
            Store.Workout workout = server.store.workout(plan.wid);
            Store.Record record = plan.did == null ? null : server.store.recordById(plan.did);
            Map<String, Object> row = record == null
                    ? row(plan.date, 1, workout.name, 0, workout.duration(), workout.tss(student.ftp), workout.intensity(student.ftp))
                    : ride(record, student);
            row.put("pid", plan.pid);
            row.put("wid", plan.wid);
            row.put("status", status(plan));
            row.put("by_coach", plan.by_coach ? 1 : 0);
            rows.add(row);
            planned.add(plan.did);
        }
        for (Store.Record record : DataPages.between(server.store.records(coach, student.uid, "riding"), from, to)) {
            if (!planned.contains(record.did)) rows.add(ride(record, student));
        }
        return rows;
    }

    private static Map<String, Object> ride(Store.Record record, Store.Student student) {
        double np = record.normalizedPower();
        Map<String, Object> row = row(record.start_time, 3, record.name, record.seconds(), record.seconds(),
                record.tss(student.ftp), student.ftp == 0 ? 0 : Math.round(np / student.ftp * 100) / 100.0);
        row.put("did", record.did);
        row.put("by_coach", record.by_coach ? 1 : 0);
        return row;
    }

    private static Map<String, Object> row(long day, int status, String name, int rideTime, int duration, double tss, double intensity) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("day", day);
        row.put("pid", 0);
        row.put("wid", 0);
        row.put("name", name);
        row.put("status", status);
        row.put("ride_time", rideTime);
        row.put("duration", duration);
        row.put("tss", tss);
        row.put("if", intensity);
        return row;
    }
}
