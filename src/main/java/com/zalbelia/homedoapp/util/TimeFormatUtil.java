/*
 * Splits a remaining duration into zero-padded day, hour, minute and second strings, trims dates
 * to yyyy-MM-dd, and briefly disables a view after a click. In each group the alias methods share
 * a single implementation.
 */
package com.zalbelia.homedoapp.util;

import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.bean.PageCalenderDate;
import com.zalbelia.homedoapp.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 倒计时拆分、日期格式、防重复点击
 */
public class TimeFormatUtil {

    /**
     * 防重复点击：点击后按钮在这段时间内不可用
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * 剩余毫秒数拆成 {天, 时, 分, 秒}，都是两位数字
     */
    public static String[] formatCountDown(long millis) {
        // Negative remaining time is treated as zero, so the result is all "00".
        if (millis < 0) {
            millis = 0;
        }
        long seconds = millis / 1000;
        // Example: 90061000 ms is 90061 s, which splits into 1 day, 1 hour, 1 minute and 1 second,
        // giving {"01","01","01","01"}. Days are not capped, so 100 or more days give three
        // digits.
        long day = seconds / (24 * 3600);
        long hour = seconds % (24 * 3600) / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return new String[]{twoDigits(day), twoDigits(hour), twoDigits(minute), twoDigits(second)};
    }

    public static String[] formatRemainTime(long millis) {
        return formatCountDown(millis);
    }

    public static String[] splitCountDown(long millis) {
        return formatCountDown(millis);
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 日期只留 yyyy-MM-dd(传入 “yyyy-MM-dd HH:mm:ss” 或毫秒数)
     */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Eleven or more digits are read as epoch milliseconds and formatted in the default time
        // zone. A digit string too long for a long makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        if (date.matches("\\d{11,}")) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(date)));
        }
        // Anything else keeps its first ten characters, so yyyy-MM-dd HH:mm:ss keeps only its
        // yyyy-MM-dd part, and a string of ten characters or fewer, including a short digit
        // string, comes back unchanged.
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /**
     * “yyyy-MM-dd” 转日历日期
     */
    public static PageCalenderDate parseCalenderDate(String date) {
        return DateUtil.getPageCanlenderDate(date);
    }

    public static void preventDoubleClick(View view) {
        disableForAWhile(view);
    }

    public static void preventRepeatClick(View view) {
        disableForAWhile(view);
    }

    public static void setClickTime(View view) {
        disableForAWhile(view);
    }

    public static void trackClick(View view) {
        disableForAWhile(view);
    }

    /**
     * A null view is ignored. Otherwise the view re-enables itself through postDelayed after
     * CLICK_INTERVAL ms, and the posted Runnable holds a reference to the view until it runs.
     */
    private static void disableForAWhile(final View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_INTERVAL);
    }
}
