package com.daldemex.libbase.net;

/**
 * One endpoint: its address and the index that tags its requests and tells callbacks apart.
 */
public class UrlBean {

    /**
     * Both fields are final and set only by the constructor, so an instance never changes.
     */
    private final int index;
    private final String url;

    public UrlBean(int index, String url) {
        this.index = index;
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }
}
