/*
 * Shows the screen that follows a passed audit and offers either a pay-now button or a
 * continue-audit button. Which one appears depends on an audit status query keyed by the intent's
 * pid. onCreate only sets the layout and starts the query; initViews, which finds the views and
 * wires the handlers, runs from the query callback, with paymentRequired set on success and left
 * false on failure. Back key, title arrow, continue audit and a successful payment each finish
 * this screen along with earlier flow pages held in static fields of other activities.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.cps.need.bean.NeedBean;
import com.zalbelia.homedoapp.cps.net.bean.AuditStatusData;
import com.zalbelia.homedoapp.cps.net.need.submit.SubmitPaymentRequest;
import com.zalbelia.homedoapp.cps.net.need.query.QueryAuditStatusRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class CommitActivity extends BaseActivity {
    private TextView titleTextView;
    private ImageView backImageView;
    // 继续审核
    private Button continueAuditButton;
    // 立即支付
    private Button paymentButton;
    private TextView taskDoneTextView;
    /** true:显示立即支付，false:显示继续审核 */
    private boolean paymentRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_commit);
        // Views are not set up here; initViews runs after the audit status returns. If the query
        // fails, onFailed shows the message and sets them up with the continue-audit button.
        queryAuditStatus();
    }

    /**
     * 点击Back键时关闭相关页面并返回
     */
    @Override
    public void onBackPressed() {
        // Each earlier page is closed only if its static reference is non-null, so this works
        // whichever of them are still open.
        if (ReturnReasonActivity.currentActivity14 != null) {
            ReturnReasonActivity.currentActivity14.finish();
        }
        if (AuditingWorkActivity.currentActivity != null) {
            AuditingWorkActivity.currentActivity.finish();
        }
        if (SelectJobActivity.currentActivity15 != null) {
            SelectJobActivity.currentActivity15.finish();
        }
        this.finish();
    }

    private void initViews() {
        continueAuditButton = (Button) findViewById(R.id.continue_audit);
        paymentButton = (Button) findViewById(R.id.payment);

        // 装入蓝Title
        titleTextView = (TextView) findViewById(R.id.blue_title_middle_tv);
        backImageView = (ImageView) findViewById(R.id.blue_title_left_back_iv);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText("提交成功");

        // 有任务名时显示任务名
        taskDoneTextView = (TextView) findViewById(R.id.task_done);
        // The task.name extra picks the message: when it is present the task name is shown; when
        // it is missing or empty a generic line is used.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("task.name"))) {
            taskDoneTextView.setText("恭喜，" + getIntent().getStringExtra("task.name") + "已审核通过");
        } else {
            taskDoneTextView.setText("作业已审核通过");
        }

        // The title arrow closes the same three pages as the back key, then this screen.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ReturnReasonActivity.currentActivity14 != null) {
                    ReturnReasonActivity.currentActivity14.finish();
                }
                if (AuditingWorkActivity.currentActivity != null) {
                    AuditingWorkActivity.currentActivity.finish();
                }
                if (SelectJobActivity.currentActivity15 != null) {
                    SelectJobActivity.currentActivity15.finish();
                }
                CommitActivity.this.finish();
            }
        });

        // Exactly one of the two buttons is visible; the other is GONE so it takes no layout
        // space.
        if (paymentRequired) {
            // 显示立即支付
            paymentButton.setVisibility(View.VISIBLE);
            continueAuditButton.setVisibility(View.GONE);
        } else {
            // 显示继续审核
            continueAuditButton.setVisibility(View.VISIBLE);
            paymentButton.setVisibility(View.GONE);
        }



        // Continue audit closes the return-reason and auditing pages but leaves the job selection
        // page open.
        continueAuditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ReturnReasonActivity.currentActivity14 != null) {
                    ReturnReasonActivity.currentActivity14.finish();
                }
                if (AuditingWorkActivity.currentActivity != null) {
                    AuditingWorkActivity.currentActivity.finish();
                }
                CommitActivity.this.finish();


            }
        });

        // 立即支付
        paymentButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Sends the pid wrapped in a NeedBean as JSON. Success closes this screen and the
                // earlier pages; failure only shows the message and leaves the screen open for
                // another tap.
                SubmitPaymentRequest submitPaymentRequest = new SubmitPaymentRequest(CommitActivity.this);
                submitPaymentRequest.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object data) {
                        if (ReturnReasonActivity.currentActivity14 != null) {
                            ReturnReasonActivity.currentActivity14.finish();
                        }
                        if (AuditingWorkActivity.currentActivity != null) {
                            AuditingWorkActivity.currentActivity.finish();
                        }
                        if (SelectJobActivity.currentActivity15 != null) {
                            SelectJobActivity.currentActivity15.finish();
                        }
                        CommitActivity.this.finish();
                    }

                    @Override
                    public void onFailed(String errorMessage, int errorCode) {
                        ToastUtil.show(errorMessage);
                    }
                });
                NeedBean needBean = new NeedBean();
                needBean.setPid(getIntent().getStringExtra("pid"));
                submitPaymentRequest.submit(new Gson().toJson(needBean));
            }
        });
    }

    /**
     * 查询审核状态，结果返回后初始化页面
     */
    private void queryAuditStatus() {


        // 使用pid通过接口拿到审核状态，以决定显示继续审核还是立即支付
        QueryAuditStatusRequest queryAuditStatusRequest = new QueryAuditStatusRequest(this);
        queryAuditStatusRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // The request delivers AuditStatusData on success; the cast relies on that
                // contract.
                AuditStatusData auditStatusData = (AuditStatusData) data;
                handleAuditStatus(auditStatusData);
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                ToastUtil.show(errorMessage);
                initViews();
            }

            // Helper inside the listener: stores the flag first, then builds the views, so
            // initViews sees the server's answer.
            public void handleAuditStatus(AuditStatusData auditStatusData) {
                paymentRequired = auditStatusData.isPaymentRequired();
                // 添加合适的按钮
                initViews();
            }
        });
        // The query is asynchronous; until one of its callbacks runs, the layout has no handlers
        // and no title text.
        queryAuditStatusRequest.query(getIntent().getStringExtra("pid"));
    }



}
