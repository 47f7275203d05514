package com.daldemex.libbase.response;

import java.util.List;

/**
 * The coach's own trainings, as a course: content[0].workouts are the trainings.
 */
public class MyTrainListRes extends RootRes<MyTrainListRes.DataBean> {

    public static class DataBean {
        /**
         * content stays null when the JSON lacks it, and it may be empty, so check both before
         * reading content[0].
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }


        public static class ContentBean {
            private List<WorkoutsBean> workouts;

            public List<WorkoutsBean> getWorkouts() {
                return workouts;
            }


            /** The same workout row as a course's. */
            public static class WorkoutsBean extends CourseDetailRes.DataBean.ContentBean.WorkoutsBean {
            }
        }
    }
}
