/*
 * Plain holder for one calendar cell, filled by DataUtils.getCalendar and read by the adapter and
 * dialog.
 */
package com.zalbelia.homedoapp.view.datechoosedialog;

public class DateBean {

    //是否在可选日期范围内 (1:可选 0:不可选)
    private int month;
    private boolean selected;
    //  日
    private int week;
    /**
     * Local-midnight millisecond stamp of the day; the key used to compare cells with each other
     * and with today.
     */
    private long time;


    public int getMonth() {
        return month;
    }

    public long getTime() {
        return time;
    }

    public int getWeek() {
        return week;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
