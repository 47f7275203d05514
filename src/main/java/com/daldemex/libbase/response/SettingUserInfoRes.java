package com.daldemex.libbase.response;

/**
 * Answer of a profile change: the profile as it now stands.
 */
public class SettingUserInfoRes extends RootRes<SettingUserInfoRes.DataBean> {

    public static class DataBean {
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {
            private int uid;
            private String nickname;
            private int height;
            private double weight;
            private int sex;
            private int ftp;
            private String birth;

            public int getUid() {
                return uid;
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

        }
    }
}
