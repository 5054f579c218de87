/*
 * Stand-in for the Aliyun player view's time text (com.aliyun.vodplayerview.utils.TimeFormater).
 */
package com.aliyun.vodplayerview.utils;

import java.util.Locale;

public class TimeFormater {

    private TimeFormater() {
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from an hour on. */
    public static String formatMs(int ms) {
        int seconds = ms / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
