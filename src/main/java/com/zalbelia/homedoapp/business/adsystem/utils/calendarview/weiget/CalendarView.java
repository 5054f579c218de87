/*
 * Single-choice calendar built on ViewPager: init turns the start and end dates into one page per
 * month, and each page is built in code as a title, a weekday row and a six-row day grid. A day
 * can be tapped only if isEnable finds it inside the start-to-end range and outside every disabled
 * range. A tap stores the day in singleDate, rebuilds the pages through notifyDataSetChanged so
 * the highlight moves, and reports a DateBean; a page turn reports the day chosen by pageDate. The
 * setters only store values, so init must run after them for any change to show.
 */
package com.zalbelia.homedoapp.business.adsystem.utils.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.bean.AttrsDisableBean;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.bean.DateBean;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.listener.OnPagerChangeListener;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.listener.OnSingleChooseListener;
import com.zalbelia.homedoapp.business.adsystem.utils.calendarview.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选日历：每页一个月，可左右翻页
 * 用法：setStartEndDate("2018.5.1", "2018.8.31").setInitDate(...).setSingleDate(...)
 * .setDisableStartEndDateNew(...).init()
 * 开始日期之前、结束日期之后以及禁用区间内的日期不能选择
 */
public class CalendarView extends ViewPager {

    /**
     * The weekday headers start at Sunday, matching getFirstWeekOfMonth, where 0 is Sunday.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_NORMAL = 0xff333333;
    private static final int COLOR_DISABLE = 0xffcacaca;
    private static final int COLOR_SELECT = 0xff2f7bff;

    /**
     * Dates are int arrays of year, month and optionally day, as produced by
     * CalendarUtil.strToArray; startDate and endDate bound every selectable day.
     */
    private int[] startDate;
    private int[] endDate;
    private int[] initDate;
    /**
     * Each click replaces singleDate with the tapped day's array, so it always holds the current
     * selection.
     */
    private int[] singleDate;
    /**
     * Never null: the setter swaps a null list for an empty one, so isEnable can iterate without a
     * check.
     */
    private List<AttrsDisableBean> disableList = new ArrayList<>();
    // 每一页对应的年月
    private List<int[]> months = new ArrayList<>();

    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener is registered once in the constructor; the size check skips any position
        // beyond the current month list.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerChangeListener != null && position < months.size()) {
                    pagerChangeListener.onPagerChanged(pageDate(months.get(position)));
                }
            }
        });
    }

    /**
     * 可选的开始和结束日期，格式 yyyy.MM.dd
     */
    public CalendarView setStartEndDate(String start, String end) {
        startDate = CalendarUtil.strToArray(start);
        endDate = CalendarUtil.strToArray(end);
        return this;
    }

    /**
     * 初始显示的月份
     */
    public CalendarView setInitDate(String date) {
        initDate = CalendarUtil.strToArray(date);
        return this;
    }

    /**
     * 默认选中的日期
     */
    public CalendarView setSingleDate(String date) {
        singleDate = CalendarUtil.strToArray(date);
        return this;
    }

    /**
     * 不可选的日期区间
     */
    public CalendarView setDisableStartEndDateNew(List<AttrsDisableBean> list) {
        disableList = list == null ? new ArrayList<AttrsDisableBean>() : list;
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        this.singleChooseListener = listener;
    }

    /**
     * 按设置的日期生成月份页，并翻到初始月份
     */
    public void init() {
        // Clearing first lets init be called again; if the start or end date is unset it stops
        // here and no new adapter is set.
        months.clear();
        if (startDate == null || endDate == null) {
            return;
        }
        int year = startDate[0];
        int month = startDate[1];
        // Comparing year*100+month lets months roll over years: 2018.11 to 2019.2 yields 2018.11,
        // 2018.12, 2019.1 and 2019.2, which is four pages.
        while (year * 100 + month <= endDate[0] * 100 + endDate[1]) {
            months.add(new int[]{year, month});
            month++;
            if (month > 12) {
                month = 1;
                year++;
            }
        }
        setAdapter(new MonthAdapter());
        // The selected day takes priority over initDate for the first page shown. setCurrentItem
        // without smooth scrolling jumps straight there, and if neither month is in range the
        // pager stays on page 0.
        int[] show = singleDate != null ? singleDate : initDate;
        if (show != null) {
            for (int i = 0; i < months.size(); i++) {
                if (months.get(i)[0] == show[0] && months.get(i)[1] == show[1]) {
                    setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    /**
     * 翻到某页时回调的日期：选中日期在本月则用选中日期，否则用本月第一个可选日期
     */
    private int[] pageDate(int[] yearMonth) {
        // If the selection lies in this month, its own day is reported.
        if (singleDate != null && singleDate[0] == yearMonth[0] && singleDate[1] == yearMonth[1]) {
            return new int[]{singleDate[0], singleDate[1], singleDate[2]};
        }
        // Otherwise the first enabled day is reported: with start 2018.5.20 and no disabled
        // ranges, the May page reports 2018.5.20. A month with no enabled day falls back to day 1.
        int days = CalendarUtil.getMonthDays(yearMonth[0], yearMonth[1]);
        for (int day = 1; day <= days; day++) {
            int[] date = {yearMonth[0], yearMonth[1], day};
            if (isEnable(date)) {
                return date;
            }
        }
        return new int[]{yearMonth[0], yearMonth[1], 1};
    }

    private boolean isEnable(int[] date) {
        // Bounds are compared as yyyymmdd integers, so a two-part start such as {2018,5} counts as
        // 2018.5.1.
        int value = CalendarUtil.dateToInt(date);
        if (value < CalendarUtil.dateToInt(startDate) || value > CalendarUtil.dateToInt(endDate)) {
            return false;
        }
        // Disabled ranges include both ends; a range missing either end is ignored rather than
        // treated as open.
        for (AttrsDisableBean bean : disableList) {
            if (bean.getDisableStartDate() == null || bean.getDisableEndDate() == null) {
                continue;
            }
            if (value >= CalendarUtil.dateToInt(bean.getDisableStartDate())
                    && value <= CalendarUtil.dateToInt(bean.getDisableEndDate())) {
                return false;
            }
        }
        return true;
    }

    private boolean isSelected(int[] date) {
        // A selection without a day part never matches, so no cell is highlighted for it.
        return singleDate != null && singleDate.length > 2 && CalendarUtil.dateToInt(singleDate) == CalendarUtil.dateToInt(date);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度取最高的一页，使 wrap_content 生效
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each attached page is measured with unlimited height to learn its natural size, and
            // the tallest one sets the pager's height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Only a height that is not EXACTLY is replaced; an exact height from the parent is kept,
        // and nothing changes while no page is attached.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        // Converts dp to pixels using the display density, truncating the result: 40 dp at density
        // 2.75 gives 110.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView cell(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 makes the seven cells in a row share its width equally, and each
        // cell is 40 dp tall.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, dp(40), 1));
        return tv;
    }

    /**
     * 生成一个月的页面：标题、星期行和日期格子
     */
    private View createMonthView(final int[] yearMonth) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);

        TextView title = cell(yearMonth[0] + "年" + yearMonth[1] + "月", COLOR_NORMAL);
        // The title is the only cell given full width instead of a weighted share.
        title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        page.addView(title);

        LinearLayout weekRow = new LinearLayout(getContext());
        for (String week : WEEKS) {
            weekRow.addView(cell(week, COLOR_DISABLE));
        }
        page.addView(weekRow);

        int first = CalendarUtil.getFirstWeekOfMonth(yearMonth[0], yearMonth[1]);
        int days = CalendarUtil.getMonthDays(yearMonth[0], yearMonth[1]);
        LinearLayout row = null;
        // There are always 42 cells, six rows of seven, so every month page has the same number of
        // rows.
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                page.addView(row);
            }
            // Cells are shifted by the weekday of the 1st: if the 1st is a Wednesday, first is 3,
            // cells 0 to 2 are blank and cell 3 shows 1. Cells past the month's last day are blank
            // too.
            int day = i - first + 1;
            if (day < 1 || day > days) {
                row.addView(cell("", COLOR_NORMAL));
                continue;
            }
            // A new array is made for each cell; the click listener captures it, and it becomes
            // singleDate on a tap.
            final int[] date = {yearMonth[0], yearMonth[1], day};
            boolean enable = isEnable(date);
            TextView tv = cell(String.valueOf(day), enable ? COLOR_NORMAL : COLOR_DISABLE);
            // The selection is drawn with a filled oval and white text whether or not the day is
            // enabled.
            if (isSelected(date)) {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(COLOR_SELECT);
                tv.setBackground(bg);
                tv.setTextColor(Color.WHITE);
            }
            // Disabled days get no listener, so taps on them do nothing.
            if (enable) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // singleDate must change before notifyDataSetChanged so the rebuilt pages
                        // draw the new highlight; the listener hears of the choice only after the
                        // refresh.
                        singleDate = date;
                        DateBean bean = new DateBean();
                        bean.setSolar(date[0], date[1], date[2]);
                        // 刷新选中状态
                        getAdapter().notifyDataSetChanged();
                        if (singleChooseListener != null) {
                            singleChooseListener.onSingleChoose(v, bean);
                        }
                    }
                });
            }
            row.addView(tv);
        }
        return page;
    }

    /**
     * Adapter whose pages are created on demand from months and removed when the pager drops them;
     * the page view itself is the key object.
     */
    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = createMonthView(months.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and re-create
         * all attached pages, which is how isSelected and isEnable get evaluated again.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // 选中日期变化后重建页面
            return POSITION_NONE;
        }
    }
}
