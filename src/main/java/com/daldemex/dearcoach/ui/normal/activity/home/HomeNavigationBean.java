/*
 * Holds one bottom-bar tab: a select flag, a selected icon, an unselected icon and a label. The
 * presenter changes only the flag after building, and the adapter reads it to style the row.
 */
package com.daldemex.dearcoach.ui.normal.activity.home;

import android.graphics.drawable.Drawable;

/*
主页底部栏按钮实体
 */
public class HomeNavigationBean {
    /**
     * Each switch clears this on all beans and then sets it on one, so after any switch exactly
     * one bean is selected.
     */
    private boolean isSelect;//按钮选中状态
    private Drawable selectImg;//按钮选择图片
    private Drawable unSelectImg;//按钮未选择图片
    private String text;//按钮文字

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
