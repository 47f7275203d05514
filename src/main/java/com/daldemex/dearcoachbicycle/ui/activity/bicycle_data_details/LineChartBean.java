package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import android.graphics.Color;

import com.daldemex.dearcoachbicycle.R;

import java.util.List;

/**
 * Plain data holder for a chart card: an outer set of labels, colors and a type, plus a nested
 * LineBean that carries one chart's series and styling. Nothing here computes or checks values;
 * each getter returns what its setter stored, and list fields keep the caller's list by reference.
 * LineChartView.setResource reads the LineBean's series, colors, label and x range. The adapter's
 * line rows read its title and its two formatted number strings.
 */
public class LineChartBean {
    private String bottomText1;
    private String bottomText2;
    private String bottomText3;
    private String titleText;
    private String averageText;
    private String maxText;
    private int type;
    private int bottomColor1;
    private int bottomColor2;
    private int bottomColor3;
    private LineBean lineBean;
    private BalanceBean balanceBean;

    public BalanceBean getBalanceBean() {
        return balanceBean;
    }

    public void setBalanceBean(BalanceBean balanceBean) {
        this.balanceBean = balanceBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBottomText1() {
        return bottomText1;
    }

    public void setBottomText1(String bottomText1) {
        this.bottomText1 = bottomText1;
    }

    public String getBottomText2() {
        return bottomText2;
    }

    public void setBottomText2(String bottomText2) {
        this.bottomText2 = bottomText2;
    }

    public String getBottomText3() {
        return bottomText3;
    }

    public void setBottomText3(String bottomText3) {
        this.bottomText3 = bottomText3;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getAverageText() {
        return averageText;
    }

    public void setAverageText(String averageText) {
        this.averageText = averageText;
    }

    public String getMaxText() {
        return maxText;
    }

    public void setMaxText(String maxText) {
        this.maxText = maxText;
    }

    public int getBottomColor1() {
        return bottomColor1;
    }

    public void setBottomColor1(int bottomColor1) {
        this.bottomColor1 = bottomColor1;
    }

    public int getBottomColor2() {
        return bottomColor2;
    }

    public void setBottomColor2(int bottomColor2) {
        this.bottomColor2 = bottomColor2;
    }

    public int getBottomColor3() {
        return bottomColor3;
    }

    public void setBottomColor3(int bottomColor3) {
        this.bottomColor3 = bottomColor3;
    }

    public LineBean getLineBean() {
        return lineBean;
    }

    public void setLineBean(LineBean lineBean) {
        this.lineBean = lineBean;
    }

    /**
     * Carries everything one LineChartView needs; the values in datas, secondDatas, averageNum and
     * maxNum all share one y scale.
     */
    public static class LineBean {

        /**
         * Y values of the filled series, paired by index with xList; only as many points are drawn
         * as the shorter of the two lists holds.
         */
        private List<Double> datas;
        /**
         * Height of the reference line, taken as set rather than recomputed from datas.
         */
        private Double averageNum;
        /**
         * Upper end of the data range. The view sizes its y steps from this value, or from the
         * second series' maximum when drawSecond is set and that maximum is larger.
         */
        private Double maxNum;
        private int scaleYNum;

        /**
         * Read only when drawSecond is true, and then drawn at even spacing across the width
         * instead of at xList positions.
         */
        private List<Double> secondDatas;
        /**
         * Preformatted text that the adapter shows beside the chart; the chart itself draws from
         * the numeric fields.
         */
        private String averageNumString;
        private String maxNumString;

        /**
         * Label drawn just above the reference line.
         */
        private String limit;
        /**
         * Length of the x range that the xList positions fall within; the view also divides it
         * into fifths for the axis labels.
         */
        private Long xAxis;
        /**
         * X position of each point in xAxis units, not in pixels; with xAxis 600, a value of 300
         * puts the point midway across the plot.
         */
        private List<Integer> xList;

        /**
         * Color resource ids, not color values: the view resolves them with
         * getResources().getColor, using startColor at the baseline and endColor at the maxNum
         * height.
         */
        private int startColor = R.color.color_333333;
        private int endColor = R.color.color_888888;
        /**
         * This is passed to Resources.getColor, so it has to be a resource id, and its default
         * is one.
         */
        private int secondLineColor = R.color.color_333333;
        private int realLineColor = Color.BLACK;
        /**
         * Turns the second line on; when false, the view ignores secondDatas and secondLineColor.
         */
        private boolean drawSecond;
        /**
         * Shown as the card title by the adapter.
         */
        private String title;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAverageNumString() {
            return averageNumString;
        }

        public void setAverageNumString(String averageNumString) {
            this.averageNumString = averageNumString;
        }

        public String getMaxNumString() {
            return maxNumString;
        }

        public void setMaxNumString(String maxNumString) {
            this.maxNumString = maxNumString;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public List<Integer> getxList() {
            return xList;
        }

        public void setxList(List<Integer> xList) {
            this.xList = xList;
        }

        public int getStartColor() {
            return startColor;
        }

        public Long getxAxis() {
            return xAxis;
        }

        public void setxAxis(Long xAxis) {
            this.xAxis = xAxis;
        }

        public void setStartColor(int startColor) {
            this.startColor = startColor;
        }

        public int getEndColor() {
            return endColor;
        }

        public void setEndColor(int endColor) {
            this.endColor = endColor;
        }

        public boolean isDrawSecond() {
            return drawSecond;
        }

        public void setDrawSecond(boolean drawSecond) {
            this.drawSecond = drawSecond;
        }

        public int getRealLineColor() {
            return realLineColor;
        }

        public void setRealLineColor(int realLineColor) {
            this.realLineColor = realLineColor;
        }

        public List<Double> getSecondDatas() {
            return secondDatas;
        }

        public void setSecondDatas(List<Double> secondDatas) {
            this.secondDatas = secondDatas;
        }

        public int getSecondLineColor() {
            return secondLineColor;
        }

        public void setSecondLineColor(int secondLineColor) {
            this.secondLineColor = secondLineColor;
        }

        public int getScaleYNum() {
            return scaleYNum;
        }

        public void setScaleYNum(int scaleYNum) {
            this.scaleYNum = scaleYNum;
        }

        public Double getAverageNum() {
            return averageNum;
        }

        public void setAverageNum(Double averageNum) {
            this.averageNum = averageNum;
        }

        public Double getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(Double maxNum) {
            this.maxNum = maxNum;
        }

        public List<Double> getDatas() {
            return datas;
        }

        public void setDatas(List<Double> datas) {
            this.datas = datas;
        }
    }
}
