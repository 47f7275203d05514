package com.daldemex.libbase.response;

import java.io.Serializable;
import java.util.List;

/**
 * The campaigns shown in the course tab's banner: picture, title and the page they link to.
 */
public class ActivityListRes extends RootRes<List<ActivityListRes.DataBean>> {

    /**
     * Serializable, so an instance can be passed whole, for example in a Bundle. Every field added
     * here must be serializable too.
     */
    public static class DataBean implements Serializable {
        private String banner;
        private String title;
        private String link;

        public String getBanner() {
            return banner;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

    }
}
