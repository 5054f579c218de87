/*
 * Converts Unix timestamps, given as strings or Long values, into display text with
 * SimpleDateFormat patterns, and compares moments by calendar day. The deal* string methods choose
 * the unit by character count: 10 characters are seconds and are multiplied by 1000, and 13 are
 * milliseconds. They return text containing a hyphen unchanged and give "" for anything else. The
 * getStrTime_* string methods always read their input as seconds. Each call builds its own
 * SimpleDateFormat, so nothing is shared between calls. Formatting uses the device's default time
 * zone and locale, except isToday, which reads both moments in one fixed zone.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools {
    /**
     * Formats a comment time as month-day hour:minute. Example: "1700000000" has 10 characters, so
     * it is read as seconds and becomes 1700000000000 ms before formatting, while a 13-character
     * value is used as milliseconds directly. A 10- or 13-character value must be all digits, or
     * Long.parseLong throws NumberFormatException.
     */
    public static String dealCommentData(String oldData) {
        String formatted = "";
        if (TextUtils.isEmpty(oldData)) {
            return formatted;
        } else if (oldData.contains("-")) {
            // A value containing a hyphen is taken to be already formatted and is returned as is.
            return oldData;
        } else if (oldData.length() == 10) {
            long time = Long.parseLong(oldData) * 1000L;
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            Date date = new Date(time);
            formatted = sdf.format(date);
            return formatted;
        } else if (oldData.length() == 13) {
            long time = Long.parseLong(oldData);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            Date date = new Date(time);
            formatted = sdf.format(date);
            return formatted;
        } else {
            // Empty, null, or any length other than 10 or 13 yields the empty string rather than
            // an exception.
            return formatted;
        }
    }

    /**
     * @description 处理时间数据
     * @desc 将时间戳转换成特定的时间格式
     */
    public static String dealData(String oldData) {
        // Same branching as dealCommentData, but the output is year-month-day only.
        String formatted = "";
        if (TextUtils.isEmpty(oldData)) {
            return formatted;
        } else if (oldData.contains("-")) {
            return oldData;
        } else if (oldData.length() == 10) {
            long time = Long.parseLong(oldData) * 1000L;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(time);
            formatted = sdf.format(date);
            return formatted;
        } else if (oldData.length() == 13) {
            long time = Long.parseLong(oldData);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(time);
            formatted = sdf.format(date);
            return formatted;
        } else {
            return formatted;
        }
    }

    /**
     * 将时间戳按指定格式转换
     * @param oldData 10位或13位时间戳
     * @param pattern 时间格式
     * @return
     */
    public static String dealDataComment(String oldData, String pattern) {
        // Same branching with a caller-supplied pattern. The pattern is only compiled on the 10-
        // and 13-character paths, so a bad pattern throws IllegalArgumentException only when a
        // timestamp reaches them.
        String formatted = "";
        if (TextUtils.isEmpty(oldData)) {
            return formatted;
        } else if (oldData.contains("-")) {
            return oldData;
        } else if (oldData.length() == 10) {
            long time = Long.parseLong(oldData) * 1000L;
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date date = new Date(time);
            formatted = sdf.format(date);
            return formatted;
        } else if (oldData.length() == 13) {
            long time = Long.parseLong(oldData);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date date = new Date(time);
            formatted = sdf.format(date);
            return formatted;
        } else {
            return formatted;
        }
    }

    /**
     * @description 处理时间数据
     */
    public static String dealDataMDHS(Long oldData) {
        // The digit count of the Long picks the unit: 10 digits are seconds and are scaled to
        // milliseconds, and any other count is used as milliseconds unchanged. oldData must not be
        // null, since toString is called on it.
        int length = oldData.toString().length();
        if (length == 10) {
            oldData = oldData * 1000;
        }
        // Month and day with Chinese unit characters, followed by hour:minute.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH:mm");
        Date date = new Date(oldData);
        return sdf.format(date);
    }

    /**
     * @description 处理时间数据
     * @desc 将时间戳转换成特定的时间格式
     */
    public static String dealDataZh(String oldData) {
        // Same branching as dealData, with a year-month-day pattern that uses Chinese unit
        // characters.
        String formatted = "";
        if (TextUtils.isEmpty(oldData)) {
            return formatted;
        } else if (oldData.contains("-")) {
            return oldData;
        } else if (oldData.length() == 10) {
            long time = Long.parseLong(oldData) * 1000L;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = new Date(time);
            formatted = sdf.format(date);
            return formatted;
        } else if (oldData.length() == 13) {
            long time = Long.parseLong(oldData);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = new Date(time);
            formatted = sdf.format(date);
            return formatted;
        } else {
            return formatted;
        }
    }

    public static String filterStr(String str) {
        // Null, the literal text "null" and "0" all become the empty string; any other value is
        // returned unchanged.
        if (null == str || str.equals("null") || str.equals("0")) {
            str = "";
        }
        return str;
    }

    public static String filterNum(String num) {
        // Null or empty becomes "0", so callers can show a count without checking for null
        // themselves.
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        return num;
    }


    /**
     * @param timeCt
     * @return String
     * @description 将10位长整型时间戳转换为"年.月.日  星期几"
     */
    public static String getSection(String timeCt) {
        // EEEE gives the full weekday name in the default locale, after two spaces. timeCt must be
        // a decimal number of seconds; it is multiplied by 1000 without a length check.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  EEEE");
        long lcc_time = Long.valueOf(timeCt);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    /**
     * @param timeCt
     * @return String
     * @description 将10位长整型时间戳转换为 "月-日"
     */
    public static String getStrTime_md(String timeCt) {
        String strTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        // As in the other getStrTime_* string methods, timeCt is read as seconds whatever its
        // length, and null or non-numeric text makes Long.valueOf throw.
        long lcc_time = Long.valueOf(timeCt);
        strTime = sdf.format(new Date(lcc_time * 1000L));
        return strTime;
    }

    /**
     * @param timeCt
     * @return String
     * @description 将10位长整型时间戳转换为"时:分"
     */
    public static String getStrTime_hm(String timeCt) {
        String strTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long lcc_time = Long.valueOf(timeCt);
        strTime = sdf.format(new Date(lcc_time * 1000L));
        return strTime;
    }

    /**
     * @param timeCt
     * @return String
     * @description 将10位长整型时间戳转换为"时:分:秒"
     */
    public static String getStrTime_hms(String timeCt) {
        String strTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        long lcc_time = Long.valueOf(timeCt);
        strTime = sdf.format(new Date(lcc_time * 1000L));
        return strTime;
    }

    /**
     * 将13长  时间戳转换成 年-月-日
     *
     * @param timeCt
     * @return
     */
    public static String getStrTime_y_m_d(Long timeCt) {
        String strTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Unlike the string variants, this takes milliseconds and does no scaling.
        strTime = sdf.format(new Date(timeCt));
        return strTime;
    }


    /**
     * @param timeCt
     * @return String
     * @description 将10位长整型时间戳转换为 “年”
     */
    public static String getStrTime_y(String timeCt) {
        String strTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        long lcc_time = Long.valueOf(timeCt);
        strTime = sdf.format(new Date(lcc_time * 1000L));
        return strTime;
    }

    /**
     * @param timeCt
     * @return String
     * @desc 将10位长整型时间戳转换为"年.月.日"
     */
    public static String getStrTime_ymd(String timeCt) {
        String strTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        long lcc_time = Long.valueOf(timeCt);
        strTime = sdf.format(new Date(lcc_time * 1000L));
        return strTime;
    }

    /**
     * @param timeCt
     * @return String
     * @desc 将10位长整型时间戳转换为"年-月-日 时:分"
     */
    public static String getStrTime_ymd_hm(String timeCt) {
        String strTime = "";
        // Empty input and the text "null" return "" before any parsing happens.
        if (TextUtils.isEmpty(timeCt) || "null".equals(timeCt)) {
            return strTime;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lcc_time = Long.valueOf(timeCt);
        strTime = sdf.format(new Date(lcc_time * 1000L));
        return strTime;
    }

    /**
     * @param timeCt
     * @return String
     * @desc 将10位长整型时间戳转换为“月-日 时:分:秒”
     */
    public static String getNewsDetailsDate(String timeCt) {
        String strTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        long lcc_time = Long.valueOf(timeCt);
        strTime = sdf.format(new Date(lcc_time * 1000L));
        return strTime;

    }

    /**
     * @param timeCt
     * @return String
     * @desc 将10位长整型时间戳转换为“年-月-日 时:分:秒”
     */
    public static String getStrTime_ymd_hms(String timeCt) {
        String strTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lcc_time = Long.valueOf(timeCt);
        strTime = sdf.format(new Date(lcc_time * 1000L));
        return strTime;
    }

    /**
     * 获取当前时间的10位秒级时间戳
     *
     * @return
     */
    public static String getTime() {
        // 时间获取
        long currentTime = System.currentTimeMillis();
        new SimpleDateFormat("yyyy.MM.dd");

        // Keeps the first 10 digits of the millisecond count, which equal the seconds while that
        // count has 13 digits. Example: 1700000000123 gives "1700000000".
        return String.valueOf(new Date(currentTime).getTime()).substring(0, 10);

    }


    /**
     * 判断两个时间是否是同一天
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean isSameData(String startTime, String endTime) {
        // Both arguments are millisecond timestamps as decimal strings. Each is formatted to
        // second-precision text and parsed back into a Date, and the two Calendars, in the default
        // zone, are compared by isSameDay. Any number or parse failure is caught and the result
        // stays false.
        boolean flag = false;

        try {
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();

            SimpleDateFormat startSdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat endSdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            Long startL = new Long(startTime);
            Long endL = new Long(endTime);

            // DateFormat.format accepts a Number and treats it as milliseconds since the epoch.
            String startStr = startSdf.format(startL);
            String endStr = endSdf.format(endL);

            Date startDate = startSdf.parse(startStr);
            Date endDate = endSdf.parse(endStr);

            startCal.setTime(startDate);
            endCal.setTime(endDate);

            flag = isSameDay(startCal, endCal);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return flag;
    }

    /**
     * 判断是否是同一天
     *
     * @param cal1
     * @param cal2
     * @return
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Same day means equal era, year and day of year. A null calendar on either side gives
        // false instead of throwing.
        if (cal1 != null && cal2 != null) {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                    && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.DAY_OF_YEAR) == cal2
                    .get(Calendar.DAY_OF_YEAR);
        } else {
            return false;
        }
    }

    public static boolean isToday(long when) {
        // The zone is UTC+8. Both the given moment and the current time are read
        // in this same Time object, so the two are compared in one zone.
        Time time = new Time("Asia/Shanghai");
        time.set(when);

        // The year, month and day of the given moment are copied out here, because the next set
        // call overwrites the same Time object with the current time.
        int thenYear = time.year;
        int thenMonth = time.month;
        int thenMonthDay = time.monthDay;

        time.set(System.currentTimeMillis());
        return (thenYear == time.year) && (thenMonth == time.month)
                && (thenMonthDay == time.monthDay);
    }
}
