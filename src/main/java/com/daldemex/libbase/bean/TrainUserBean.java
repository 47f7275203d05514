package com.daldemex.libbase.bean;

import java.util.List;

/**
 * The rider and the figures of one training record, as the summary page and the share images show
 * them: the power samples (list), the length in seconds, the rider's weight, the rider (userInfo)
 * and the rows of figures (userInfoList).
 */
public class TrainUserBean {

    private int time;
    /**
     * The power samples, null until setList is called.
     */
    private List<Double> list;
    private double weight;
    private UserInfo userInfo;
    /**
     * Rows are shown in list order. Each value is already formatted text, not a number.
     */
    private List<TrainInfo> userInfoList;

    public void setTime(int time) {
        this.time = time;
    }

    public List<Double> getList() {
        return list;
    }

    public void setList(List<Double> list) {
        this.list = list;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<TrainInfo> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<TrainInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }


    /** The rider: avatar, name, date of the ride and where it comes from. */
    public static class UserInfo {
        private String headView;
        private String nickName;
        /**
         * Kept as text, so it is shown as given with no date parsing.
         */
        private String date;
        private String origin;

        public String getHeadView() {
            return headView;
        }

        public void setHeadView(String headView) {
            this.headView = headView;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

    }

    /** One figure: its label (key) and its shown value. */
    public static class TrainInfo {
        /**
         * key is final while value is not, so a row's label stays fixed and its value can be
         * updated in place.
         */
        private final String key;
        private String value;

        public TrainInfo(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
