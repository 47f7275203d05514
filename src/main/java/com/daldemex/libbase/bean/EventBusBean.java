package com.daldemex.libbase.bean;

/**
 * An EventBus message: a code that says what happened and optional data.
 */
public class EventBusBean<T> {

    private final int code;
    private T data;

    /**
     * With this constructor getData returns null, so check code before reading data.
     */
    public EventBusBean(int code) {
        this.code = code;
    }

    public EventBusBean(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
