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
            data.put("fileKey", "rec/" + record.did + ".wl");
            return data;
        });

        // The record file, as the file host serves it.
        server.file("/files/record/(\\w+)", request -> {
            for (Store.Record record : server.store.records) {
                if (!record.did.equals(request.path.group(1))) continue;
                for (Store.Student student : server.store.students) {
                    if (student.uid == record.uid) return RecordFile.build(record, student);
                }
            }
            return null;
        });
    }
}
