// Stand-in for TimePickerDialog (com.jzxiang.pickerview), which the registry does not serve: the
// year/month/day/hour/minute wheels of a picker, kept within the configured minimum and maximum.
// It uses the NumberPickers with ids year, month, day, hour and min that the given view holds;
// where there are none, it adds a row of its own to the view.
package com.jzxiang.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

import java.util.Calendar;

public class TimeWheel {

    private final PickerConfig config;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;

    public TimeWheel(View view, PickerConfig config) {
        this.config = config;
        Context context = view.getContext();
        LinearLayout row = null;
        NumberPicker[] wheels = new NumberPicker[5];
        String[] names = {"year", "month", "day", "hour", "min"};
        for (int i = 0; i < names.length; i++) {
            int id = context.getResources().getIdentifier(names[i], "id", context.getPackageName());
            View found = id == 0 ? null : view.findViewById(id);
            if (found instanceof NumberPicker) {
                wheels[i] = (NumberPicker) found;
            } else {
                if (row == null) {
                    row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    if (view instanceof ViewGroup) {
                        ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
                wheels[i] = new NumberPicker(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        year = wheels[0];
        month = wheels[1];
        day = wheels[2];
        hour = wheels[3];
        minute = wheels[4];
        Type type = config.mType == null ? Type.ALL : config.mType;
        // Only YEAR, YEAR_MONTH and ALL are told apart here, and the year wheel always shows. Any
        // other type shows year, month and day and hides hour and minute. In the library,
        // HOURS_MINS instead shows only the hour and minute wheels.
        month.setVisibility(type == Type.YEAR ? View.GONE : View.VISIBLE);
        day.setVisibility(type == Type.YEAR || type == Type.YEAR_MONTH ? View.GONE : View.VISIBLE);
        hour.setVisibility(type == Type.ALL ? View.VISIBLE : View.GONE);
        minute.setVisibility(type == Type.ALL ? View.VISIBLE : View.GONE);

        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        for (NumberPicker wheel : wheels) {
            wheel.setOnValueChangedListener(refresh);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }

        WheelCalendar min = config.mMinCalendar;
        WheelCalendar max = config.mMaxCalendar;
        WheelCalendar current = config.mCurrentCalendar;
        year.setMinValue(min.year);
        year.setMaxValue(Math.max(min.year, max.year));
        year.setValue(clamp(current.year, min.year, max.year));
        // 先按当前值设好各轮范围, 再放回当前值(范围外的被收进范围)
        int m = current.month, d = current.day, h = current.hour, mi = current.minute;
        updateRanges();
        month.setValue(clamp(m, month.getMinValue(), month.getMaxValue()));
        updateRanges();
        day.setValue(clamp(d, day.getMinValue(), day.getMaxValue()));
        updateRanges();
        hour.setValue(clamp(h, hour.getMinValue(), hour.getMaxValue()));
        updateRanges();
        minute.setValue(clamp(mi, minute.getMinValue(), minute.getMaxValue()));
    }

    /** 每个轮的范围取决于前面各轮是否正处在最小/最大值上 */
    private void updateRanges() {
        WheelCalendar min = config.mMinCalendar;
        WheelCalendar max = config.mMaxCalendar;
        boolean atMin = year.getValue() == min.year;
        boolean atMax = year.getValue() == max.year;
        setRange(month, atMin ? min.month : 1, atMax ? max.month : 12, config.mMonth);

        atMin = atMin && month.getValue() == min.month;
        atMax = atMax && month.getValue() == max.month;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, atMin ? min.day : 1, atMax ? Math.min(max.day, days) : days, config.mDay);

        atMin = atMin && day.getValue() == min.day;
        atMax = atMax && day.getValue() == max.day;
        setRange(hour, atMin ? min.hour : 0, atMax ? max.hour : 23, config.mHour);

        atMin = atMin && hour.getValue() == min.hour;
        atMax = atMax && hour.getValue() == max.hour;
        setRange(minute, atMin ? min.minute : 0, atMax ? max.minute : 59, config.mMinute);

        setLabels(year, config.mYear);
    }

    private void setRange(NumberPicker wheel, int from, int to, String unit) {
        if (to < from) {
            to = from;
        }
        int value = clamp(wheel.getValue(), from, to);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(from);
        wheel.setMaxValue(to);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(config.cyclic);
        setLabels(wheel, unit);
    }

    private static void setLabels(NumberPicker wheel, String unit) {
        int count = wheel.getMaxValue() - wheel.getMinValue() + 1;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            int value = wheel.getMinValue() + i;
            labels[i] = (value < 10 && unit != null && !unit.equals("年") ? "0" + value : String.valueOf(value))
                    + (unit == null ? "" : unit);
        }
        wheel.setDisplayedValues(labels);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public int getCurrentYear() {
        return year.getValue();
    }

    public int getCurrentMonth() {
        return month.getValue();
    }

    public int getCurrentDay() {
        return day.getValue();
    }

    public int getCurrentHour() {
        return hour.getValue();
    }

    public int getCurrentMinute() {
        return minute.getValue();
    }
}
