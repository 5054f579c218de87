/*
 * Converts between date strings, epoch milliseconds and calendar fields using fixed patterns, and
 * splits durations into clock parts. It also briefly disables clickable views to block repeated
 * taps. The shared static formatters serve the parsing methods, while each MillisecondBecome
 * method and MDHM builds its own formatter per call. Most parse failures are logged and replaced
 * by a fallback value (null, 0, the current time or a zero placeholder) rather than thrown.
 * Long.parseLong errors in the MillisecondBecome string overloads are the exception and do
 * propagate.
 */
package com.zalbelia.homedoapp.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.bean.PageCalenderDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 格式化当前时间工具类
 */
public class DateUtil {
    /**
     * The shared formatters use the default locale and time zone, so the parsed milliseconds
     * depend on the device zone.
     */
    private static SimpleDateFormat smf  = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Input pattern for convertDate, getMonthDay, getYearMonthDay(String), getRemainingLongMillis
     * and getSalesLongMillis.
     */
    private static SimpleDateFormat smf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat smf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat smf3 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    /**
     * Digits only, so getYearMonthDay() can turn the formatted text straight into a long.
     */
    private static SimpleDateFormat smf4 = new SimpleDateFormat("yyyyMMdd");
    private static SimpleDateFormat smf5 = new SimpleDateFormat("MM月dd日");
    private static SimpleDateFormat smf6 = new SimpleDateFormat("yyyy.MM.dd");


    /**
     * 解析日期为年月日对象，解析失败返回 null
     *
     * @param date yyyy-MM-dd
     * @return {year:,month:,day}
     */
    public static PageCalenderDate getPageCanlenderDate(String date) {

        Date dateNow;
        PageCalenderDate pc = null;
        try {
            // A ParseException is logged and pc stays null, so an unparseable string returns null
            // rather than a partly filled object.
            dateNow = smf.parse(date);
            Calendar calendar = CalenderUtil.getInstance(dateNow);
            calendar.setTime(dateNow);
            pc = new PageCalenderDate();
            pc.setYear(CalenderUtil.getYear(calendar));
            pc.setMonth(CalenderUtil.getMonth(calendar));
            pc.setDay(CalenderUtil.getDay(calendar));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return pc;
    }


    /**
     * 获取两天前时间对象
     */
    public static PageCalenderDate beforeTwoDaysDate(PageCalenderDate cdate) {
        // The stored month goes straight into Calendar.set, which counts January as 0.
        Calendar calendar = Calendar.getInstance();
        calendar.set(cdate.getYear(), cdate.getMonth(), cdate.getDay());
        long time = calendar.getTimeInMillis();
        // Moves back exactly 2 × 86,400,000 = 172,800,000 ms. The fields are then read back from
        // the calendar, so month and year rollovers come from Calendar.
        time = time - 2 * 24 * 60 * 60 * 1000;
        calendar.clear();
        calendar.setTimeInMillis(time);
        cdate = new PageCalenderDate();
        cdate.setYear(CalenderUtil.getYear(calendar));
        cdate.setMonth(CalenderUtil.getMonth(calendar));
        cdate.setDay(CalenderUtil.getDay(calendar));
        return cdate;
    }

    /**
     * 转换 yyyy-MM-dd HH:mm:ss 为 yyyy-MM-dd HH:mm
     */
    public static String convertDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // Starts as the current time, so a string that is not yyyy-MM-dd HH:mm:ss comes out as the
        // current minute rather than null; only empty input gives null.
        Date date = new Date();
        try {
            date = smf1.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return smf2.format(date);
    }


    /**
     * 处理获取服务器时间long
     */
    public static long getCurrentTimeFromServer(String currentTime) {
        long currentLong = 0;
        try {
            // Any exception, including one from null input, falls back to the device clock, so the
            // caller always gets a usable value.
            currentLong = smf3.parse(currentTime).getTime();
        } catch (Exception e) {
            // 解析失败时使用本地时间
            currentLong = System.currentTimeMillis();
        }
        return currentLong;
    }

    /**
     * 获取格式化的时间
     *
     * @return yyyy-MM-dd
     */
    public static String getDateString(int year, int month, int date) {
        Calendar cal = Calendar.getInstance();
        // The month follows Calendar numbering, where January is 0. The time-of-day fields keep
        // their current values but do not appear in the yyyy-MM-dd output.
        cal.set(year, month, date);
        Date time = cal.getTime();
        return smf.format(time);
    }

    /**
     * 转换time yyyy-MM-dd HH:mm:ss为 月日文字
     */
    public static String getMonthDay(String time) {

        Calendar cal = Calendar.getInstance();
        // Placeholder returned when time cannot be parsed as yyyy-MM-dd HH:mm:ss.
        String strDate = "00月00日";
        try {
            Date date = smf1.parse(time);
            strDate = smf5.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strDate;
    }

    /**
     * 转换time yyyy-MM-dd HH:mm:ss为 yyyy.MM.dd
     */
    public static String getYearMonthDay(String time) {

        Calendar cal = Calendar.getInstance();
        // Placeholder returned when parsing fails, in the same shape as the yyyy.MM.dd output.
        String strDate = "0000.00.00";
        try {
            Date date = smf1.parse(time);
            strDate = smf6.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strDate;
    }


    /**
     * 将毫秒拆分为天、时、分、秒
     *
     * @param ms 毫秒
     * @return 天时分秒
     */
    public static String[] timeInfo(long ms) {
        // Splits off days, then hours, minutes and seconds by repeated divide and modulo. For
        // example, 90,061,000 ms = 86,400,000 + 3,600,000 + 60,000 + 1,000 gives day 1, hour 1,
        // minute 1 and second 1. Milliseconds below a second are dropped.
        String[] times = new String[4];
        long remaining = ms;
        long dayTime = 24 * 60 * 60 * 1000;
        long hourTime = 60 * 60 * 1000;
        long minuteTime = 60 * 1000;
        long second = 1000;
        long day = remaining / dayTime;
        // Days are converted with String.valueOf, while the other three parts go through
        // NumberUtil.formatTime.
        times[0] = String.valueOf((int) day);
        remaining = remaining % dayTime;

        long hour = remaining / hourTime;
        times[1] = NumberUtil.formatTime((int) hour);
        remaining = remaining % hourTime;

        long minute = remaining / minuteTime;
        times[2] = NumberUtil.formatTime((int) minute);
        remaining = remaining % minuteTime;

        long s = remaining / second;
        times[3] = NumberUtil.formatTime((int) s);

        return times;
    }

    /**
     * Like timeInfo but without a day part, so hours do not wrap at 24: 90,061,000 ms gives hour
     * 25, minute 1 and second 1.
     */
    public static String[] timeToHourInfo(long ms) {
        String[] times = new String[3];
        long remaining = ms;
        long hourTime = 60 * 60 * 1000;
        long minuteTime = 60 * 1000;
        long second = 1000;

        long hour = remaining / hourTime;
        times[0] = NumberUtil.formatTime((int) hour);
        remaining = remaining % hourTime;

        long minute = remaining / minuteTime;
        times[1] = NumberUtil.formatTime((int) minute);
        remaining = remaining % minuteTime;

        long s = remaining / second;
        times[2] = NumberUtil.formatTime((int) s);

        return times;
    }


    /**
     * Treats the string as epoch milliseconds. Long.parseLong throws an uncaught
     * NumberFormatException on non-numeric text, and the output uses the default time zone.
     */
    public static String MillisecondBecomeDay(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        long stamp = 0;
        stamp = Long.parseLong(date);
        Date d = new Date(stamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    /**
     * The long overload needs no empty check and cannot fail on parsing.
     */
    public static String MillisecondBecomeDay(long date) {
        Date d = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    public static String MillisecondBecomeMinute(String data) {
        if (TextUtils.isEmpty(data)){
            return null;
        }
        long stamp = 0;
        stamp = Long.parseLong(data);
        Date d = new Date(stamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(d);
    }

    /**
     * Same string handling as MillisecondBecomeDay(String), formatted to year and month only.
     */
    public static String MillisecondBecomeMonth(String data) {
        if (TextUtils.isEmpty(data)){
            return null;
        }
        long stamp = 0;
        stamp = Long.parseLong(data);
        Date d = new Date(stamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(d);
    }

    /**
     * Month and day only, so the year is lost and results from different years can be equal.
     */
    public static String MillisecondBecomeMonthDay(String data) {
        if (TextUtils.isEmpty(data)){
            return null;
        }
        long stamp = 0;
        stamp = Long.parseLong(data);
        Date d = new Date(stamp);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(d);
    }

    public static String MillisecondBecomeYear(String data) {
        if (TextUtils.isEmpty(data)){
            return null;
        }
        long stamp = 0;
        stamp = Long.parseLong(data);
        Date d = new Date(stamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(d);
    }

    public static String MillisecondBecomeMonth(long data) {
        Date d = new Date(data);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(d);
    }

    public static String MillisecondBecomeMinute(long data) {
        Date d = new Date(data);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(d);
    }

    public static String MillisecondBecomeMonthDay(long data) {
        Date d = new Date(data);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(d);
    }

    public static String MillisecondBecomeYear(long data) {
        Date d = new Date(data);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(d);
    }

    /**
     * Unlike the other string overloads there is no empty check, so null or empty input throws
     * NumberFormatException from Long.parseLong.
     */
    public static String MillisecondBecomePrecise(String data) {
        long stamp = 0;
        stamp = Long.parseLong(data);
        Date d = new Date(stamp);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(d);
    }

    /**
     * Like MillisecondBecomePrecise, there is no empty check before Long.parseLong.
     */
    public static String MillisecondBecomeSecond(String data) {
        long stamp = 0;
        stamp = Long.parseLong(data);
        Date d = new Date(stamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }

    public static String MDHM(long millis){
       Date curDate = new Date(millis);
       // A new formatter on each call, with month/day text plus hour and minute in the default
       // time zone.
       SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
       return   formatter.format(curDate);
    }

    public static String MillisecondBecomeSecond(long data) {
        Date d = new Date(data);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }

    /**
     * 点击事件重复点击判断
     */
    public static void btnOnClickHandler(final Button btn) {
        // Disables the view at once and re-enables it 1000 ms later. new Handler() binds to the
        // calling thread's Looper, so this must run on a thread that has one, normally the main
        // thread.
        btn.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                btn.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * The same one-second lockout for a RelativeLayout; the five overloads differ only in
     * parameter type.
     */
    public static void btnOnClickHandler(final RelativeLayout btn) {
        btn.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                btn.setEnabled(true);
            }
        }, 1000);
    }
    public static void btnOnClickHandler(final LinearLayout btn) {
        btn.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                btn.setEnabled(true);
            }
        }, 1000);
    }

    public static void btnOnClickHandler(final TextView btn) {
        btn.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                btn.setEnabled(true);
            }
        }, 1000);
    }
    public static void btnOnClickHandler(final ImageView btn) {
        btn.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                btn.setEnabled(true);
            }
        }, 1000);
    }


    /**
     * 获取秒杀剩余时间和当前时间的 毫秒差
     */
    public static long getRemainingLongMillis(String endTime) {
        // Returns 0 when endTime cannot be parsed, which callers cannot tell apart from an end
        // time equal to now. The result turns negative once endTime has passed.
        long millis = 0;
        try {
            Date date = smf1.parse(endTime);
            Date present = new Date();
            // An end time 90 seconds ahead gives 90,000.
            millis = date.getTime() - present.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
       return millis;
    }
   public static long getSalesLongMillis(String time) {
        // Empty or unparseable input returns 0 instead of an epoch time.
        if(TextUtils.isEmpty(time)) {
            return 0;
        }
        long millis = 0;
        try {
            Date date = smf1.parse(time);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
       return millis;
    }

    /**
     * Today as an eight-digit yyyyMMdd number, so later days compare as greater plain longs; this
     * overload takes no argument, unlike getYearMonthDay(String).
     */
    public static long getYearMonthDay(){
        Date date = new Date();
       String str = smf4.format(date);
        return   Long.parseLong(str);
    }
}
