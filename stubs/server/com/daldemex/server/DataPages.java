/* Training-data pages of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A student's data as the data screens page it: the chart (totals per day, week from Monday, month
 * or year, a page of periods going back from a time) and the list of records (by day, ten records
 * a page, newest first). Times are in seconds.
 */
class DataPages {

    private static final int LIST_PAGE = 10;

    static Map<String, Object> chart(List<Store.Record> records, long from, String type) {
        Map<String, Object> data = new LinkedHashMap<>();
        long first = from;
        for (Store.Record record : records) first = Math.min(first, record.start_time);
        data.put("start", first);
        if ("a".equals(type)) {
            data.put("from", first);
            data.put("to", from);
            data.put("info", totals(records));
            return data;
        }
        int field = field(type);
        Calendar period = periodStart(from, type);
        int count = type.equals("d") ? 30 : type.equals("y") ? 5 : 12;
        Calendar oldest = (Calendar) period.clone();
        oldest.add(field, 1 - count);
        Map<String, Object> info = new LinkedHashMap<>();
        for (Calendar p = (Calendar) oldest.clone(); !p.after(period); p.add(field, 1)) {
            Calendar end = (Calendar) p.clone();
            end.add(field, 1);
            List<Store.Record> in = between(records, p.getTimeInMillis() / 1000, end.getTimeInMillis() / 1000 - 1);
            if (!in.isEmpty()) info.put(day(p.getTimeInMillis() / 1000), totals(in));
        }
        data.put("from", from);
        data.put("to", oldest.getTimeInMillis() / 1000);
        data.put("info", info.isEmpty() ? new ArrayList<>() : info);
        return data;
    }

    static Map<String, Object> list(List<Store.Record> records, long from, long to, int page) {
        List<Store.Record> in = between(records, Math.min(from, to), Math.max(from, to));
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        int last = Math.min(in.size(), page * LIST_PAGE);
        for (int i = (page - 1) * LIST_PAGE; i < last; i++) {
            Store.Record record = in.get(i);
            Map<String, Object> day = days.computeIfAbsent(day(record.start_time), date -> {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("date", date);
                d.put("time", 0.0);
                d.put("info", new ArrayList<Map<String, Object>>());
                return d;
            });
            day.put("time", (double) day.get("time") + record.seconds());
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> info = (List<Map<String, Object>>) day.get("info");
            info.add(row(record));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page_count", Math.max(1, (in.size() + LIST_PAGE - 1) / LIST_PAGE));
        data.put("days", days);
        return data;
    }

    static Map<String, Object> row(Store.Record record) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("did", record.did);
        row.put("name", record.name);
        row.put("start_time", record.start_time);
        row.put("time", (double) record.seconds());
        row.put("cal", record.calories());
        row.put("score", Scores.of(record)[0]);
        row.put("by_coach", record.by_coach);
        row.put("is_quit", record.is_quit != 0);
        row.put("finish_status", record.finish);
        return row;
    }

    static Map<String, Object> totals(List<Store.Record> records) {
        double time = 0, cal = 0;
        for (Store.Record record : records) {
            time += record.seconds();
            cal += record.calories();
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("time", time);
        totals.put("cal", cal);
        totals.put("num", records.size());
        return totals;
    }

    static List<Store.Record> between(List<Store.Record> records, long from, long to) {
        List<Store.Record> in = new ArrayList<>();
        for (Store.Record record : records) {
            if (record.start_time >= from && record.start_time <= to) in.add(record);
        }
        return in;
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date(seconds * 1000));
    }

    /** The seconds of the start of a day given as yyyy-MM-dd. */
    static long seconds(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).parse(day).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(day, e);
        }
    }

    static int field(String type) {
        switch (type) {
            case "d":
                return Calendar.DAY_OF_MONTH;
            case "w":
                return Calendar.WEEK_OF_YEAR;
            case "m":
                return Calendar.MONTH;
            case "y":
                return Calendar.YEAR;
            default:
                throw new IllegalArgumentException("type " + type);
        }
    }

    /** The first day of the day, week (Monday), month or year that holds the time. */
    static Calendar periodStart(long seconds, String type) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (type.equals("w")) c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        if (type.equals("m")) c.set(Calendar.DAY_OF_MONTH, 1);
        if (type.equals("y")) c.set(Calendar.DAY_OF_YEAR, 1);
        return c;
    }
}
