package com.daldemex.libbase.response;

/**
 * One workout: the fields of a course's workout row (id, name, TSS, IF, steps) with its
 * introduction and length (s).
 */
public class TrainDetailRes extends RootRes<TrainDetailRes.DataBean> {

    public static class DataBean extends CourseDetailRes.DataBean.ContentBean.WorkoutsBean {
        private String intro;
        /**
         * This answer's own length in seconds, kept apart from the inherited time field; each
         * field has its own setter.
         */
        private int duration;

        public String getIntro() {
            return intro;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

    }
}
