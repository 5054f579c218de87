/*
 * Small date helpers for the calendar view: they parse dotted date text into int arrays, find a
 * month's length and the weekday of its 1st, and turn an array into an integer that sorts like the
 * date.
 */
package com.zalbelia.homedoapp.business.adsystem.utils.calendarview.utils;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * 日历工具
 */
public class CalendarUtil {

    /**
     * "2018.5.30" 或 "2018.05" 转成 {2018,5,30} / {2018,5}，日期不补零也可以
     */
    public static int[] strToArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The dot is split literally, so "2018.5" gives {2018,5}; a non-numeric part makes
        // Integer.parseInt throw NumberFormatException.
        String[] split = str.split("\\.");
        int[] result = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            result[i] = Integer.parseInt(split[i].trim());
        }
        return result;
    }

    /**
     * 某月的天数，month 从 1 开始
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear followed by set pins the first of the month, and month - 1 converts to Calendar's
        // zero-based month.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某月 1 号是星期几，0 表示星期日
     */
    public static int getFirstWeekOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives 0 to 6 starting at Sunday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 日期转成可比较的整数，{2018,5,30} -> 20180530
     */
    public static int dateToInt(int[] date) {
        // A two-element array counts as day 1, so {2018,5} gives 20180501.
        int day = date.length > 2 ? date[2] : 1;
        return date[0] * 10000 + date[1] * 100 + day;
    }
}
