/* Spinning-record endpoints of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

class SpinningApi {

    static void register(ApiServer server) {
        // The chart of a student's spinning data (uid 0: all the coach's students).
        server.route("GET", "/indoor/v1/coach/stu/data/spinning/(\\d+)", request -> DataPages.chart(
                server.store.records(request.coach, request.pathLong(1), "spinning"),
                request.queryLong("from"), request.query.get("type")));

        // A page of the spinning records between from and to.
        server.route("GET", "/indoor/v1/coach/stu/data/spinning/(\\d+)/detail", request -> DataPages.list(
                server.store.records(request.coach, request.pathLong(1), "spinning"),
                request.queryLong("from"), request.queryLong("to"), (int) request.queryLong("p")));

        // One spinning record: the rider, its figures and where its record file is.
        server.route("GET", "/indoor/v1/coach/record/spinning/(\\w+)", request -> {
            Store.Record record = server.store.record(request.coach, request.path.group(1));
            Store.Student student = server.store.student(request.coach, record.uid);
            int[] scores = Scores.of(record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_quit", record.is_quit);
            data.put("avatar", student.thumb);
            data.put("remark", student.remark == null ? "" : student.remark);
            data.put("nickname", student.nickname);
            data.put("time", record.seconds());
            data.put("distance", record.distance());
            data.put("score", scores[0]);
            data.put("scores", Arrays.asList(scores[1], scores[2], scores[3]));
            data.put("ability", student.ftp == 0 ? 0 : Math.round(record.averagePower() * 100 / student.ftp));
            data.put("cal", record.calories());
            data.put("type", record.type);
            data.put("fileAddr", server.root() + "files/record/" + record.did);
            data.put("fileKey", "buf_" + record.did);
            return data;
        });

        // The spinning calendar of the month of a day: each student's name and the days they rode,
        // 1 where a ride was left unfinished, 2 where all were finished.
        server.route("GET", "/indoor/v1/coach/stu/calendar/spinning/(\\d+)", request -> {
            java.util.Calendar month = DataPages.periodStart(request.pathLong(1), "m");
            long from = month.getTimeInMillis() / 1000;
            month.add(java.util.Calendar.MONTH, 1);
            long to = month.getTimeInMillis() / 1000 - 1;
            Map<String, Object> uinfo = new LinkedHashMap<>();
            Map<String, Object> sinfo = new LinkedHashMap<>();
            for (Store.Student student : server.store.studentsOf(request.coach)) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("name", student.nickname);
                info.put("remark", student.remark == null ? "" : student.remark);
                uinfo.put(String.valueOf(student.uid), info);
                Map<String, Integer> days = new LinkedHashMap<>();
                for (Store.Record record : DataPages.between(server.store.records(request.coach, student.uid, "spinning"), from, to)) {
                    String day = new java.text.SimpleDateFormat("yyyy-M-d", java.util.Locale.CHINESE)
                            .format(new java.util.Date(record.start_time * 1000));
                    days.put(day, Math.min(days.getOrDefault(day, 2), record.finish ? 2 : 1));
                }
                sinfo.put(String.valueOf(student.uid), days);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uinfo", uinfo.isEmpty() ? new java.util.ArrayList<>() : uinfo);
            data.put("sinfo", sinfo.isEmpty() ? new java.util.ArrayList<>() : sinfo);
            return data;
        });

        // A student's spinning records of one day.
        server.route("GET", "/indoor/v1/coach/stu/record/spinning/(\\d+)/(\\d+)", request -> {
            long day = request.pathLong(2);
            java.util.List<Map<String, Object>> rows = new java.util.ArrayList<>();
            for (Store.Record record : DataPages.between(server.store.records(request.coach, request.pathLong(1), "spinning"), day, day + 86399)) {
                rows.add(DataPages.row(record));
            }
            return rows;
        });
    }
}
