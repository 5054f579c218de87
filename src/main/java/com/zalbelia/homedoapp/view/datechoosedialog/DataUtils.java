/*
 * Builds the Sunday-first month grid for the date-choose dialog and offers small date helpers, all
 * working on yyyy-MM-dd strings parsed to local-midnight millisecond stamps. getCalendar turns a
 * 1-based year and month, plus an order's delivery, start and end dates, into DateBean cells: the
 * previous month's tail, the whole month, then the next month's head. Each cell is matched by
 * stamp to the delivery day, which marks it selected, and to the inclusive start–end range, which
 * marks it selectable. The clock-reading helpers feed getLastMonth and getNowLongTime, which turn
 * today into a list index or a midnight stamp.
 */
package com.zalbelia.homedoapp.view.datechoosedialog;

import android.util.Log;

import com.zalbelia.homedoapp.bean.member.UserOrderData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Descriptoin: 日期工具类
 */
public class DataUtils {

    private static final String TAG = "DataUtils";

    /**
     * 获得一个月的1号到最后一号的日期，以及上月最后一行和下月第一行的日期
     *
     * @param year  年
     * @param month 月
     */
    public static List<DateBean> getCalendar(int year, int month, UserOrderData orderData) {
        // orderData must be non-null. A date that fails to parse becomes 0, so an unparsable end
        // date leaves no cell after 1970 in range.
        long time = getTimeToStamp(orderData.getDeliveryDate());
        long startTime = getTimeToStamp(orderData.getStartTime());
        long endTime = getTimeToStamp(orderData.getEndTime());
        List<DateBean> datelist = new ArrayList<DateBean>();
        DateBean dateBean;
        int lastDate;
        Calendar calCurrent = Calendar.getInstance();
        calCurrent.clear();
        // lastMonth is the previous month's 1-based number, so lastMonth - 1 is its 0-based
        // Calendar index; for January it is 0 and wraps to December of year - 1.
        int lastMonth = month - 1;
        if (lastMonth == 0) {
            calCurrent.set(Calendar.YEAR, year - 1);
            calCurrent.set(Calendar.MONTH, 11);
        } else {
            calCurrent.set(Calendar.YEAR, year);
            calCurrent.set(Calendar.MONTH, lastMonth - 1);
        }
        lastDate = calCurrent.getActualMaximum(Calendar.DAY_OF_MONTH);
        calCurrent.set(Calendar.DAY_OF_MONTH, lastDate);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, which is also how many first-row cells the
        // previous month fills; a Saturday ending completes a row, so none are added.
        int istartDate = calCurrent.get(Calendar.DAY_OF_WEEK);
        //上月最后一行日期
        if (istartDate < 7) {
            int lastyear = calCurrent.get(Calendar.YEAR);
            int lastmonth = calCurrent.get(Calendar.MONTH) + 1;
            // Counting down keeps the days ascending: a 30-day month ending on Wednesday (4) adds
            // 27, 28, 29, 30.
            for (int i = istartDate - 1; i >= 0; i--) {
                Integer lastdate = new Integer(lastDate - i);
                // Unpadded year-M-d strings are parsed with the same pattern as the order dates,
                // so equal days give equal stamps for the == checks.
                long lastStamp = getTimeToStamp(lastyear + "-" + lastmonth + "-" + lastdate);
                dateBean = new DateBean();
                dateBean.setWeek(lastdate);
                dateBean.setTime(lastStamp);
                if (time == lastStamp) {
                    dateBean.setSelected(true);
                } else {
                    dateBean.setSelected(false);
                }
                // The range is inclusive at both ends, and month 1 marks a selectable cell.
                if (startTime <= lastStamp && lastStamp <= endTime) {
                    dateBean.setMonth(1);
                } else {
                    dateBean.setMonth(0);
                }
                datelist.add(dateBean);
            }
        }
        //设置日历显示对应的年-月
        calCurrent.clear();
        calCurrent.set(Calendar.YEAR, year);
        // Here lastMonth is the 0-based index of the requested month itself, so January needs no
        // wrap.
        calCurrent.set(Calendar.MONTH, lastMonth);
        int iyear = calCurrent.get(Calendar.YEAR);
        int imonth = calCurrent.get(Calendar.MONTH) + 1;
        int iMaxDate = calCurrent.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 本月的日期
        for (int i = 1; i <= iMaxDate; i++) {
            Integer date = new Integer(i);
            long daystompt = getTimeToStamp(iyear + "-" + imonth + "-" + date);
            dateBean = new DateBean();
            dateBean.setWeek(date);
            dateBean.setTime(daystompt);
            if (time == daystompt) {
                dateBean.setSelected(true);
            } else {
                dateBean.setSelected(false);
            }
            if (startTime <= daystompt && daystompt <= endTime) {
                dateBean.setMonth(1);
            } else {
                dateBean.setMonth(0);
            }
            datelist.add(dateBean);
        }

        //下月第一行日期
        calCurrent.clear();
        // month, unchanged, is the 0-based index of the following month; December wraps to January
        // of year + 1.
        if (month == 12) {
            calCurrent.set(Calendar.YEAR, year + 1);
            calCurrent.set(Calendar.MONTH, 0);
        } else {
            calCurrent.set(Calendar.YEAR, year);
            calCurrent.set(Calendar.MONTH, month);
        }
        calCurrent.set(Calendar.DAY_OF_MONTH, 1);
        int nowyear = calCurrent.get(Calendar.YEAR);
        int nowmonth = calCurrent.get(Calendar.MONTH) + 1;
        istartDate = calCurrent.get(Calendar.DAY_OF_WEEK);
        // Trailing cells are added only when the 1st falls on Tuesday (3) to Saturday (7): days 1
        // to 8 - weekday finish the last row, e.g. Thursday (5) appends 1, 2, 3. Sunday and Monday
        // add none.
        if (istartDate > 2 && istartDate < 8) {
            for (int i = 1; i <= 8 - istartDate; i++) {
                Integer date = new Integer(i);
                long daystompt = getTimeToStamp(nowyear + "-" + nowmonth + "-" + date);
                dateBean = new DateBean();
                dateBean.setWeek(date);
                dateBean.setTime(daystompt);
                if (time == daystompt) {
                    dateBean.setSelected(true);
                } else {
                    dateBean.setSelected(false);
                }
                if (startTime <= daystompt && daystompt <= endTime) {
                    dateBean.setMonth(1);
                } else {
                    dateBean.setMonth(0);
                }
                datelist.add(dateBean);
            }
        }
        return datelist;
    }

    /**
     * 通过日期字符串(yyyy-MM-dd)获取该日期是星期几，失败返回 "-1"
     */
    public static String getDayOfWeekByDate(String data) {
        // Formats with E, the short weekday name in the default locale; any parse failure keeps
        // -1.
        String dayOfweek = "-1";
        try {
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = myFormatter.parse(data);
            SimpleDateFormat formatter = new SimpleDateFormat("E");
            dayOfweek = formatter.format(myDate);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return dayOfweek;
    }

    /**
     * 获取今天在日历列表中的位置(上月末行天数 + 今天的日 - 1)
     */
    public static Integer getLastMonth(int year, int month) {
        // Only the list's size is used, and it equals the previous month's leading-cell count, as
        // in getCalendar. Adding today's day of month minus 1 gives today's 0-based index in
        // getCalendar's list for the current month, e.g. 4 leading cells and the 15th give 18.
        List<Integer> datelist = new ArrayList<Integer>();
        int lastDate;
        Calendar calCurrent = Calendar.getInstance();
        calCurrent.clear();
        int lastMonth = month - 1;
        if (lastMonth == 0) {
            calCurrent.set(Calendar.YEAR, year - 1);
            calCurrent.set(Calendar.MONTH, 11);
        } else {
            calCurrent.set(Calendar.YEAR, year);
            calCurrent.set(Calendar.MONTH, lastMonth - 1);
        }
        lastDate = calCurrent.getActualMaximum(Calendar.DAY_OF_MONTH);
        calCurrent.set(Calendar.DAY_OF_MONTH, lastDate);
        int istartDate = calCurrent.get(Calendar.DAY_OF_WEEK);
        //上月最后一行日期
        if (istartDate < 7) {
            for (int i = istartDate - 1; i >= 0; i--) {
                datelist.add(i);
            }
        }
        Log.e(TAG, "getLastMonth: " + Integer.parseInt(DataUtils.timeInMillsTrasToDate(0)));
        return datelist.size() + Integer.parseInt(DataUtils.timeInMillsTrasToDate(0)) - 1;
    }

    /**
     * 时间戳转为日期
     */
    public static String timeToDate(long timeInMills) {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        return simple.format(timeInMills);
    }

    /**
     * 获取当前时间的格式化字符串 dateType 0:只获取现在时间的日 1：获取年月 2：获取年 3：获取月 4：获取年月日
     *
     * @param dateType 1:获取年月 2：获取年 3：获取月 0:获取日
     */
    public static String timeInMillsTrasToDate(int dateType) {
        // dateType must be 0 to 4; any other value leaves simple null, and format throws
        // NullPointerException. Each call reads the clock afresh.
        String dateStr = null;
        SimpleDateFormat simple = null;
        switch (dateType) {
            case 0:
                simple = new SimpleDateFormat("dd");
                break;
            case 1: // 获取年月
                simple = new SimpleDateFormat("yyyy-MM");
                break;
            case 2: // 获取年
                simple = new SimpleDateFormat("yyyy");
                break;
            case 3: // 获取月
                simple = new SimpleDateFormat("MM");
                break;
            case 4:// 获取年月日
                simple = new SimpleDateFormat("yyyy-MM-dd");
                break;
        }
        dateStr = simple.format(Calendar.getInstance().getTime());
        return dateStr;
    }

    /**
     * 把时间列表转为以 “,”逗号隔开的string
     */
    public static String returnList(List<String> list) {
        // Relies on List's [a, b] form: every space is stripped, even inside elements, then the
        // brackets are cut, so [a b, c] gives ab,c.
        if (list == null || list.size() == 0) {
            return "";
        } else {
            String s = String.valueOf(list).replaceAll(" ", "");
            String new_s = s.substring(1, s.length() - 1);
            return new_s;
        }
    }

    /**
     * 日期字符串(yyyy-MM-dd)转为毫秒时间戳，解析失败返回 0
     */
    public static long getTimeToStamp(String time) {
        // Any parse exception returns 0, which callers cannot tell apart from the epoch itself.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long stamp = 0;
        try {
            stamp = sdf.parse(time).getTime();
            return stamp;
        } catch (Exception e) {
        }
        return stamp;
    }

    /**
     * 获取今天零点的时间戳
     */
    public static long getNowLongTime() {
        // Joins yyyy-MM with the two-digit day to rebuild today's date, so parsing gives local
        // midnight in the same form as getCalendar's cell stamps.
        String s = DataUtils.timeInMillsTrasToDate(1) + "-" + DataUtils.timeInMillsTrasToDate(0);
        return getTimeToStamp(s);
    }
}
