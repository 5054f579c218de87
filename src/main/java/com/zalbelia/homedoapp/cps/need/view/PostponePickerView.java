/*
 * Edits a need's postponement. setPostponeInfo fills the duration, start date, registration
 * deadline and amount, and two rows open date pickers that write into the start and deadline
 * texts. The submit button checks the inputs and hands the four values to a
 * PostponePickerListener. Checks run only on submit, in the order duration, start, deadline, and
 * the amount is never checked.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.bean.PostponeInfoData;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.Calendar;

/**
 * 需求延期：显示当前的工期、开工时间、报名截止时间和金额，修改后提交
 */
public class PostponePickerView {

    public interface PostponePickerListener {
        void onPostponeConfirmed(String schedule, String startTime, String deadlineTime, String amount);
    }

    /**
     * Used as the context for each DatePickerDialog.
     */
    private Activity activity;
    private PostponePickerListener listener;
    private TextView nameText;
    private EditText scheduleEdit;
    private TextView startTimeText;
    private TextView deadlineText;
    private EditText amountEdit;

    public PostponePickerView(Window window, Activity activity) {
        this.activity = activity;
        nameText = (TextView) window.findViewById(R.id.postpone_name);
        scheduleEdit = (EditText) window.findViewById(R.id.postpone_schedule);
        startTimeText = (TextView) window.findViewById(R.id.postpone_start_time);
        deadlineText = (TextView) window.findViewById(R.id.postpone_deadline);
        amountEdit = (EditText) window.findViewById(R.id.postpone_amount);
        window.findViewById(R.id.postpone_start_time_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(startTimeText);
            }
        });
        window.findViewById(R.id.postpone_deadline_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(deadlineText);
            }
        });
        window.findViewById(R.id.postpone_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void setListener(PostponePickerListener listener) {
        this.listener = listener;
    }

    public void setPostponeInfo(PostponeInfoData info) {
        // A null info keeps whatever the fields held before.
        if (info == null) {
            return;
        }
        nameText.setText(info.getName());
        scheduleEdit.setText(info.getSchedule());
        startTimeText.setText(info.getStartTime());
        deadlineText.setText(info.getApplyDealineTime());
        // 服务方报价的需求不修改金额
        if ("0".equals(info.getIsQuotation())) {
            // submit still reads this field, so when it is disabled the amount handed to the
            // listener is this label text.
            amountEdit.setText("服务方报价");
            amountEdit.setEnabled(false);
        } else {
            amountEdit.setText(info.getAmount());
        }
    }

    private void pickDate(final TextView target) {
        // Each dialog opens on today's date, not on the date already shown in the target.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, hence +1, and there is no zero padding: month
                // index 2 and day 5 give "<year>-3-5".
                target.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Values are trimmed first. The first empty required field shows one toast and stops, and the
     * listener is called only when all three are filled and a listener is set.
     */
    private void submit() {
        String schedule = scheduleEdit.getText().toString().trim();
        String startTime = startTimeText.getText().toString().trim();
        String deadline = deadlineText.getText().toString().trim();
        String amount = amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(schedule)) {
            ToastUtil.show("请输入工期");
        } else if (TextUtils.isEmpty(startTime)) {
            ToastUtil.show("请选择开工时间");
        } else if (TextUtils.isEmpty(deadline)) {
            ToastUtil.show("请选择报名截止时间");
        } else if (listener != null) {
            listener.onPostponeConfirmed(schedule, startTime, deadline, amount);
        }
    }
}
