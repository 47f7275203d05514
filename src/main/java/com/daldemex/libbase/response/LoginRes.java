/*
 * Maps the sign-in answer onto two beans that are read only through getters: the user's profile
 * and the coach record. SettingUserInfoRes's profile extends UserinfoBean, so its fields are
 * shared with the profile-change answer. UserInfoRes keeps separate types with other keys
 * (nick_name rather than nickname), so these beans do not read that answer.
 */
package com.daldemex.libbase.response;

/**
 * Answer of the sign-in request: the user's profile and the coach record with its token.
 */
public class LoginRes extends RootRes<LoginRes.DataBean> {

    public static class DataBean {
        private UserinfoBean userinfo;
        private CoachinfoBean coachinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public CoachinfoBean getCoachinfo() {
            return coachinfo;
        }

        /**
         * Numbers keep the JSON's types: weight is a double, while height, sex and ftp are ints.
         * birth and reg_time stay as the text that was sent.
         */
        public static class UserinfoBean {
            private int uid;
            private String mobile;
            private String nickname;
            private int height;
            private double weight;
            private int sex;
            private int ftp;
            private String birth;
            private String reg_time;

            public int getUid() {
                return uid;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public int getHeight() {
                return height;
            }

            public double getWeight() {
                return weight;
            }

            public int getSex() {
                return sex;
            }

            public int getFtp() {
                return ftp;
            }

            public String getBirth() {
                return birth;
            }

            public String getReg_time() {
                return reg_time;
            }

        }

        /**
         * Only this coach record carries the token; UserInfoRes's coach record has only id and
         * stu_nums.
         */
        public static class CoachinfoBean {
            private int id;
            private String token;
            private int stu_nums;
            private int type;
            private int status;
            private boolean is_coach;

            public int getId() {
                return id;
            }

            public String getToken() {
                return token;
            }

            public int getStu_nums() {
                return stu_nums;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            /**
             * The getter's name follows the field is_coach. Parsing by field name does not depend
             * on it.
             */
            public boolean isIs_coach() {
                return is_coach;
            }

        }
    }
}
