package com.zalbelia.homedoapp.bean;

public class PageCalenderDate {
    private String year;
    private String month;
    private String day;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }
}
