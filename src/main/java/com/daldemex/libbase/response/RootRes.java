package com.daldemex.libbase.response;

/**
 * Envelope of every server answer: code, error text and data. A subclass names the type of its
 * data as T; read as a plain RootRes, data is whatever the JSON holds.
 */
public class RootRes<T> {

    private int code;
    private String error;
    /**
     * data and error stay null when the JSON lacks them, and code then stays 0.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
