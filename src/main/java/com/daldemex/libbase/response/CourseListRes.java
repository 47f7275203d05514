/*
 * Maps the catalog answer: a list of groups, each with a list of course entries, each with its
 * pictures. Every nested type implements Serializable, which Java serialization of a group needs.
 * A new nested field whose type does not implement it would make that serialization throw
 * NotSerializableException.
 */
package com.daldemex.libbase.response;

import java.io.Serializable;
import java.util.List;

/**
 * The course catalog: groups (name, the id of the coach's own trainings, personal) of courses (id,
 * name, type, difficulty, pictures).
 */
public class CourseListRes extends RootRes<List<CourseListRes.DataBean>> {

    public static class DataBean implements Serializable {
        private String name;
        /**
         * personal is kept as the int the JSON gives, and is 0 when the key is absent.
         */
        private int personal;
        private List<ContentBean> content;

        public String getName() {
            return name;
        }

        public int getPersonal() {
            return personal;
        }

        public List<ContentBean> getContent() {
            return content;
        }


        public static class ContentBean implements Serializable {
            /**
             * classid is the course's id as an int; a key missing from the JSON leaves it 0.
             */
            private int classid;
            private String classname;
            private String type;
            private int difficulty;
            private ThumbsBean thumbs;

            public int getClassid() {
                return classid;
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

            public ThumbsBean getThumbs() {
                return thumbs;
            }


            /** The course's pictures for the lists. */
            public static class ThumbsBean implements Serializable {
                private String list;
                private String recommend;

                public String getList() {
                    return list;
                }

                public String getRecommend() {
                    return recommend;
                }

            }
        }
    }
}
