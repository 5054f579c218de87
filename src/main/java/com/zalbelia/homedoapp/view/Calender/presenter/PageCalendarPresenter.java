/*
 * Draws one month as rows of seven day cells, Sunday first, built in code inside the given view.
 * showDays rebuilds every cell from year, month, selectedDate and earliestSendTime, so every
 * change of selection goes through setDate, which stores the date and redraws. Days before the
 * earliest time are greyed and ignore taps. A tap on any other day selects it, redraws, and hands
 * the new date to the PageDateListener. compare gives the day ordering that both this page and
 * CalendarPresenter use.
 */
package com.zalbelia.homedoapp.view.Calender.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.PageCalenderDate;

import java.util.Calendar;

/**
 * 日历的一页：一个月的日期格子(月份与 Calendar 一致，从 0 开始)
 * 早于最早上门时间的日期不可选，选中的日期高亮
 */
public class PageCalendarPresenter {
    private static final int WEEK_DAYS = 7;

    private Activity activity;
    private int year;
    private int month;
    private PageCalenderDate selectedDate;
    private PageCalenderDate earliestSendTime;
    /**
     * Holds one horizontal LinearLayout per week row; emptied and refilled on every redraw.
     */
    private LinearLayout daysLayout;
    private PageDateListener pageDateListener;

    public PageCalendarPresenter(Activity activity, View mainView, FragmentManager fragmentManager, int year, int month,
                                 PageCalenderDate defaultSendTime, PageCalenderDate earliestSendTime) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        // May lie in another month, in which case no cell is highlighted.
        this.selectedDate = defaultSendTime;
        this.earliestSendTime = earliestSendTime;
        daysLayout = new LinearLayout(activity);
        daysLayout.setOrientation(LinearLayout.VERTICAL);
        ((ViewGroup) mainView).addView(daysLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showDays();
    }

    public void setPageDateListener(PageDateListener listener) {
        pageDateListener = listener;
    }

    /**
     * 设置选中的日期，不在本页的月份时本页没有选中的日期
     */
    public void setDate(int year, int month, int day) {
        // A new object on each call, so this page never changes a date after handing it to the
        // listener.
        PageCalenderDate date = new PageCalenderDate();
        date.setYear(year);
        date.setMonth(month);
        date.setDay(day);
        selectedDate = date;
        // Full rebuild, so the old highlight is cleared and the new one drawn.
        showDays();
    }

    private void showDays() {
        daysLayout.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time-of-day fields so only the date set next matters.
        calendar.clear();
        calendar.set(year, month, 1);
        // 一号之前空出的格子(周日为一周的第一天)
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // The offset above is 0-6 because DAY_OF_WEEK runs from 1 (Sunday) to 7. The actual
        // maximum gives 28-31 days, leap years included.
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling of cells over seven: a month starting on a Wednesday has offset 3, and with 31
        // days (3+31+6)/7 = 5 rows.
        int rows = (offset + dayCount + WEEK_DAYS - 1) / WEEK_DAYS;
        int height = activity.getResources().getDimensionPixelSize(R.dimen.calender_day_height);
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(activity);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < WEEK_DAYS; column++) {
                // Maps a cell to its day number; cells before the first or after the last fall
                // outside 1..dayCount and stay blank. With offset 3, row 0 column 3 is day 1 and
                // row 1 column 0 is day 5.
                int day = row * WEEK_DAYS + column - offset + 1;
                // Width 0 with weight 1 splits each row into seven equal columns.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, 1);
                rowLayout.addView(createDayView(day, dayCount), params);
            }
            daysLayout.addView(rowLayout);
        }
    }

    private View createDayView(final int day, int dayCount) {
        TextView dayView = new TextView(activity);
        dayView.setGravity(Gravity.CENTER);
        // Blank cells are still added so the following columns keep their place.
        if (day < 1 || day > dayCount) {
            return dayView;
        }
        dayView.setText(String.valueOf(day));
        // Disabled days return before any click listener is set, so they cannot be chosen.
        if (isBeforeEarliest(day)) {
            dayView.setTextColor(ContextCompat.getColor(activity, R.color.calender_day_disabled));
            return dayView;
        }
        if (isSelected(day)) {
            dayView.setTextColor(ContextCompat.getColor(activity, R.color.calender_day_selected_text));
            dayView.setBackgroundResource(R.drawable.calender_day_selected);
        } else {
            dayView.setTextColor(ContextCompat.getColor(activity, R.color.calender_day_text));
        }
        dayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the final day captured for this cell together with the page's own year and
                // month.
                setDate(year, month, day);
                if (pageDateListener != null) {
                    // The listener gets the object that setDate just stored.
                    pageDateListener.onDateSelected(selectedDate);
                }
            }
        });
        return dayView;
    }

    private boolean isSelected(int day) {
        // All three fields must match, so a selection in another month highlights nothing here.
        return selectedDate != null && selectedDate.getYear() == year
                && selectedDate.getMonth() == month && selectedDate.getDay() == day;
    }

    private boolean isBeforeEarliest(int day) {
        // With no earliest time every day can be selected.
        if (earliestSendTime == null) {
            return false;
        }
        return compare(year, month, day, earliestSendTime) < 0;
    }

    /**
     * 与给定日期比较：早于它返回负数，同一天返回 0
     */
    static int compare(int year, int month, int day, PageCalenderDate date) {
        // Orders by year, then month, then day. Only the sign of the result matters, and months
        // must be on the same 0-based scale as the date's.
        if (year != date.getYear()) {
            return year - date.getYear();
        }
        if (month != date.getMonth()) {
            return month - date.getMonth();
        }
        return day - date.getDay();
    }

    public interface PageDateListener {
        void onDateSelected(PageCalenderDate date);
    }
}
