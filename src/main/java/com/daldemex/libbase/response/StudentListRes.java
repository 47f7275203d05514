package com.daldemex.libbase.response;

import java.io.Serializable;
import java.util.List;

/**
 * The coach's students with their week: TSS ridden (tss0) of all that the week holds (tss1), the
 * PMC at the week's day asked for, and each day's status, Monday to Sunday (0 nothing, 1 only plans
 * not ridden, 2 some ridden, 3 all ridden).
 */
public class StudentListRes extends RootRes<List<StudentListRes.DataBean>> {

    public static class DataBean implements Serializable {
        private int uid;
        private String name;
        private String remark;
        private String mobile;
        private String email;
        private String avatar;
        /**
         * tss0 of tss1 is the week's progress: 150 of 300 is half done. When tss1 is 0, that ratio
         * divides by zero.
         */
        private double tss0;
        private double tss1;
        private double atl;
        private double ctl;
        private double tsb;
        /**
         * Seven entries, index 0 Monday to 6 Sunday, each 0 to 3 as above. The list stays null
         * when the JSON lacks it.
         */
        private List<Integer> status;

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getTss0() {
            return tss0;
        }

        public double getTss1() {
            return tss1;
        }

        public double getAtl() {
            return atl;
        }

        public double getCtl() {
            return ctl;
        }

        public double getTsb() {
            return tsb;
        }

        public List<Integer> getStatus() {
            return status;
        }
    }
}
