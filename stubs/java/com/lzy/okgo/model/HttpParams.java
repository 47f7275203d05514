/* Stand-in for OkGo's query parameters (see com.lzy.okgo.OkGo); a key set again is replaced. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    /**
     * One value per key here; OkGo keeps a list per key and can append.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
    }
}
