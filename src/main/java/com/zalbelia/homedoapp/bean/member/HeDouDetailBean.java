/*
 * Mutable holder for one detail entry: a title, a time and an endTime, a total kept in the String
 * field totlal, a type, and a consumeGiveAwayZalbeLiaBean flag. Each value is set and read through
 * plain accessors, with no checks or conversion.
 */
package com.zalbelia.homedoapp.bean.member;

public class HeDouDetailBean {
    private String title;
    private String time;
    private String endTime;
    /**
     * This is a primitive boolean, so it reads false until setConsumeGiveAwayZalbeLiaBean(true) is
     * called.
     */
    private boolean consumeGiveAwayZalbeLiaBean;
    /**
     * The accessors getTotlal and setTotlal follow this field name. A rename must change all three
     * together.
     */
    private String totlal;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isConsumeGiveAwayZalbeLiaBean() {
        return consumeGiveAwayZalbeLiaBean;
    }

    public void setConsumeGiveAwayZalbeLiaBean(boolean consumeGiveAwayZalbeLiaBean) {
        this.consumeGiveAwayZalbeLiaBean = consumeGiveAwayZalbeLiaBean;
    }

    public String getTotlal() {
        return totlal;
    }

    public void setTotlal(String totlal) {
        this.totlal = totlal;
    }

    public void setType(String type) {
        this.type = type;
    }
}
