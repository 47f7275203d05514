/*
 * Maps the user-info answer, whose data is a DataBeanX. DataBean is a separate nickname holder and
 * is not used as the data type. DataBeanX's keys differ from the sign-in profile's (nick_name, not
 * nickname), so the two answers need their own beans.
 */
package com.daldemex.libbase.response;

/**
 * Answer of the user-info request: the signed-in user's profile and coach record.
 */
public class UserInfoRes extends RootRes<UserInfoRes.DataBeanX> {

    /**
     * The part of a profile that every holder of user data shares; the saved account extends it.
     */
    public static class DataBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        /**
         * nickname is the only field here with a setter, so a holder can change it after it is
         * built.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }

    public static class DataBeanX {
        private String mobile;
        private String nick_name;
        private int height;
        private double weight;
        private int sex;
        private int ftp;
        private String birth;
        /**
         * is_bind_wechat is false and wechat_nick is null when the JSON lacks them.
         */
        private boolean is_bind_wechat;
        private String wechat_nick;
        private String thumb;
        private CoachinfoBean coachinfo;

        public String getMobile() {
            return mobile;
        }

        public String getNick_name() {
            return nick_name;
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

        public boolean isIs_bind_wechat() {
            return is_bind_wechat;
        }

        public String getWechat_nick() {
            return wechat_nick;
        }

        public String getThumb() {
            return thumb;
        }

        public CoachinfoBean getCoachinfo() {
            return coachinfo;
        }


        /**
         * A smaller coach record than the sign-in answer's, so keys such as token are not read
         * here.
         */
        public static class CoachinfoBean {
            private int id;
            private int stu_nums;

            public int getId() {
                return id;
            }

            public int getStu_nums() {
                return stu_nums;
            }

        }
    }
}
