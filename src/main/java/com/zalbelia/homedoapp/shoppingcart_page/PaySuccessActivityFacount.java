/*
 * Shows a payment result built only from intent extras, with no server request. The amount, order
 * type and date go into a PaySuccessFacountPresenter, which shows the result and reports button
 * presses back through the callback methods here. The order type also picks the page title, and
 * type 1 logs an analytics event. Both navigation callbacks open another screen and finish this
 * one.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.shoppingcart_page.View.PaySuccessFacountPresenter;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 支付成功的
 */
public class PaySuccessActivityFacount extends TitleActivity implements PaySuccessFacountPresenter.PaySuccessFacountCallback {
    private PaySuccessFacountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_pay_success_facount);
        setupResult();
    }

    private void setupResult() {
        presenter = new PaySuccessFacountPresenter(getWindow(), this);
        // Defaults to 0 when absent, which falls through to the error title below.
        int orderType = getIntent().getIntExtra("type", 0);
        String payAmount = getIntent().getStringExtra("order.cost");
        // parseDouble throws if "order.cost" is missing or is not a number; a negative amount such
        // as "-1" is shown as "0.00".
        if (Double.parseDouble(payAmount) < 0) {
            payAmount = "0.00";
        }
        String orderDate = getIntent().getStringExtra("order.date");
        // All values are set before showResult, which then presents them.
        presenter.setCallback(this);
        presenter.setOrderType(orderType);
        presenter.setPayAmount(payAmount);
        presenter.setOrderDate(orderDate);
        presenter.showResult();
        // Only types 1 and 2 have their own titles, and the title is set after the result is
        // already shown.
        switch (orderType) {
            case 1:
                HashMap map = new HashMap();
                map.put("PaymentSuccess", "");
                MobclickAgent.onEvent(this, "PaymentSuccess", map);
                setTitleText(R.string.pay_success_order_online_title);
                break;
            case 2:
                setTitleText(R.string.pay_success_order_offline_title);
                break;
            default:
                setTitleText(R.string.pay_success_order_error_title);
                break;
        }
    }


    @Override
    protected void initContent() {
    }

    @Override
    public void callPhone(String phone) {
        // Only opens the dialer; phone must already carry its own scheme because it is parsed as
        // given.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("" + phone)));
    }

    @Override
    public void goToOrders() {
        Intent intent = new Intent(this, UserOrdersActivity.class);

        // Keeps the orders screen out of history once it is left, and finish closes this page so
        // Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public void goToHome() {
      // Home here is MainActivity, opened with the same flags as the orders screen.
      Intent intent = new Intent(this, MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
              | Intent.FLAG_ACTIVITY_CLEAR_TOP
              | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      startActivity(intent);
      finish();
    }


}
