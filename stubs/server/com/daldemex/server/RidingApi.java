/* Riding-record endpoints of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RidingApi {

    static void register(ApiServer server) {
        // The chart of a student's riding data (uid 0: all the coach's students).
        server.route("GET", "/indoor/v1/coach/stu/data/riding/(\\d+)", request -> {
            List<Store.Record> records = server.store.records(request.coach, request.pathLong(1), "riding");
            Map<String, Object> chart = DataPages.chart(records, request.queryLong("from"), request.query.get("type"));
            Object info = chart.get("info");
            String type = request.query.get("type");
            if ("a".equals(type)) {
                addRidingTotals(server, request.coach, request.pathLong(1), null, type, records, info);
            } else if (info instanceof Map) {
                for (Map.Entry<?, ?> period : ((Map<?, ?>) info).entrySet()) {
                    addRidingTotals(server, request.coach, request.pathLong(1), (String) period.getKey(), type, records, period.getValue());
                }
            }
            return chart;
        });

        // A page of the riding records between from and to.
        server.route("GET", "/indoor/v1/coach/stu/data/riding/(\\d+)/detail", request -> {
            Map<String, Object> page = DataPages.list(server.store.records(request.coach, request.pathLong(1), "riding"),
                    request.queryLong("from"), request.queryLong("to"), (int) request.queryLong("p"));
            for (Object day : ((Map<?, ?>) page.get("days")).values()) {
                for (Object row : (List<?>) ((Map<?, ?>) day).get("info")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> fields = (Map<String, Object>) row;
                    Store.Record record = server.store.record(request.coach, (String) fields.get("did"));
                    int ftp = server.store.student(request.coach, record.uid).ftp;
                    fields.put("tag", record.tag);
                    fields.put("type", record.type);
                    fields.put("FTP", ftp);
                    fields.put("pFTP", record.pftp);
                    fields.put("TSS", record.tss(ftp));
                    fields.put("NP", record.normalizedPower());
                }
            }
            return page;
        });

        // One record: the rider, its figures (NP and TSS as the seed gives them, else worked out
        // from the samples, as in the list) and where the record file is. Records
        // of types below 10 and 24 keep their samples as JSON only (no file).
        server.route("GET", "/indoor/v1/coach/record/riding/(\\w+)", request -> {
            Store.Record record = server.store.record(request.coach, request.path.group(1));
            Store.Student student = server.store.student(request.coach, record.uid);
            boolean jsonOnly = record.type < 10 || record.type == 24;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("did", record.did);
            data.put("type", record.type);
            data.put("avatar", student.thumb);
            data.put("nickname", student.shownName());
            data.put("weight", student.weight);
            data.put("FTP", student.ftp);
            data.put("PFTP", record.pftp);
            data.put("MHR", student.hrZones == null ? 0 : student.hrZones[4]);
            data.put("distance", record.distance());
            data.put("time", record.seconds());
            data.put("cal", record.calories());
            data.put("AP", record.averagePower());
            data.put("NP", record.normalizedPower());
            data.put("TSS", record.tss(student.ftp));
            data.put("fileAddr", jsonOnly ? "" : server.root() + "files/record/" + record.did);
            data.put("fileKey", jsonOnly ? "" : "buf_" + record.did);
            return data;
        });

        // A record's samples as JSON: t (s), p (W), h (bpm), c (rpm), s (m/s).
        server.route("GET", "/indoor/v1/coach/data/riding/fit/(\\w+)", request -> {
            Store.Record record = server.store.record(request.coach, request.path.group(1));
            List<Map<String, Object>> samples = new ArrayList<>();
            for (int t = 0; t < record.seconds(); t++) {
                Map<String, Object> sample = new LinkedHashMap<>();
                sample.put("t", record.start_time + t);
                sample.put("p", record.power[t]);
                sample.put("h", record.heart[t]);
                sample.put("c", record.cadence[t]);
                sample.put("s", Math.round(record.speed[t] / 1000.0));
                samples.add(sample);
            }
            return samples;
        });

        // Where the FIT file of a record can be downloaded, for sharing.
        server.route("GET", "/indoor/v1/coach/data/riding/share/(\\w+)/fit", request -> {
            Store.Record record = server.store.record(request.coach, request.path.group(1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", server.root() + "files/fit/" + record.did + ".fit");
            return data;
        });
    }

    /** Adds a period's TSS, TSS of the plans still to ride, distance (m) and days ridden to its totals. */
    @SuppressWarnings("unchecked")
    private static void addRidingTotals(ApiServer server, Store.Coach coach, long uid, String firstDay, String type,
                                        List<Store.Record> records, Object totals) throws ApiServer.ApiError {
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (firstDay != null) {
            java.util.Calendar start = DataPages.periodStart(DataPages.seconds(firstDay), type);
            java.util.Calendar end = (java.util.Calendar) start.clone();
            end.add(DataPages.field(type), 1);
            from = start.getTimeInMillis() / 1000;
            to = end.getTimeInMillis() / 1000 - 1;
        }
        List<Store.Record> in = DataPages.between(records, from, to);
        double planned = 0;
        for (Store.Student student : uid == 0 ? server.store.studentsOf(coach) : java.util.Collections.singletonList(server.store.student(coach, uid))) {
            for (Store.Plan plan : server.store.plans(student.uid, from, to)) {
                if (PlanApi.status(plan) == 1) planned += server.store.workout(plan.wid).tss(student.ftp);
            }
        }
        double tss = 0, distance = 0;
        java.util.Set<String> days = new java.util.HashSet<>();
        for (Store.Record record : in) {
            tss += record.tss(server.store.student(coach, record.uid).ftp);
            distance += record.distance();
            days.add(DataPages.day(record.start_time));
        }
        Map<String, Object> fields = (Map<String, Object>) totals;
        fields.put("tss", tss);
        fields.put("un_start_tss", planned);
        fields.put("distance", distance);
        fields.put("days", days.size());
    }
}
