/* Stand-in for OkGo's cache modes (see com.lzy.okgo.OkGo): the two the app names. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE, FIRST_CACHE_THEN_REQUEST
}
