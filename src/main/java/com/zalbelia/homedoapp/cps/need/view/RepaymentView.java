/*
 * Wraps four repayment inputs in a window: three radio groups for stages, repayment mode and
 * payment plan, plus a down-payment amount field. Every change to any input first rebuilds the
 * one-line summary text and then fires the callback that matches the input. A listener reading the
 * summary therefore sees it already updated. The listener is checked for null on each event, so
 * changes made before setListener still refresh the summary but notify no one.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 分期方式：期数、还款方式、付款计划和首付金额，任一项改动都通知监听方
 */
public class RepaymentView {

    /**
     * Callbacks carry no arguments; they only tell which of the four inputs changed.
     */
    public interface RepaymentListener {
        void onStageChanged();

        void onModeChanged();

        void onPlanChanged();

        void onAmountChanged();
    }

    private RepaymentListener listener;
    private RadioGroup stageGroup;
    private RadioGroup modeGroup;
    private RadioGroup planGroup;
    private EditText amountEdit;
    private TextView summaryText;

    public RepaymentView(Activity activity, Window window) {
        stageGroup = (RadioGroup) window.findViewById(R.id.repayment_stage);
        modeGroup = (RadioGroup) window.findViewById(R.id.repayment_mode);
        planGroup = (RadioGroup) window.findViewById(R.id.repayment_plan);
        amountEdit = (EditText) window.findViewById(R.id.repayment_amount);
        summaryText = (TextView) window.findViewById(R.id.repayment_summary);
        stageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                refresh();
                if (listener != null) {
                    listener.onStageChanged();
                }
            }
        });
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                refresh();
                if (listener != null) {
                    listener.onModeChanged();
                }
            }
        });
        planGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                refresh();
                if (listener != null) {
                    listener.onPlanChanged();
                }
            }
        });
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs on every edit, so typing 1, 2, 0 refreshes and notifies
                // three times.
                refresh();
                if (listener != null) {
                    listener.onAmountChanged();
                }
            }
        });
    }

    public void setListener(RepaymentListener listener) {
        this.listener = listener;
    }

    /**
     * 按当前的选择更新汇总
     */
    public void refresh() {
        // Example: stage text A, mode text B, no plan checked and amount " 500 " build " A B
        // 首付500元". Each part adds its own leading space, and the trim at the end removes the first
        // one.
        StringBuilder summary = new StringBuilder();
        appendChecked(summary, stageGroup);
        appendChecked(summary, modeGroup);
        appendChecked(summary, planGroup);
        // A whitespace-only amount trims to empty, so no down-payment part is added.
        String amount = amountEdit.getText().toString().trim();
        if (amount.length() > 0) {
            summary.append(" 首付").append(amount).append("元");
        }
        summaryText.setText(summary.toString().trim());
    }

    private void appendChecked(StringBuilder summary, RadioGroup group) {
        // With nothing checked, getCheckedRadioButtonId returns -1 (View.NO_ID), findViewById
        // finds no view, and the group adds nothing.
        RadioButton checked = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
        if (checked != null) {
            summary.append(' ').append(checked.getText());
        }
    }
}
