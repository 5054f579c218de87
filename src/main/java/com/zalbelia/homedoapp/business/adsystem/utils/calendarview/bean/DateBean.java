/*
 * Describes one calendar day: a solar date as a year, month, day array, the lunar text parts,
 * lunar and solar holiday names, a solar term, and an int type. Every setter stores its value as
 * given, except setSolar, which builds a new array from its three arguments.
 */
package com.zalbelia.homedoapp.business.adsystem.utils.calendarview.bean;

public class DateBean {


    /**
     * solar : [2018,2,2]
     * lunar : 正月 初四
     * lunarHoliday : 高考前一天
     * solarHoliday :
     * term : 立春
     * type : 0
     */

    private int[] solar;
    private String[] lunar;
    private String lunarHoliday;
    private String solarHoliday;
    private String term;
    /**
     * The type stays 0 until setType is called.
     */
    private int type;

    public String[] getLunar() {
        return lunar;
    }

    public String getLunarHoliday() {
        return lunarHoliday;
    }

    public int[] getSolar() {
        return solar;
    }

    public String getSolarHoliday() {
        return solarHoliday;
    }

    public String getTerm() {
        return term;
    }

    public int getType() {
        return type;
    }

    public void setLunar(String[] lunar) {
        this.lunar = lunar;
    }

    public void setLunarHoliday(String lunarHoliday) {
        this.lunarHoliday = lunarHoliday;
    }

    /**
     * Replaces the array on each call instead of updating it, so an array taken earlier from
     * getSolar keeps the old date.
     */
    public void setSolar(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    public void setSolarHoliday(String solarHoliday) {
        this.solarHoliday = solarHoliday;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setType(int type) {
        this.type = type;
    }
}
