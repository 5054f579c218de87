/*
 * Eagerly created singleton whose onResume has an empty body, so calling it has no effect.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

/**
 * 页面统计。统计 SDK 不在本应用中，这里只接住调用，不记录也不上报。
 */
public class PageTracker {

    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void onResume(Context context) {
    }
}
