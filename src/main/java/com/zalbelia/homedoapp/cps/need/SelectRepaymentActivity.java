/*
 * Shows a RepaymentView for choosing instalment options and a title-bar "确定" button that starts
 * greyed out and unclickable. The first time any of the four RepaymentView listener callbacks
 * fires, enableConfirm turns the text white and makes it clickable. Tapping the button opens
 * SuccessAvtivity, and the view is refreshed on each onResume.
 */
package com.zalbelia.homedoapp.cps.need;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.view.RepaymentView;

public class SelectRepaymentActivity extends BlueTitleActivity implements RepaymentView.RepaymentListener {
    private RepaymentView repaymentView;
    private TextView confirmButton;
    /**
     * Guards enableConfirm so the button is switched on only once; later callbacks find it true
     * and do nothing.
     */
    private boolean confirmEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_select_repayment);
        initViews();

    }

    private void initViews() {
        initRightButton();

        // RepaymentView is built against this window and reports stage, mode, plan and amount
        // changes back through this activity's listener methods.
        repaymentView = new RepaymentView(this, getWindow());
        repaymentView.setListener(this);
    }


    private void initRightButton() {
        confirmButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        confirmButton.setText("确定");
        confirmButton.setTextColor(getResources().getColor(R.color.half));

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(SelectRepaymentActivity.this, SuccessAvtivity.class);
                startActivity(intent);
            }
        });
        // Setting the listener made the text clickable, so it is turned off after it.
        confirmButton.setClickable(false);

        setRightView(confirmButton);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("分期方式");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate.
        repaymentView.refresh();
    }

    @Override
    public void onStageChanged() {
        enableConfirm();
    }

    private void enableConfirm() {
        if (!confirmEnabled) {
            confirmButton.setTextColor(getResources().getColor(R.color.white));
            confirmButton.setClickable(true);
            confirmEnabled = true;
        }
    }

    @Override
    public void onModeChanged() {
        enableConfirm();
    }

    @Override
    public void onPlanChanged() {
        enableConfirm();
    }

    @Override
    public void onAmountChanged() {
        enableConfirm();
    }
}
