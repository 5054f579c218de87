/*
 * Shows the project name, number and address from intent extras, fetches payment info for the
 * business type, and hands that info to DownPaymentPresenter. The presenter calls back through
 * DownPaymentView. openStageSelection launches ByStagesActivity for a result, and the chosen label
 * returns to the presenter through setSelectedStage. submitStages posts the project id and stage
 * list as JSON; on success it opens PayOnLineActivity with the payable amount and the returned
 * bind id. Leaving the screen finishes any open RegisteredActivity, RecommendServiceDetailActivity
 * and ConfirmationBidActivity held in their static fields. The back arrow, the back key and a
 * successful submit all leave this way.
 */
package com.zalbelia.homedoapp.cps.down_payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.cps.down_payment.bean.AtageCommitBean;
import com.zalbelia.homedoapp.cps.down_payment.presenter.DownPaymentPresenter;
import com.zalbelia.homedoapp.cps.home_page.RecommendServiceDetailActivity;
import com.zalbelia.homedoapp.cps.need.ConfirmationBidActivity;
import com.zalbelia.homedoapp.cps.need.PayOnLineActivity;
import com.zalbelia.homedoapp.cps.need.RegisteredActivity;
import com.zalbelia.homedoapp.cps.need.bean.BindResultBean;
import com.zalbelia.homedoapp.cps.net.payment.PaymentInfoRequest;
import com.zalbelia.homedoapp.cps.net.payment.PaymentSubmitRequest;
import com.zalbelia.homedoapp.cps.net.payment.bean.PaymentInfoResult;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.MoneyUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.NoScrollGridView;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

import java.util.ArrayList;
import java.util.List;

public class DownPaymentActivity extends BaseActivity implements DownPaymentPresenter.DownPaymentView {
    /**
     * Created in onBackRequested2. It is shown around both network requests and dismissed on both
     * success and failure.
     */
    private LoadingDialog loadingDialog;
    /**
     * Receives the payment info and drives stage selection and submission through this activity's
     * DownPaymentView methods.
     */
    private DownPaymentPresenter presenter;
    private TextView projectNameText, projectNumText, projectAddressText;
    private String projectId, projectName, projectAddress, businessType;
    private TextView titleText;
    private ImageView backButton;
    private NoScrollGridView serviceTypeGrid;
    /**
     * Request code for ByStagesActivity; onActivityResult reads a result only when it carries this
     * code together with result code 101.
     */
    private final int selectStageRequestCode = 1314;
    /**
     * Static field assigned to this instance in onBackRequested2.
     */
    public static Activity currentActivity3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_payment);
        // Order matters here. onBackRequested2 creates loadingDialog and presenter and reads
        // businessType, and onLoginSuccess uses all three, so swapping the calls would dereference
        // null fields.
        onBackRequested2();
        onLoginSuccess();
    }

    private void onLoginSuccess() {
        // When loadingDialog is a Dialog it is passed to VdsAgent.showDialog; otherwise show is
        // called directly. submitStages repeats the same choice.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest(this);
        paymentInfoRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object responseData) {
                // The response is cast to PaymentInfoResult, the type this request's success path
                // is expected to deliver.
                handleInfo((PaymentInfoResult) responseData);
            }

            public void handleInfo(PaymentInfoResult result) {
                // The presenter gets the data before the dialog is dismissed.
                presenter.setPaymentInfo(result);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String errMsg, int type) {
                // On failure only the message is shown, and the presenter never receives payment
                // info.
                ToastUtil.show(errMsg);
                loadingDialog.dismiss();
            }
        });
        // businessType comes from the "p_businesstype" extra and is null when the caller did not
        // supply it.
        paymentInfoRequest.requestInfo(businessType);
    }

    private void onBackRequested2() {
        // Runs before the fields below are read, so the static reference is set even if a later
        // step fails.
        currentActivity3 = this;
        onAlreadyRegistered();
        projectId = getIntent().getStringExtra("pId");
        projectName = getIntent().getStringExtra("p_name");
        projectAddress = getIntent().getStringExtra("p_address");
        businessType = getIntent().getStringExtra("p_businesstype");
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // The presenter receives the window and the raw "amount" and "create_time" extras. setView
        // then registers this activity for its callbacks.
        presenter = new DownPaymentPresenter(this, this.getWindow(), getIntent().getStringExtra("amount"), getIntent().getStringExtra("create_time"));
        presenter.setView(this);
    }

    private void onAlreadyRegistered() {
        titleText = (TextView) findViewById(R.id.blue_title_middle_tv);
        backButton = (ImageView) findViewById(R.id.blue_title_left_back_iv);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("首付款支付");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The back arrow takes the same path as the back key: it closes the earlier flow
                // screens, then this one.
                onResetSuccess();
                finish();
            }
        });
        projectNameText = (TextView) findViewById(R.id.needs_detail_project);
        projectNumText = (TextView) findViewById(R.id.needs_detail_num);
        projectAddressText = (TextView) findViewById(R.id.needs_detail_address);
        serviceTypeGrid = (NoScrollGridView) findViewById(R.id.service_type);
        serviceTypeGrid.setVisibility(View.GONE);
        projectNameText.setText(getIntent().getStringExtra("p_name"));
        projectNumText.setText(getIntent().getStringExtra("pId"));
        projectAddressText.setText(getIntent().getStringExtra("p_address"));
    }

    /**
     * Finishes each earlier flow screen that is still referenced by its static field. A null field
     * is skipped, so when none of them is open this does nothing.
     */
    private void onResetSuccess() {
        if (RegisteredActivity.currentActivity13 != null) {
            RegisteredActivity.currentActivity13.finish();
        }
        if (RecommendServiceDetailActivity.instance != null) {
            RecommendServiceDetailActivity.instance.finish();
        }
        if (ConfirmationBidActivity.currentActivity6 != null) {
            ConfirmationBidActivity.currentActivity6.finish();
        }
    }

    @Override
    public void onBackPressed() {
        onResetSuccess();
        finish();
    }

    @Override
    public void submitStages(final String rate, List<AtageCommitBean> data) {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        PaymentSubmitRequest paymentSubmitRequest = new PaymentSubmitRequest(this);
        paymentSubmitRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object responseData) {
                handleBindResult((BindResultBean) responseData);
            }

            public void handleBindResult(BindResultBean result) {
                loadingDialog.dismiss();
                String amount = "";
                // With an empty rate the full "amount" extra is paid. Otherwise the amount is the
                // "amount" extra times the rate from MoneyUtil.multiply, and the empty-string
                // prefix turns that product into text.
                if (TextUtils.isEmpty(rate)) {
                    amount = getIntent().getStringExtra("amount");
                } else {
                    amount = "" + MoneyUtil.multiply(getIntent().getStringExtra("amount"), rate);
                }
                // Carries the project id, the computed amount and the bind id from the submit
                // response to PayOnLineActivity under "pay.data".
                PayRequestData data = new PayRequestData();
                data.setPid(projectId);
                data.setAmount(amount);
                data.setPbindId(result.getBindId());
                Intent intent = new Intent(DownPaymentActivity.this, PayOnLineActivity.class);
                intent.putExtra("pay.data", data);
                startActivity(intent);
                // Once the payment screen is started, the referenced earlier screens and this one
                // are finished, so none of them stays beneath it.
                onResetSuccess();
                finish();
            }

            @Override
            public void onFailed(String errMsg, int type) {
                // On failure the screen stays open, so the user can submit again.
                loadingDialog.dismiss();
                ToastUtil.show(errMsg);
            }
        });
        // Gson names JSON keys after the fields, so the body has keys pid and stageInfos. pid is
        // read from the same "pId" extra as projectId.
        AtageCommitData map = new AtageCommitData();
        map.setPid(getIntent().getStringExtra("pId"));
        map.setStageInfos(data);
        // The listener is attached before submit, so the response always has a handler.
        paymentSubmitRequest.submit(new Gson().toJson(map));
    }

    @Override
    public void openStageSelection(ArrayList<String> periods, String s) {
        Intent intent = new Intent(this, ByStagesActivity.class);
        intent.putExtra("string.extra", s);
        intent.putExtra("next.periods", periods);
        startActivityForResult(intent, selectStageRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of ByStagesActivity sets no result, so resultCode is RESULT_CANCELED and
        // data is null; the 101 check keeps data.getStringExtra from running on null.
        if (requestCode == selectStageRequestCode && resultCode == 101) {
            presenter.setSelectedStage(data.getStringExtra("select.code"));
        }
    }
}
