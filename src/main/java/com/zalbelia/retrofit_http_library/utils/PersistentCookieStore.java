/*
 * Wraps the "CookiePrefsFile" preferences so callers can wipe every stored cookie. Both removeAll
 * and clear empty the whole file.
 */
package com.zalbelia.retrofit_http_library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久化保存的 Cookie（与网络请求共用 "CookiePrefsFile"），退出或重新登录时清除
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        // The application context is used, so the same preferences file is opened whatever Context
        // the caller passes.
        cookiePrefs = context.getApplicationContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 清除全部 Cookie
     */
    public void removeAll() {
        // apply clears the in-memory map at once and writes to disk in the background.
        cookiePrefs.edit().clear().apply();
    }

    /**
     * 登录前清除旧的 Cookie
     */
    public void clear() {
        removeAll();
    }
}
