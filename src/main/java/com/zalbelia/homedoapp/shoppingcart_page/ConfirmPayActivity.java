/*
 * Confirms payment for an order. onCreate and loadIntentData copy the caller's intent extras into
 * fields, build a PayPasswordView over this window and register the activity as its listener, so
 * that view drives the flow through the callbacks below. onCreateOrder requests the order first
 * and then pays, while onPasswordPay pays at once; both use the one PayRequest and the loading
 * dialog. A pay result with code "0" opens PaySuccessActivity, any other code opens
 * PaymentMethodActivity with the order extras, and either way this screen finishes. Closing the
 * password view or its dialog simply finishes the activity.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.order.OrderRequest;
import com.zalbelia.homedoapp.request.pay.PayRequest;
import com.zalbelia.homedoapp.request.verifycode.SendPhoneCodeRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.shoppingcart_page.View.PayPasswordView;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PayResult;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PinDanWeiKuanSettlementData;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 确认支付页
 */

public class ConfirmPayActivity extends TitleActivity implements PayPasswordView.PayPasswordListener {

    private LinearLayout layoutWithNet;
    private LinearLayout layoutNoNetwork;
    private PayPasswordView payPasswordView;
    private PayRequest payRequest;
    private LoadingDialog loadingDialog;

    private String orderId;
    private String balance;
    private String orderMoney;
    private boolean isOrderPay;
    private PinDanWeiKuanSettlementData settlementData;
    private String orderName;
    private String orderDesc;
    private String isVipPay;
    private String isProjectOrder;
    private Boolean isPay;
    private boolean isHuopin;
    private String rechargeMoney;
    private String payOffOrOn;
    private String productId;
    private String promotionId;

    private boolean isPaying = false;
    private boolean requesting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_pay_confirm);

        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutNoNetwork = (LinearLayout) findViewById(R.id.layout_no_network);

        Log.e("testHuopin","----5-isHuopin = "+isHuopin);

        isHuopin = getIntent().getBooleanExtra("is.huopin", false);
        productId=getIntent().getStringExtra("product.id");
        promotionId=getIntent().getStringExtra("promotion.id");
        init();
    }
    private void init() {
        loadIntentData();
    }




    @Override
    protected void initContent() {

        setTitleText("示例商城支付确认");
    }

    private void loadIntentData() {
        // Created once here and shared by both pay paths: onCreateOrder and onPasswordPay show it,
        // and each success or failure branch dismisses it.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        orderId = getIntent().getStringExtra("order.id");
        balance = getIntent().getStringExtra("pay.balance");

        orderMoney = getIntent().getStringExtra("order.money");
        isOrderPay = getIntent().getBooleanExtra("order.pay", false);
        settlementData = (PinDanWeiKuanSettlementData) getIntent().getSerializableExtra("pay.data");
        orderName = getIntent().getStringExtra("order.name");
        orderDesc = getIntent().getStringExtra("order.desc");
        isVipPay = getIntent().getStringExtra("is.vippay");
        isPay = getIntent().getBooleanExtra("is.pay", false);
        isProjectOrder = getIntent().getStringExtra("is.project.order");
        rechargeMoney=getIntent().getStringExtra("is.recharge.money");
        payOffOrOn=getIntent().getStringExtra("pay.offoron");

        // The view gets this window and two flags read straight from the "is.pay" and
        // "is.pay.password" extras, each false when absent; "is.pay" is also kept in isPay so it
        // can be forwarded to PaymentMethodActivity.
        payPasswordView = new PayPasswordView(this, getWindow(), getIntent().getBooleanExtra("is.pay", false),getIntent().getBooleanExtra("is.pay.password", false));
        payRequest = new PayRequest(ConfirmPayActivity.this);
        // Until this listener is set, no PayPasswordView event (verify code, order, pay, close)
        // reaches the activity.
        payPasswordView.setListener(this);
    }

    /**
     * 获取验证码
     *
     * @param countdownTimer
     */

    @Override
    public void onGetVerifyCode(final PayPasswordView.CountdownTimer countdownTimer, final TextView tv) {
        SendPhoneCodeRequest verifyCodeRequest = new SendPhoneCodeRequest(ConfirmPayActivity.this);
        // The countdown starts and tv is shown only after the send succeeds; on failure only a
        // toast appears and the timer is never started.
        verifyCodeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                countdownTimer.start();
                tv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtil.show(errorMsg);
            }
        });
        verifyCodeRequest.sendCode("128");
    }

    /**
     * 请求订单后支付
     *
     * @param password
     * @param payWay
     */
    @Override
    public void onCreateOrder(final String password,final String payWay, final Button btnPay) {
        // When loadingDialog is an android Dialog it is shown through the VdsAgent analytics call,
        // which records the show; otherwise show() is called directly. onPasswordPay repeats this
        // pattern.
        if (loadingDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) loadingDialog);
        } else {
            loadingDialog.show();
        }
        requesting = false;

        // Payment is attempted only from this request's success callback, so a failed order
        // request ends with the loading dialog dismissed and an error toast.
        OrderRequest request = new OrderRequest(ConfirmPayActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                onOrderCreated((String) data);
            }

            public void onOrderCreated(String orderId) {
                pay(password,payWay, btnPay);
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(errorMsg);
            }
        });
        request.request(orderId);

    }

    private void pay(String password,String payWay, final Button btnPay) {
        // payRequest is a single shared instance, so each call replaces its listener; the listener
        // must be set before payRequest.pay so the reply reaches the branch that started it.
        payRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                handleResult((PayResult) o);
            }

            public void handleResult(PayResult payResult) {
                // "0".equals tolerates a null code: code "0" goes to the success page, while any
                // other code, including null, goes back to choosing a payment method.
                if ("0".equals(payResult.getCode())) {
                    goToPaySuccess();
                } else {
                    goToPaymentMethod();
                }
                // After either navigation this screen finishes and the loading dialog is
                // dismissed, so no path leaves it on screen.
                finish();
                loadingDialog.dismiss();
            }


            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();

                ToastUtil.show(errorMsg);
                // On failure the screen stays open and the pay button is enabled again, so the
                // user can retry from the same password view.
                btnPay.setEnabled(true);
            }
        });

        payRequest.pay(orderId, balance, password, payWay);
    }

    @Override
    public void onCloseClick(Button button) {
        // Both close callbacks end this screen without any request, returning to whatever started
        // it.
        finish();
    }

    /**
     * 关闭密码弹框事件
     */
    @Override
    public void onDialogClose() {
        finish();
    }

    /**
     * 使用密码支付
     *
     * @param password
     */
    @Override
    public void onPasswordPay(String password,final String payWay, final Button button) {
        if (loadingDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) loadingDialog);
        } else {
            loadingDialog.show();
        }

        // Same result handling as pay(), but no order request comes first; the payment uses
        // orderId and balance exactly as read from the intent.
        payRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                handleResult((PayResult) o);
            }

            public void handleResult(PayResult payResult) {
                if ("0".equals(payResult.getCode())) {
                    goToPaySuccess();
                } else {
                    goToPaymentMethod();
                }
                finish();
                loadingDialog.dismiss();
            }


            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(errorMsg);
                button.setEnabled(true);
            }
        });
        payRequest.pay(orderId, balance, password,payWay);
    }

    // 跳转到支付方式页
    private void goToPaymentMethod() {
        // Passes the order id, amount, name, description and flag extras on, so
        // PaymentMethodActivity can offer another way to pay the same order.
        Intent paymentMethodIntent = new Intent(ConfirmPayActivity.this, PaymentMethodActivity.class);
        paymentMethodIntent.putExtra("order.id", orderId);
        paymentMethodIntent.putExtra("order.money", orderMoney);
        paymentMethodIntent.putExtra("order.name", orderName);
        paymentMethodIntent.putExtra("order.desc", orderDesc);
        paymentMethodIntent.putExtra("is.vippay", isVipPay);
        paymentMethodIntent.putExtra("is.project.order",isProjectOrder);
        paymentMethodIntent.putExtra("is.pay", isPay);
        paymentMethodIntent.putExtra("is.recharge.money", rechargeMoney);
        paymentMethodIntent.putExtra("pay.offoron", payOffOrOn);
        startActivity(paymentMethodIntent);
    }

    // 跳转到支付成功页
    private void goToPaySuccess() {
        Intent intent = new Intent(ConfirmPayActivity.this, PaySuccessActivity.class);
        // The success page receives orderId under "order.no" and a fixed cost string of "0.00".
        intent.putExtra("order.no", orderId);
        intent.putExtra("order.cost", "0.00");
        intent.putExtra("type",1);
        startActivity(intent);
        finish();
        // Also finishes the activity held in the static CashierDeskActivity.activity field, so
        // going back after a successful payment does not return to the cashier desk.
        CashierDeskActivity.activity.finish();
    }
}
