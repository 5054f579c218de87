/*
 * Stand-in for ByteDance's attribution log (com.bytedance.applog.AppLog), which no registry serves:
 * page visits are recorded and sent nowhere.
 */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    private AppLog() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
