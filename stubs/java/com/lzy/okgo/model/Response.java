/* Stand-in for OkGo's response (see com.lzy.okgo.OkGo): the converted body, none after a failure. */
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    private Response(T body) {
        this.body = body;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body);
    }

    /**
     * Carries no exception in this stub, unlike OkGo's error response, which holds the throwable.
     */
    public static <T> Response<T> error() {
        return new Response<>(null);
    }

    public T body() {
        return body;
    }
}
