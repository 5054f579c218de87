// Stand-in for TimePickerDialog (com.jzxiang.pickerview), which the registry does not serve: gets
// the chosen moment when the user confirms.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
