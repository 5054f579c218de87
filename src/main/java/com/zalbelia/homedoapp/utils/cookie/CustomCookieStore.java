/*
 * Keeps OkHttp cookies in a private SharedPreferences file. Each cookie is one string entry, keyed
 * by name, domain and path, that holds the request URL and the cookie text. add writes or removes
 * one entry. getCookies parses every entry again and drops expired ones. removeAll wipes the file.
 * Writes go through apply, so they reach disk asynchronously.
 */
package com.zalbelia.homedoapp.utils.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 持久化的 Cookie 存储(SharedPreferences)，每次新建都读同一份数据，登录态由此保持
 */
public class CustomCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";
    /**
     * 保存的值：请求地址 + 分隔符 + Set-Cookie 文本
     */
    private static final String SEPARATOR = "\n";

    private final SharedPreferences cookiePrefs;

    public CustomCookieStore(Context context) {
        cookiePrefs = context.getApplicationContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    private static String keyOf(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    /**
     * 保存或替换一条 Cookie；已过期的 Cookie 会删除同名的旧值
     */
    public void add(HttpUrl url, Cookie cookie) {
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // A cookie whose expiry is already past, as servers send to delete a cookie, removes the
        // stored entry instead of being saved.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            editor.remove(keyOf(cookie));
        } else {
            editor.putString(keyOf(cookie), url.toString() + SEPARATOR + cookie.toString());
        }
        editor.apply();
    }

    /**
     * 所有未过期的 Cookie
     */
    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            Object value = entry.getValue();
            if (!(value instanceof String)) {
                continue;
            }
            String text = (String) value;
            // Entries with no separator, or with a URL that does not parse, are skipped, so one
            // bad entry does not stop the whole read.
            int index = text.indexOf(SEPARATOR);
            if (index < 0) {
                continue;
            }
            HttpUrl url = HttpUrl.parse(text.substring(0, index));
            if (url == null) {
                continue;
            }
            // Parsing against the saved URL gives the cookie back the same default domain and path
            // it had when received.
            Cookie cookie = Cookie.parse(url, text.substring(index + SEPARATOR.length()));
            // Expired entries are left out of the result but stay in the file until add or
            // removeAll changes them.
            if (cookie != null && cookie.expiresAt() >= now) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * 清除全部 Cookie(退出登录)
     */
    public void removeAll() {
        cookiePrefs.edit().clear().apply();
    }
}
