/*
 * Formatting helper for showing playback time.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util;

import java.util.Locale;

/**
 * 直播播放相关的工具方法
 */
public class PelvadorUtil {

    /**
     * 毫秒转成 时:分:秒，例如 3725000 转成 01:02:05
     */
    public static String converLongTimeToStr(long time) {
        // Negative input becomes 00:00:00; hours are not capped, so 360000000 ms gives 100:00:00.
        long totalSeconds = Math.max(0, time) / 1000;
        long hour = totalSeconds / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        // A fixed locale keeps the digits and format independent of the device's locale.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }
}
