/*
 * Converts millisecond timestamps held as strings into date text in four fixed patterns, plus a
 * relative form for message lists, and parses three of those patterns back into timestamp strings.
 * All the fixed-pattern conversions go through two private helpers, format and parse. Each call
 * builds a new Locale.CHINA formatter, so no formatter is shared between calls, and dates are read
 * and written in the default time zone. Empty, non-numeric or unparseable input yields the empty
 * string instead of an exception.
 */
package com.zalbelia.homedoapp.business.adsystem.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 广告系统时间工具：毫秒时间戳（字符串）与各种日期文字之间的转换
 * 时间戳无法解析时返回空字符串，日期文字无法解析时返回空字符串
 */
public class AdSystemTimeUtils {

    // 标准时间 2019-01-01 12:00:00
    private static final String STANDARD = "yyyy-MM-dd HH:mm:ss";
    // 精确到分钟 2019-01-01 12:00
    private static final String STANDARD_MINUTE = "yyyy-MM-dd HH:mm";
    // 日历用的点分日期 2019.01.01
    private static final String DOT = "yyyy.MM.dd";
    // 展示用的日期 2019年01月01日
    private static final String NORMAL = "yyyy年MM月dd日";

    /**
     * The stamp is trimmed before Long.parseLong, so " 123 " is read as 123 ms after the epoch,
     * while "12a" throws NumberFormatException inside and comes back as "".
     */
    private static String format(String stamp, String pattern) {
        if (TextUtils.isEmpty(stamp)) {
            return "";
        }
        try {
            long time = Long.parseLong(stamp.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String parse(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
            // The result is epoch milliseconds as a decimal string; for example,
            // dateToStamp("2019年01月01日") gives midnight of that day in the default time zone.
            return d == null ? "" : String.valueOf(d.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 时间戳转标准时间 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToStandaredTime(String stamp) {
        return format(stamp, STANDARD);
    }

    /**
     * 时间戳转 yyyy-MM-dd HH:mm
     */
    public static String stampToStandaredTimeToMinite(String stamp) {
        return format(stamp, STANDARD_MINUTE);
    }

    /**
     * 时间戳转 yyyy.MM.dd（日历控件使用）
     */
    public static String stampToStringDot(String stamp) {
        return format(stamp, DOT);
    }

    /**
     * 时间戳转 yyyy年MM月dd日
     */
    public static String stampToStringNormal(String stamp) {
        return format(stamp, NORMAL);
    }

    /**
     * 消息列表时间：今天显示 HH:mm，昨天显示 昨天 HH:mm，今年显示 MM-dd HH:mm，更早显示 yyyy-MM-dd
     */
    public static String stampToStandaredTimeForNewMsg(String stamp) {
        if (TextUtils.isEmpty(stamp)) {
            return "";
        }
        long time;
        try {
            time = Long.parseLong(stamp.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        // Both calendars use the default time zone, so "today" and "yesterday" are judged by local
        // dates.
        Calendar now = Calendar.getInstance();
        Calendar msg = Calendar.getInstance();
        msg.setTimeInMillis(time);
        Date date = new Date(time);
        if (now.get(Calendar.YEAR) == msg.get(Calendar.YEAR)) {
            // The gap is only computed within the same year: day 40 now and day 39 for the message
            // give days 1, which prints "昨天 " plus HH:mm, and any other gap prints MM-dd HH:mm.
            int days = now.get(Calendar.DAY_OF_YEAR) - msg.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } else if (days == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        // A message from any other year shows only its date, with no time.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * yyyy年MM月dd日 转时间戳
     */
    public static String dateToStamp(String date) {
        return parse(date, NORMAL);
    }

    /**
     * yyyy.MM.dd 转时间戳
     */
    public static String dateNormalToStamp(String date) {
        return parse(date, DOT);
    }

    /**
     * 标准时间 yyyy-MM-dd HH:mm:ss 转时间戳
     */
    public static String dateAToStamp(String date) {
        return parse(date, STANDARD);
    }
}
