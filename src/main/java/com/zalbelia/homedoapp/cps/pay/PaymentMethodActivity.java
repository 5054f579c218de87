/*
 * Hosts the payment screen and shows either the offline or the online fragment, chosen by the
 * intent's "pay.type" extra. Both fragments are created up front with the intent's lvyuejin and
 * shenqing flags, defaulting to false. Only the chosen one is added to cashier_desk_fg. Any value
 * other than "offLine" or "onLine" adds neither and keeps the title from the account display name.
 */
package com.zalbelia.homedoapp.cps.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

/**
 * 支付方式选择界面
 */
public class PaymentMethodActivity extends TitleActivity {

    private OffLinePayCpsFragment offLineFragment;
    private OnLinePayCpsFragment onLineFragment;
    private String orderPrice;
    /**
     * The intent value replaces this in onCreate. getStringExtra can return null, which
     * TextUtils.isEmpty treats the same as empty.
     */
    private String payType = "";
    private PayRequestData payRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_payment_method);
        setTitleText(AccountManager.getInstance(this).getDisplayName());

        orderPrice = getIntent().getStringExtra("order.price");
        payType = getIntent().getStringExtra("pay.type");
        payRequest = (PayRequestData) getIntent().getSerializableExtra("pay.data");

        initFragments();
        if (!TextUtils.isEmpty(payType)) {
            if (payType.equals("offLine")) {
                showOffLineFragment();
                setTitleText("线下支付");
            } else if (payType.equals("onLine")) {
                showOnLineFragment();
                setTitleText("线上支付");
            }
        }


    }

    private void initFragments() {
        Log.i("走不走", "" + orderPrice);
        // The offline fragment gets the request through its arguments, while the online fragment
        // reads the same "pay.data" extra from this activity's intent.
        offLineFragment = OffLinePayCpsFragment.newInstance(getIntent().getBooleanExtra("lvyuejin", false), getIntent().getBooleanExtra("shenqing", false), payRequest);
        onLineFragment = OnLinePayCpsFragment.newInstance(getIntent().getBooleanExtra("lvyuejin", false), getIntent().getBooleanExtra("shenqing", false));
    }


    private void showOnLineFragment() {
        // The chosen fragment is added to the container and the other is hidden.
        addFragment2(R.id.cashier_desk_fg, onLineFragment);
        hideFragment(offLineFragment);
    }

    private void showOffLineFragment() {
        addFragment2(R.id.cashier_desk_fg, offLineFragment);
        hideFragment(onLineFragment);
    }


    @Override
    protected void initContent() {
        // Sets the same title as onCreate from payType, so the title shown depends on which of the
        // two runs last.
        if (!TextUtils.isEmpty(payType)) {
            if (payType.equals("offLine")) {
                setTitleText("线下支付");
            } else if (payType.equals("onLine")) {
                setTitleText("线上支付");
            }
        }
    }
}
