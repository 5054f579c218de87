/*
 * Every method here has an empty body, so whatever context, string or object is passed, null
 * included, nothing is read, stored or shown, and each call returns at once. Because the methods
 * are stateless and independent, they can be called in any order and any number of times. Adding
 * behaviour to one name does not change the others, even where names look like aliases, such as
 * setTitle and setPageTitle or trackEvent and onEvent.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

/**
 * 旧版页面的页面统计(页面名、页面标识、事件)。统计 SDK 不在本应用中，这里只接住调用，不记录也不上报。
 */
public class TitleBarUtil {

    public static void setPageName(Context context, String name) {
    }

    public static void setPageTitle(Context context, String title) {
    }

    public static void setTitle(Context context, String title) {
    }

    public static void initTitle(Context context, String title) {
    }

    public static void init(Context context, String title) {
    }

    public static void setup(Context context, String title) {
    }

    public static void setTitleBar(Context context, String title) {
    }

    public static void setTitleTag(Context context, String tag) {
    }

    public static void setRightText(Context context, String text) {
    }

    public static void setPageKey(Context context, String key) {
    }

    public static void setPageCode(Context context, String code) {
    }

    public static void onPageShown(Context context, String page) {
    }

    public static void trackPage(Context context, String page) {
    }

    public static void trackEvent(Context context, String event) {
    }

    public static void onEvent(Context context, String event) {
    }

    public static void handleEvent(Context context, Object event) {
    }

    public static void setUserId(Context context, String userId) {
    }

    public static void setUserTitle(Context context, String title) {
    }

    public static void saveCity(Context context, String city) {
    }
}
