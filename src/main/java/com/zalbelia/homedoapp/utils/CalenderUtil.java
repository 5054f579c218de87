/*
 * Wraps a Date in a Calendar for the default time zone and reads the year, month and day from it.
 */
package com.zalbelia.homedoapp.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历工具：取年、月、日(月份与 Calendar 一致，从 0 开始)
 */
public class CalenderUtil {

    public static Calendar getInstance(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Calendar calendar) {
        // Zero-based: a date in January returns 0 and December returns 11, so add 1 for display.
        return calendar.get(Calendar.MONTH);
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
