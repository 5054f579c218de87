/*
 * Holds a disabled date range for the calendar view as two int arrays, each in the year, month,
 * day order of the sample. The getters return the stored arrays themselves, so changing a returned
 * array changes this bean.
 */
package com.zalbelia.homedoapp.business.adsystem.utils.calendarview.bean;

public class AttrsDisableBean {

    /**
     * disableStartDate : [2018,5,30]
     * disableEndDate : [2018,6,10]
     */

    private int[] disableStartDate;
    /**
     * Nothing here checks that the start comes before the end or that each array has three
     * elements.
     */
    private int[] disableEndDate;

    public int[] getDisableEndDate() {
        return disableEndDate;
    }

    public int[] getDisableStartDate() {
        return disableStartDate;
    }

    public void setDisableEndDate(int[] disableEndDate) {
        this.disableEndDate = disableEndDate;
    }

    public void setDisableStartDate(int[] disableStartDate) {
        this.disableStartDate = disableStartDate;
    }
}
