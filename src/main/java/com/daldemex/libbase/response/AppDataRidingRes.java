package com.daldemex.libbase.response;

/**
 * Answer of the data-chart requests: the first day with data (start), the range answered (from
 * back to to, in seconds) and info: for the periods of the range, an object of each period's
 * totals keyed by its first day ("yyyy-MM-dd"), or [] when there are none; for the all-time type,
 * the totals themselves.
 */
public class AppDataRidingRes extends RootRes<AppDataRidingRes.DataBean> {

    public static class DataBean {
        private long start;
        private long from;
        private long to;
        /**
         * Typed Object because its shape varies. With Gson, a JSON object here becomes a map, []
         * becomes a list and numbers become doubles, so test the type before casting.
         */
        private Object info;

        public long getStart() {
            return start;
        }

        public long getFrom() {
            return from;
        }

        public long getTo() {
            return to;
        }

        public Object getInfo() {
            return info;
        }

    }
}
