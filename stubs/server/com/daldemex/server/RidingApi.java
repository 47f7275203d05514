/* Riding-record endpoints of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RidingApi {

    static void register(ApiServer server) {
        // One record: the rider, its figures (NP and TSS only once worked out: the seed's, else 0)
        // and where the record file is. Records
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
            data.put("NP", record.np);
            data.put("TSS", record.tss);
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
}
