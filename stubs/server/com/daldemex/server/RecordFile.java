/* Record files of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import com.daldemex.libbase.utils.WanluV3;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;

/**
 * Builds a record's file from its samples: blocks of one type byte (01 Header, 02 ActStart,
 * 03 ActEnd, 04 Record), one length byte and the message.
 */
class RecordFile {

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
