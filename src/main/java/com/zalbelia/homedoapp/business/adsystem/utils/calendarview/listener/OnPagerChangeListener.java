/*
 * Callback the calendar calls after a page turn, passing a year, month and day array.
 */
package com.zalbelia.homedoapp.business.adsystem.utils.calendarview.listener;

/**
 * 日历翻页监听，date 为 年、月、日
 */
public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
