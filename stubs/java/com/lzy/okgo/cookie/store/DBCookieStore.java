/* Stand-in for OkGo's persistent cookie store (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps each host's cookies on disk (SharedPreferences), so a session survives a restart; expired
 * cookies are not sent.
 */
public class DBCookieStore {

    private final SharedPreferences preferences;

    public DBCookieStore(Context context) {
        // Cookies are kept in SharedPreferences, keyed by host, rather than in the SQLite database
        // that OkGo's store uses.
        preferences = context.getSharedPreferences("okgo_cookies", Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = loadCookie(url);
        Set<String> stored = new HashSet<>();
        for (Cookie old : kept) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                replaced |= cookie.name().equals(old.name()) && cookie.path().equals(old.path());
            }
            if (!replaced) stored.add(old.toString());
        }
        for (Cookie cookie : cookies) {
            stored.add(cookie.toString());
        }
        preferences.edit().putStringSet(url.host(), stored).apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String text : preferences.getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
