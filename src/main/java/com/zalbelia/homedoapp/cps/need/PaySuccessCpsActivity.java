/*
 * Shows the PayCallbackData that PayOnLineActivity passes as "pay.info" in a PaySuccessView, and
 * closes when the view reports its close action.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.cps.need.view.PaySuccessView;
import com.zalbelia.homedoapp.cps.net.pay.callback.PayCallbackData;

public class PaySuccessCpsActivity extends BaseActivity implements PaySuccessView.Listener {
    private PaySuccessView successView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the other screens here, this one extends BaseActivity and sets its own layout
        // instead of calling setupActivity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_cps);

        // The view is created before showPayInfo, which writes the payment data into it.
        initSuccessView();
        showPayInfo();
    }

    private void initSuccessView() {
        successView = new PaySuccessView(this, getWindow());
        successView.setListener(this);
    }

    private void showPayInfo() {
        PayCallbackData callbackData = (PayCallbackData) getIntent().getSerializableExtra("pay.info");
        successView.setPayInfo(callbackData);
    }

    @Override
    public void onCloseClicked() {
        finish();
    }
}
