/*
 * Serializable holder of a tip text and two int fields, offset and last, each with a plain getter
 * and setter; the ints start at 0 and the text at null until set.
 */
package com.daldemex.libbase.bean.class_train;

import java.io.Serializable;

public class TipsBean implements Serializable {
    private static final long serialVersionUID = -478057898906155389L;

    private int offset;
    private int last;

    private String tip;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
