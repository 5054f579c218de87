/*
 * Shows a down-payment summary and hands the payment off to the online payment screen. initData
 * reads the project fields and amount from the intent and builds a PaymentView from them, with
 * this activity as its listener. When findTitleViews is called, this screen finishes. It then
 * starts PayOnLineActivity with a PayRequestData holding the project id, the amount and the
 * "bidid" extra, under the key "pay.data".
 */
package com.zalbelia.homedoapp.cps.need;

import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.view.PaymentView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

/**
 * 首付款支付
 */
public class DownPaymentsActivity extends BlueTitleActivity implements PaymentView.Listener {

    private PaymentView paymentView;

    private String projectId;
    private String projectName;
    private String projectAddress;
    private String businessTypeName;
    private String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_down_payments);

        initData();
    }

    private void initData() {

        projectId = getIntent().getStringExtra("pId");
        projectName = getIntent().getStringExtra("p_name");
        projectAddress = getIntent().getStringExtra("p_address");
        // The display name is read from "p_businesstype_name", the key HirePurchaseActivity fills;
        // the raw "p_businesstype" extra is not read here.
        businessTypeName = getIntent().getStringExtra("p_businesstype_name");
        LogUtil.debug("13213123", "3      " + businessTypeName);
        amount = getIntent().getStringExtra("amount");

        paymentView = new PaymentView(this, getWindow(), projectId, projectName, projectAddress, businessTypeName, amount);
        paymentView.setListener(this);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("首付款支付");

    }


    @Override
    public void findTitleViews() {
        // finish() only schedules the close, so the lines after it still run and can start the
        // next activity from this context.
        finish();
        PayRequestData payRequestData = new PayRequestData();
        payRequestData.setPid(projectId);
        payRequestData.setAmount(amount);
        payRequestData.setPbindId(getIntent().getStringExtra("bidid"));
        Intent intent = new Intent(this, PayOnLineActivity.class);
        // The whole PayRequestData travels as one extra, which putExtra allows only for a
        // Parcelable or Serializable type. The receiver must read it back under "pay.data".
        intent.putExtra("pay.data", payRequestData);
        startActivity(intent);


    }


}
