/*
 * Builds a month calendar inside the given view: a month title, previous and next buttons that
 * move one month at a time, a page for the shown month, and a confirm button that only notifies
 * the SelectionListener. showMonth is the only path that changes the shown month. It refuses
 * months that lie wholly before earliestSendTime and puts a fresh CalenderPageFragment in place
 * each time. Taps on a page write back into selectedDate, which getSelectedDate formats when the
 * caller asks, usually after confirmSelection fires.
 */
package com.zalbelia.homedoapp.view.Calender.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.PageCalenderDate;
import com.zalbelia.homedoapp.view.Calender.CalenderPageFragment;

import java.util.Locale;

/**
 * 完整的日历：月份标题、上个月/下个月切换、当月的日期页和确定按钮
 * 最早只能翻到最早上门时间所在的月份；选中的日期以 yyyy-MM-dd 交回
 */
public class CalendarPresenter {
    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * Shared across pages: every new page is built from it and each page's tap replaces it, so the
     * choice survives month changes. Null means nothing is selected.
     */
    private PageCalenderDate selectedDate;
    private PageCalenderDate earliestSendTime;
    /**
     * Year and month (0-11) of the page on screen; the previous and next buttons step from these.
     */
    private int shownYear;
    private int shownMonth;
    private TextView monthTv;
    private TextView prevTv;
    private SelectionListener selectionListener;

    public CalendarPresenter(Activity activity, View view, FragmentManager fragmentManager,
                             PageCalenderDate defaultSendTime, PageCalenderDate earliestSendTime) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.selectedDate = defaultSendTime;
        this.earliestSendTime = earliestSendTime;
        // Inflated with attachToRoot false so the layout params come from the parent, then added
        // by hand on the next line.
        View calenderView = LayoutInflater.from(activity).inflate(R.layout.view_calender, (ViewGroup) view, false);
        ((ViewGroup) view).addView(calenderView);
        monthTv = (TextView) calenderView.findViewById(R.id.calender_month_tv);
        prevTv = (TextView) calenderView.findViewById(R.id.calender_prev_tv);
        prevTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // May pass -1 or 12; showMonth rolls that into the neighbouring year.
                showMonth(shownYear, shownMonth - 1);
            }
        });
        calenderView.findViewById(R.id.calender_next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(shownYear, shownMonth + 1);
            }
        });
        calenderView.findViewById(R.id.calender_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm neither reads nor checks the date; the listener has to call
                // getSelectedDate itself.
                if (selectionListener != null) {
                    selectionListener.confirmSelection();
                }
            }
        });
        // The first month shown is that of the default date, else that of the earliest time, else
        // the current month.
        PageCalenderDate start = selectedDate != null ? selectedDate : earliestSendTime;
        if (start != null) {
            showMonth(start.getYear(), start.getMonth());
        } else {
            java.util.Calendar now = java.util.Calendar.getInstance();
            // Calendar.MONTH is also 0-based, so it matches the month numbers used everywhere
            // here.
            showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH));
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * 选中的日期 yyyy-MM-dd，没有选中时为空串
     */
    public String getSelectedDate() {
        // Returns the empty string, not null, when nothing is chosen.
        if (selectedDate == null) {
            return "";
        }
        // Month is stored 0-based, hence the +1; year 1, month 0, day 5 gives 0001-01-05.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", selectedDate.getYear(),
                selectedDate.getMonth() + 1, selectedDate.getDay());
    }

    /**
     * 月份 0-11，越界时进退一年
     */
    private void showMonth(int year, int month) {
        if (month < 0) {
            year--;
            month = 11;
        } else if (month > 11) {
            year++;
            month = 0;
        }
        // Day 32 is past every real day, so this asks whether the whole month lies before the
        // earliest month. With the earliest at month 2 day 15, month 2 gives 32-15 > 0 and is
        // shown. Month 1 gives 1-2 < 0, so the request is ignored and the shown month stays as it
        // was.
        if (earliestSendTime != null && PageCalendarPresenter.compare(year, month, 32, earliestSendTime) < 0) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        monthTv.setText(activity.getString(R.string.calender_month_format, year, month + 1));
        // The same month-level test, applied to the month before. In January month-1 is -1, which
        // falls below every earliest month of the same year. For a later year the year difference
        // decides first, which matches the real December.
        boolean hasPrev = earliestSendTime == null
                || PageCalendarPresenter.compare(year, month - 1, 32, earliestSendTime) >= 0;
        prevTv.setEnabled(hasPrev);
        // INVISIBLE keeps the button's space in the layout while it is hidden.
        prevTv.setVisibility(hasPrev ? View.VISIBLE : View.INVISIBLE);

        CalenderPageFragment page = CalenderPageFragment.newInstance(year, month, selectedDate, earliestSendTime);
        page.setOnDateSelectListener(new CalenderPageFragment.DateSelectListener() {
            @Override
            public void onDateSelected(PageCalenderDate date) {
                // Only the stored value changes here; the title and buttons are left as they are.
                selectedDate = date;
            }
        });
        // Replacing drops the previous page. commitAllowingStateLoss lets a month change go
        // through even after the activity has saved its state, but then that change is not
        // restored.
        fragmentManager.beginTransaction().replace(R.id.calender_page_container, page).commitAllowingStateLoss();
    }

    public interface SelectionListener {
        void confirmSelection();
    }
}
