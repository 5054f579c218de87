/*
 * Eagerly created singleton whose onReceived and onOpened have empty bodies, so calling them has
 * no effect and keeps no state.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

/**
 * 推送到达、打开的统计。统计 SDK 不在本应用中，这里只接住调用，不记录也不上报。
 */
public class PushTracker {

    private static final PushTracker INSTANCE = new PushTracker();

    public static PushTracker getInstance() {
        return INSTANCE;
    }

    public void onReceived(Context context) {
    }

    public void onOpened(Context context) {
    }
}
