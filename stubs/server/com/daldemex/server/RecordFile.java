/* Record files of the stand-in API server (see ApiServer), as its file host serves them. */
package com.daldemex.server;

import com.daldemex.libbase.utils.WanluV3;
import com.garmin.fit.BufferEncoder;
import com.garmin.fit.DateTime;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Manufacturer;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.Sport;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.util.Date;

/**
 * Builds a record's files from its samples: the app's record file, blocks of one type byte
 * (01 Header, 02 ActStart, 03 ActEnd, 04 Record), one length byte and the message; and the FIT
 * file that is shared, written with Garmin's FIT SDK.
 */
class RecordFile {

    static void register(ApiServer server) {
        server.file("/files/record/(\\w+)", request -> {
            Store.Record record = server.store.recordById(request.path.group(1));
            Store.Student student = record == null ? null : server.store.studentById(record.uid);
            return student == null ? null : build(record, student);
        });
        server.file("/files/fit/(\\w+)\\.fit", request -> {
            Store.Record record = server.store.recordById(request.path.group(1));
            return record == null ? null : fit(record);
        });
    }

    static byte[] fit(Store.Record record) {
        BufferEncoder encoder = new BufferEncoder();
        FileIdMesg id = new FileIdMesg();
        id.setType(com.garmin.fit.File.ACTIVITY);
        id.setManufacturer(Manufacturer.DEVELOPMENT);
        id.setTimeCreated(new DateTime(new Date(record.start_time * 1000)));
        encoder.write(id);
        double distance = 0;
        for (int t = 0; t < record.seconds(); t++) {
            distance += record.speed[t] / 1000.0;
            RecordMesg sample = new RecordMesg();
            sample.setTimestamp(new DateTime(new Date((record.start_time + t) * 1000)));
            sample.setPower(record.power[t]);
            sample.setHeartRate((short) record.heart[t]);
            sample.setCadence((short) record.cadence[t]);
            sample.setSpeed(record.speed[t] / 1000f);
            sample.setDistance((float) distance);
            encoder.write(sample);
        }
        SessionMesg session = new SessionMesg();
        session.setStartTime(new DateTime(new Date(record.start_time * 1000)));
        session.setSport(Sport.CYCLING);
        session.setTotalElapsedTime((float) record.seconds());
        session.setTotalDistance((float) distance);
        session.setTotalCalories((int) Math.round(record.calories()));
        encoder.write(session);
        return encoder.close();
    }

    static byte[] build(Store.Record record, Store.Student student) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        block(out, 1, WanluV3.Header.newBuilder().setVersion(3).setTimestamp((int) record.start_time).setPlatform(1).build());
        WanluV3.ActStart.Builder start = WanluV3.ActStart.newBuilder().setTimestampoffset(0).setActtype(1);
        if (student.hrZones != null) {
            int[] z = student.hrZones;
            start.setHrzone(WanluV3.HrZone.newBuilder().setHighBpm1(z[0]).setHighBpm2(z[1])
                    .setHighBpm3(z[2]).setHighBpm4(z[3]).setHighBpm5(z[4]));
        }
        block(out, 2, start.build());
        long distanceMm = 0;
        int maxPower = 0, maxHeart = 0, maxCadence = 0;
        for (int t = 0; t < record.seconds(); t++) {
            distanceMm += record.speed[t];
            maxPower = Math.max(maxPower, record.power[t]);
            maxHeart = Math.max(maxHeart, record.heart[t]);
            maxCadence = Math.max(maxCadence, record.cadence[t]);
            WanluV3.Record.Builder sample = WanluV3.Record.newBuilder().setTimestampoffset(t)
                    .setPower(record.power[t]).setCadence(record.cadence[t]).setHeart(record.heart[t])
                    .setSpeed(record.speed[t]).setDistance((int) (distanceMm / 1000))
                    .setTargetcadence(record.targetCadence[t]).setTargetpower(record.targetPower[t]);
            if (record.balance[t] > 0) {
                sample.setBalance(WanluV3.Balance.newBuilder().setLefRightBalance(record.balance[t]));
            }
            block(out, 4, sample.build());
        }
        block(out, 3, WanluV3.ActEnd.newBuilder().setTimestampoffset(record.seconds()).setRecordid(record.did)
                .setTotaldistance((int) (distanceMm / 10)).setTotaltime(record.seconds())
                .setTotalelapsedtime(record.seconds()).setTotalcalories((int) Math.round(record.calories()))
                .setMaxpower(maxPower).setMaxheart(maxHeart).setMaxcadence(maxCadence)
                .setAvgpower((int) Math.round(record.averagePower())).build());
        return out.toByteArray();
    }

    private static void block(ByteArrayOutputStream out, int type, MessageLite message) {
        byte[] payload = message.toByteArray();
        out.write(type);
        out.write(payload.length);
        out.write(payload, 0, payload.length);
    }
}
