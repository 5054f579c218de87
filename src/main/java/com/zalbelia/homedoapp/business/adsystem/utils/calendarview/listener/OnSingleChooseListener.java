/*
 * Callback the calendar invokes when an enabled day is tapped, passing the tapped cell view and a
 * DateBean for that day.
 */
package com.zalbelia.homedoapp.business.adsystem.utils.calendarview.listener;

import android.view.View;

import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.bean.DateBean;

/**
 * 日历单选监听
 */
public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
