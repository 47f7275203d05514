package com.daldemex.libbase.response;

/**
 * Envelope of every server answer: code, error text and data.
 */
public class RootRes {

    private int code;
    private String error;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public Object getData() {
        return data;
    }
}
