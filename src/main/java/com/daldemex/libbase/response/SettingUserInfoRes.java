package com.daldemex.libbase.response;

/**
 * Answer of a profile change: the profile as it now stands, in the fields of the sign-in answer's
 * profile.
 */
public class SettingUserInfoRes extends RootRes<SettingUserInfoRes.DataBean> {

    public static class DataBean {
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        /**
         * An empty subclass: it parses the same keys as the sign-in profile and changes whenever
         * that profile changes.
         */
        public static class UserinfoBean extends LoginRes.DataBean.UserinfoBean {
        }
    }
}
