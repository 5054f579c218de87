/*
 * Groups tracking entries by day. Each LogisticsInfo holds a date string, a weekday label and a
 * list of InfoList rows, and each row is a time plus a text. The static builder returns fixed
 * sample days in which both the days and the entries within a day run newest first, so a list
 * shown in insertion order reads from latest to earliest.
 */
package com.zalbelia.homedoapp.business.toolmodule.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息：一天一组，每组若干条时间和描述
 */
public class LogisticsInfo {

    private String date;
    private String day;
    private List<InfoList> infoLists;

    /**
     * The list is stored by reference, not copied, so later changes to it show through
     * getInfoLists.
     */
    public LogisticsInfo(String date, String day, List<InfoList> infoLists) {
        this.date = date;
        this.day = day;
        this.infoLists = infoLists;
    }

    /**
     * 物流查询页面展示用的示例数据
     */
    public static List<LogisticsInfo> getTestInfoLIst() {
        // Adds the day groups newest first, and within a group the later time comes first, for
        // example 14:20 before 09:05.
        List<LogisticsInfo> list = new ArrayList<>();
        List<InfoList> today = new ArrayList<>();
        today.add(new InfoList("14:20", "快件已到达【上海转运中心】"));
        today.add(new InfoList("09:05", "快件已从【杭州转运中心】发出，下一站【上海转运中心】"));
        // The date and weekday are fixed strings and never derived from the clock, so they never
        // change.
        list.add(new LogisticsInfo("09-29", "周日", today));
        List<InfoList> yesterday = new ArrayList<>();
        yesterday.add(new InfoList("20:30", "快件已到达【杭州转运中心】"));
        yesterday.add(new InfoList("16:12", "商家已发货，快递员已揽件"));
        list.add(new LogisticsInfo("09-28", "周六", yesterday));
        return list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<InfoList> getInfoLists() {
        return infoLists;
    }

    public void setInfoLists(List<InfoList> infoLists) {
        this.infoLists = infoLists;
    }

    /**
     * One timed entry within a day, with both the time and the text kept as given strings.
     */
    public static class InfoList {

        private String time;
        private String info;

        public InfoList(String time, String info) {
            this.time = time;
            this.info = info;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
