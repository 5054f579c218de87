/*
 * Collects a reason for sending work back and submits it. findTitleViews links a
 * remaining-character counter to the text box and adds a commit handler. The handler sends a
 * TaskAuditBean as JSON through CloseNeedsRequest2. On success a CloseNeedsDialog is shown;
 * confirming it finishes both the open AuditingWorkActivity, if there is one, and this screen.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.need.view.CloseNeedsDialog;
import com.zalbelia.homedoapp.cps.net.bean.TaskAuditBean;
import com.zalbelia.homedoapp.cps.net.need.task.CloseNeedsRequest2;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.TimeFormatUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * Description: 任务打回原因 .
 */

public class ReturnReasonActivity extends BlueTitleActivity {
    /**
     * Set to this instance in findTitleViews and not cleared here.
     */
    public static   Activity currentActivity14;
    private TextView                  inputPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_return_reason);
        findTitleViews();
    }

    private void findTitleViews() {
        currentActivity14 = this;
        EditText content = (EditText) findViewById(R.id.add_content);
        inputPrompt = (TextView) findViewById(R.id.input_prompt);
        Button commit = (Button) findViewById(R.id.commit);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts against 320 using the trimmed text, so "  abc " leaves 317.
                int count = 320 - content.getText().toString().trim().length();
                inputPrompt.setText("还可以输入" + count + "个字");
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                TimeFormatUtil.preventDoubleClick(commit);
                // A new request and listener are built on each tap.
                CloseNeedsRequest2 closeNeedsRequest = new CloseNeedsRequest2(ReturnReasonActivity.this);
                closeNeedsRequest.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        onCloseNeedsLoaded((CloseNeedsData) result);
                    }

                    public void onCloseNeedsLoaded(CloseNeedsData result) {
                        CloseNeedsDialog closeNeedsDialog = new CloseNeedsDialog();
                        closeNeedsDialog.show(ReturnReasonActivity.this);
                        closeNeedsDialog.setListener(new CloseNeedsDialog.CloseNeedsDialogListener() {
                            @Override
                            public void onCloseConfirmed() {
                                // Finishes the screen recorded in
                                // AuditingWorkActivity.currentActivity, when such an instance
                                // exists, before closing this one.
                                if (AuditingWorkActivity.currentActivity != null)
                                    AuditingWorkActivity.currentActivity.finish();
                                ReturnReasonActivity.this.finish();
                            }
                        });
                    }

                    @Override
                    public void onFailed(String message, int errorCode) {

                        ToastUtil.show(message);
                    }
                });
                // The task id comes from the extra named taksid. The status is fixed at 21, and
                // the reason is the trimmed text, so whitespace-only input sends an empty reason.
                TaskAuditBean bean = new TaskAuditBean();
                bean.setTaskId(getIntent().getStringExtra("taksid"));
                bean.setStatus("21");
                bean.setRejectReason(content.getText().toString().trim());

                // Gson serializes the bean's fields to a JSON string, which is the only argument
                // passed to send.
                closeNeedsRequest.send(new Gson().toJson(bean));
            }
        });
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("作业打回");
    }
}
