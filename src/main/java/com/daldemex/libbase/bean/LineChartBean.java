/*
 * Data for one line-chart card: a title, average and maximum text, three bottom labels each with
 * its own colour int, an integer type code, a BalanceBean and a nested LineBean holding the series
 * to plot. LineBean carries the same chart fields as LineChartAdapterBean plus a limit string and
 * an integer X list. All fields are plain getter/setter pairs with no checks, so any combination
 * of nulls can be held.
 */
package com.daldemex.libbase.bean;

import android.graphics.Color;

import com.daldemex.libbase.R;

import java.util.List;

public class LineChartBean {

    /**
     * Left null until setBalanceBean is called; nothing here creates one.
     */
    private BalanceBean balanceBean;
    private String bottomText1;//底部文本1
    private String bottomText2;//底部文本2
    private String bottomText3;//底部文本3
    /**
     * The three bottom colours default to 0 when unset; bottomColor1 to bottomColor3 pair by
     * number with bottomText1 to bottomText3.
     */
    private int bottomColor1;//底部颜色1
    private int bottomColor2;//底部颜色2
    private int bottomColor3;//底部颜色3
    /**
     * Null until set, so readers of the series must check getLineBean first.
     */
    private LineBean lineBean;
    private String titleText;//标题
    private String averageText;//平均值文本
    private String maxText;//最大值文本
    /**
     * An int code with no values defined here; it defaults to 0.
     */
    private int type;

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
     * Static nested class, so a LineBean can be created and filled without an enclosing
     * LineChartBean instance.
     */
    public static class LineBean {
        /**
         * Stored as text, not as a number, unlike averageNum and maxNum.
         */
        private String limit;
        /**
         * Integer X positions, while the Y series in datas and secondDatas are Double; no length
         * match between them is enforced.
         */
        private List<Integer> xList;

        /**
         * Boxed, so averageNum and maxNum stay null when not provided.
         */
        private Double averageNum;//平均值
        private Double maxNum;//最大值
        private List<Double> datas;//主要实线数据
        private List<Double> secondDatas;//第二条线数据
        private boolean drawSecond;//是否需要绘制第二条线
        private int secondLineColor = Color.BLACK;//第二条线的颜色
        /**
         * Defaults to 0 when never set.
         */
        private int scaleYNum;//Y左轴分多少部分
        private Long xAxis;//x轴数据

        /**
         * Resource IDs from R.color, unlike realLineColor and secondLineColor, which default to
         * Color.BLACK as colour ints.
         */
        private int startColor = R.color.color_333333;
        private int endColor = R.color.color_888888;
        private int realLineColor = Color.BLACK;

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        /**
         * Returns the stored list itself, so changes made through the result alter this bean's
         * data.
         */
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
