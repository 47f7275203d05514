/*
 * Maps the course-detail answer onto nested beans filled by field name: the course holds chapters,
 * and each chapter holds workout rows. A key the JSON lacks leaves its field at the Java default
 * (0, false or null), so getContent or getWorkouts can return null. MyTrainListRes's rows and
 * TrainDetailRes's data extend the workout row, so a field changed here changes those answers too.
 */
package com.daldemex.libbase.response;

import com.daldemex.libbase.bean.class_train.StepsBean;

import java.util.List;

/**
 * One course: its picture, name, type, difficulty, publisher and introduction, and its chapters
 * (content), each with its workouts (id, name, TSS, IF, steps).
 */
public class CourseDetailRes extends RootRes<CourseDetailRes.DataBean> {

    public static class DataBean {
        private String thumb_detail;
        private String classname;
        private String type;
        private int difficulty;
        private String publisher;
        private String intro;
        private List<ContentBean> content;

        public String getThumb_detail() {
            return thumb_detail;
        }

        public String getClassname() {
            return classname;
        }

        public String getType() {
            return type;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getIntro() {
            return intro;
        }

        public List<ContentBean> getContent() {
            return content;
        }


        /**
         * A chapter. Only show is writable: it is false after parsing unless the JSON carries a
         * show key, and callers flip it through setShow.
         */
        public static class ContentBean {
            private String name;
            private List<WorkoutsBean> workouts;
            private boolean show;

            public String getName() {
                return name;
            }

            public List<WorkoutsBean> getWorkouts() {
                return workouts;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }


            public static class WorkoutsBean {
                private int wid;
                private String name;
                /**
                 * Keys are matched case-sensitively, so these fields stay upper-case to read TSS
                 * and IF. PlanRes reads lower-case tss and if for its rows.
                 */
                private double TSS;
                private double IF;
                private List<StepsBean> steps;
                /**
                 * time and indexPosition have setters, so callers can fill them in after parsing;
                 * both stay 0 until then unless the JSON sets them.
                 */
                private int time;
                private int indexPosition;

                public int getWid() {
                    return wid;
                }

                public String getName() {
                    return name;
                }

                public double getTSS() {
                    return TSS;
                }

                public double getIF() {
                    return IF;
                }

                public List<StepsBean> getSteps() {
                    return steps;
                }

                public int getTime() {
                    return time;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public int getIndexPosition() {
                    return indexPosition;
                }

                public void setIndexPosition(int indexPosition) {
                    this.indexPosition = indexPosition;
                }

            }
        }
    }
}
