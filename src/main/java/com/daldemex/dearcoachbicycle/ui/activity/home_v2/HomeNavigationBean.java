/*
 * Holds one bottom-navigation tab: its label, its icons for the selected and unselected states,
 * and a selection flag. The presenter toggles the flag, and the adapter reads it on each bind to
 * pick the icon and text color.
 */
package com.daldemex.dearcoachbicycle.ui.activity.home_v2;

import android.graphics.drawable.Drawable;

public class HomeNavigationBean {

    /**
     * Changing this only takes effect on screen after the adapter is notified and rebinds.
     */
    private boolean isSelect;
    private Drawable selectImg;
    private Drawable unSelectImg;
    private String text;

    public HomeNavigationBean(boolean isSelect, Drawable selectImg, Drawable unSelectImg, String text) {
        this.isSelect = isSelect;
        this.selectImg = selectImg;
        this.unSelectImg = unSelectImg;
        this.text = text;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Drawable getSelectImg() {
        return selectImg;
    }

    public void setSelectImg(Drawable selectImg) {
        this.selectImg = selectImg;
    }

    public Drawable getUnSelectImg() {
        return unSelectImg;
    }

    public void setUnSelectImg(Drawable unSelectImg) {
        this.unSelectImg = unSelectImg;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
