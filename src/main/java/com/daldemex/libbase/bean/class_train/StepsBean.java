package com.daldemex.libbase.bean.class_train;

import java.util.List;

/**
 * One step of a workout: a duration and its targets, or, when repeat is above 0, a block of child
 * steps done repeat times.
 */
public class StepsBean {

    /**
     * A field absent from the JSON keeps its default: 0 for the numbers and null for duration,
     * target and steps. Check the lists before use.
     */
    private int repeat;
    private int intensity;
    private DurationBean duration;
    private List<TargetBean> target;
    private List<StepsBean> steps;

    public int getRepeat() {
        return repeat;
    }

    public int getIntensity() {
        return intensity;
    }

    public DurationBean getDuration() {
        return duration;
    }

    public List<TargetBean> getTarget() {
        return target;
    }

    public List<StepsBean> getSteps() {
        return steps;
    }


    /**
     * type 0 is a timed step (others are message steps); value is in unit "s" or "min".
     */
    public static class DurationBean {
        private int type;
        /**
         * Read value together with unit: 5 with "min" is 300 s, and 30 with "s" is 30 s.
         */
        private int value;
        private String unit;

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

    }
}
