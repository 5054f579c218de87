/*
 * Joins stored OkHttp cookies into one "name=value;" string, as used in a Cookie header.
 * getCookieText reads from a new CustomCookieStore built on the context, and it also logs the
 * number of cookies and each cookie's name. printCookie does the same join on a store passed in by
 * the caller. Cookies with an empty name or value are skipped, and an empty store gives an empty
 * string.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;

import java.util.List;

import okhttp3.Cookie;

public class PrintleCookieUtil {
    public static String getCookieText(Context context) {
        List<Cookie> cookies = new CustomCookieStore(context).getCookies();
        LogUtil.d("aaaa", "cookies.size() = " + cookies.size());
        for (Cookie cookie : cookies) {
            // Only cookie names are logged; values may hold session secrets
            LogUtil.d("aaaa", cookie.name());
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String name = cookie.name();
            String value = cookie.value();
            // Example: cookies a=1 and b=2 give "a=1;b=2;", which ends with a semicolon.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                sb.append(name + "=");
                sb.append(value + ";");
            }
        }
        return sb.toString();
    }

    public static String printCookie(CustomCookieStore cookieStore) {
        List<Cookie> cookies = cookieStore.getCookies();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String name = cookie.name();
            String value = cookie.value();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                sb.append(name + "=");
                sb.append(value + ";");
            }
        }
        return sb.toString();
    }
}
