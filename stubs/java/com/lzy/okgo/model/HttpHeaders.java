/* Stand-in for OkGo's request headers (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        // Null keys and values are stored here; OkGo skips them.
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }
}
