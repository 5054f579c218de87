/*
 * Collects the reasons for sending a payment application back and submits them with
 * BackReasonRequest. Four check boxes contribute fixed reason phrases, joined by commas into one
 * review comment, while the edit box supplies free text; at least one checked box or non-blank
 * text is required. On success it finishes the payment list and payment detail screens through
 * their static currentActivity fields, and then itself. Of the launching intent's extras, only
 * "id" is read.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.bean.BackReasonData;
import com.zalbelia.homedoapp.cps.net.need.payment.BackReasonRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class BackReasonActivity extends BlueTitleActivity {

    private TextView projectNameView;
    private TextView projectIdView;
    private CheckBox incorrectAmountBox;
    private CheckBox missingDetailsBox;
    private CheckBox unfinishedBox;
    private CheckBox notAcceptedBox;
    private EditText contentEdit;
    private Button commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is passed in before initViews looks up the views by id.
        this.setupActivity(savedInstanceState, R.layout.activity_back_reason);
        initViews();
    }

    private void initViews() {
        initProjectViews();
        initCheckBoxes();
        initContentEdit();
        initCommitButton();
    }

    private void initCommitButton() {
        commitButton = (Button) findViewById(R.id.back_reason_commit);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Number of reasons appended so far, to place the separators.
                int n = 0;
                // Phrases are appended in a fixed box order, whatever order the user checked them
                // in.
                StringBuffer reviewComments = new StringBuffer();
                if (incorrectAmountBox.isChecked()) {
                    reviewComments.append("申请金额有误");
                    n++;
                }
                if (missingDetailsBox.isChecked()) {
                    if (n == 0) {
                        reviewComments.append("缺少明细");
                    } else {
                        // For example, with only the second and fourth boxes checked, n is 0 here
                        // so the second phrase has no comma, then n is 1 at the fourth box, which
                        // gets a leading comma.
                        reviewComments.append(",缺少明细");
                    }
                    n++;
                }
                if (unfinishedBox.isChecked()) {
                    if (n == 0) {
                        reviewComments.append("工程未完成");
                    } else {
                        reviewComments.append(",工程未完成");
                    }
                    n++;
                }
                if (notAcceptedBox.isChecked()) {
                    if (n == 0) {
                        reviewComments.append("工程未验收");
                    } else {
                        reviewComments.append(",工程未验收");
                    }
                    n++;
                }

                // Rejects only when all four boxes are unchecked and the trimmed text is empty;
                // text of only spaces counts as empty, so with no box checked it still shows the
                // toast and sends nothing.
                if (!incorrectAmountBox.isChecked() && !missingDetailsBox.isChecked() && !unfinishedBox.isChecked() && !notAcceptedBox.isChecked() && TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                    ToastUtil.show("请填写打回原因");
                } else {
                    // The request is created only once the input has passed the check above.
                    BackReasonRequest request = new BackReasonRequest(BackReasonActivity.this);
                    request.setListener(new BaseHttpRequest.IRequestListener() {
                        @Override
                        public void onSuccess(Object o) {
                            // Finishes the screens that led here through their static references,
                            // skipping any that were never opened.
                            if (PaymentListActivity.currentActivity != null) {
                                PaymentListActivity.currentActivity.finish();
                            }
                            if (ApplyPayDetailActivity.currentActivity != null) {
                                ApplyPayDetailActivity.currentActivity.finish();
                            }
                            // This screen finishes last, after the earlier payment screens.
                            finish();
                        }

                        @Override
                        public void onFailed(String response, int code) {
                            ToastUtil.show(response);
                        }
                    });
                    BackReasonData backReasonData = new BackReasonData();
                    backReasonData.setApplyId(getIntent().getStringExtra("id"));
                    // Either part may be empty: the review comment is an empty string when only
                    // text was given, and the send-back reason is empty when only boxes were
                    // checked.
                    backReasonData.setReviewComment(reviewComments.toString());
                    backReasonData.setSendBackReason(contentEdit.getText().toString().trim());
                    // The request body is the JSON of BackReasonData, keyed by the application id
                    // from the "id" extra.
                    request.send(new Gson().toJson(backReasonData));
                }
            }
        });
    }

    private void initContentEdit() {
        contentEdit = (EditText) findViewById(R.id.add_content);
    }

    private void initCheckBoxes() {
        incorrectAmountBox = (CheckBox) findViewById(R.id.incorrect_amount);
        missingDetailsBox = (CheckBox) findViewById(R.id.missing_details);
        unfinishedBox = (CheckBox) findViewById(R.id.unfinished);
        notAcceptedBox = (CheckBox) findViewById(R.id.not_accepted);
    }

    private void initProjectViews() {
        projectNameView = (TextView) findViewById(R.id.project_name);
        projectIdView = (TextView) findViewById(R.id.project_id);
    }

    @Override
    protected void onLoginSuccess() {
        // The title is set in the login-success hook of BlueTitleActivity, as in
        // ApplyPayDetailActivity.
        this.setTitleText("付款打回");
    }

}
