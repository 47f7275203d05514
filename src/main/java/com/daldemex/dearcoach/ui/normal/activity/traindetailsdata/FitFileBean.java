package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata;

import com.daldemex.libbase.response.RootRes;

/**
 * Answer of the record request: the rider (avatar, nickname, weight kg, FTP, FTP at the time of
 * the ride PFTP, maximum heart rate MHR), the record's figures (distance m, time s, calories, AP,
 * NP, TSS; 0 where the server has none), its origin type, and where its record file is (fileAddr,
 * fileKey; empty when the samples are only kept as JSON).
 */
public class FitFileBean extends RootRes<FitFileBean.DataBean> {

    public static class DataBean {
        private String did;
        private int type;
        private String avatar;
        private String nickname;
        private double weight;
        /**
         * FTP, PFTP and MHR are ints, unlike the other figures; a missing one reads as 0.
         */
        private int FTP;
        private int PFTP;
        private int MHR;
        private double distance;
        private double time;
        private double cal;
        /**
         * AP, NP and TSS read 0 when the server has none, so a stored 0 cannot be told apart from
         * a real zero.
         */
        private double AP;
        private double NP;
        private double TSS;
        /**
         * Check fileAddr for null or empty before downloading. When it is empty, the samples exist
         * only as JSON.
         */
        private String fileAddr;
        private String fileKey;

        public String getDid() {
            return did;
        }

        public int getType() {
            return type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public double getWeight() {
            return weight;
        }

        public int getFTP() {
            return FTP;
        }

        public int getPFTP() {
            return PFTP;
        }

        public int getMHR() {
            return MHR;
        }

        public double getDistance() {
            return distance;
        }

        public double getTime() {
            return time;
        }

        public double getCal() {
            return cal;
        }

        public double getAP() {
            return AP;
        }

        public double getNP() {
            return NP;
        }

        public double getTSS() {
            return TSS;
        }

        public String getFileAddr() {
            return fileAddr;
        }

        public String getFileKey() {
            return fileKey;
        }

    }
}
