/*
 * Stand-in for the live SDK's internal log (com.pelvador.business.utils.LogManager): writes to logcat.
 */
package com.pelvador.business.utils;

import android.util.Log;

public class LogManager {

    private LogManager() {
    }

    public static void innerLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
