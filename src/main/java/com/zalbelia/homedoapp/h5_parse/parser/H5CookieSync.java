/*
 * Writes the login cookie for a URL through WebViewCookieUtil. getInstance and the static attach
 * both build a new object around the context, and syncCookie is another name for sync.
 * HomePagePresenter calls it before loading or reloading the home page, so each request carries
 * the current login.
 */
package com.zalbelia.homedoapp.h5_parse.parser;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;

/**
 * 打开H5页面前把登录信息写入页面的cookie（由WebViewCookieUtil写入）
 */
public class H5CookieSync {

    private final Context context;

    private H5CookieSync(Context context) {
        this.context = context;
    }

    public static H5CookieSync getInstance(Context context) {
        return new H5CookieSync(context);
    }

    /** Same as {@link #getInstance(Context)}. */
    public static H5CookieSync attach(Context context) {
        return new H5CookieSync(context);
    }

    public void sync(String url) {
        WebViewCookieUtil.newInstance(context).setCookie(url);
    }

    /** Same as {@link #sync(String)}. */
    public void syncCookie(String url) {
        sync(url);
    }
}
