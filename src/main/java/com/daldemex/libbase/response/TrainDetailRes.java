package com.daldemex.libbase.response;

import com.daldemex.libbase.bean.class_train.StepsBean;

import java.util.List;

/**
 * One workout: id, name, introduction, TSS, IF, length (s) and its steps.
 */
public class TrainDetailRes extends RootRes<TrainDetailRes.DataBean> {

    public static class DataBean {
        private int wid;
        private String name;
        private String intro;
        private double TSS;
        private double IF;
        private int duration;
        private List<StepsBean> steps;

        public int getWid() {
            return wid;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public double getTSS() {
            return TSS;
        }

        public double getIF() {
            return IF;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public List<StepsBean> getSteps() {
            return steps;
        }

    }
}
