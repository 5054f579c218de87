/*
 * Payment screen: it takes a PayRequestData from the "pay.data" extra, sets pay mode 0, a pay type
 * chosen from the launch flags, and the user's uid, then builds a PayPanelView around it. The
 * panel's offline and online entries both forward the same data and flags to
 * PaymentMethodActivity. When an intent carrying "new.intent.wechat" is delivered again to this
 * instance, the activity asks the server for the payment result. It then opens
 * PaySuccessCpsActivity and finishes if the payment is confirmed, or shows a toast otherwise. The
 * loading dialog is created in onCreate, so a result query only works after that.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.view.PayPanelView;
import com.zalbelia.homedoapp.cps.net.pay.unionpay.PayResultHandler;
import com.zalbelia.homedoapp.cps.net.pay.callback.PayCallbackData;
import com.zalbelia.homedoapp.cps.net.pay.callback.PayCallbackRequest;
import com.zalbelia.homedoapp.cps.pay.PaymentMethodActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayOnLineActivity extends BlueTitleActivity implements PayPanelView.Listener {
    private PayPanelView payPanel;
    private PayRequestData payRequest;
    private String paymentChannel;
    private IWXAPI wxApi;
    public static Activity currentActivity11;
    private LoadingDialog loadingDialog;
    private   PayResultHandler payResultHandler;
    /**
     * Trade number sent by the last result query, copied from BaseApplication.weChatTradeNo.
     */
    private String payOrderNo;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.debug("wechat","onnewIntent------");
        // This reads the new intent, not getIntent(). Since setIntent is not called, other reads
        // still use the original launch intent.
        if (intent.getBooleanExtra("new.intent.wechat", false)) {
            queryPaymentResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug("wechat","oncreate------");
        super.setupActivity(savedInstanceState, R.layout.activity_pay_on_line_acticity);
        currentActivity11 = this;
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        initPayData();
    }

    private void initPayData() {
        // Requires the "pay.data" extra; payRequest is used right away, so a missing extra throws
        // NullPointerException.
        payRequest = (PayRequestData) getIntent().getSerializableExtra("pay.data");
        paymentChannel=("众包馆微信支付");
        payRequest.setPayMode(0);//微信支付方式
        // "is.lvyuejin" takes precedence over "is.shenqing", and with neither flag the type is 3;
        // this replaces whatever pay type the caller already set.
        if(getIntent().getBooleanExtra("is.lvyuejin",false))//判断支付动作
            payRequest.setPayType(2);//支付履约金
        else if(getIntent().getBooleanExtra("is.shenqing",false))
        payRequest.setPayType(4);//支付申请费
        else
        payRequest.setPayType(3);
        payRequest.setUid(UserInfoManager.getInstance(PayOnLineActivity.this).getUid()+"");

        // Runs after payRequest is filled in because PayPanelView receives it in its constructor.
        initPayView();
    }

    private void initPayView() {
        loadingDialog = DialogUtil.createLoadingDialog(PayOnLineActivity.this);
        loadingDialog.setCancelable(false);
        payPanel = new PayPanelView(this, getWindow(), payRequest);
        payPanel.setListener(this);
        // Only bond payments switch the panel to its bond display; other types keep the panel's
        // default.
        if(getIntent().getBooleanExtra("is.lvyuejin",false))
        payPanel.showBondPayment();
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("支付");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finishes after starting the success page, so this payment screen does not remain beneath it.
     */
    public void navigateToPaySuccess(PayCallbackData callbackRawData) {
        Intent paySuccessIntent = new Intent(this, PaySuccessCpsActivity.class);
        paySuccessIntent.putExtra("pay.info", callbackRawData);
        startActivity(paySuccessIntent);

        finish();
    }

    /**
     * Both payment entries send the same data, the two flags and "order.price" from
     * payRequest.getAmount(); they differ only in "pay.type", "offLine" or "onLine".
     */
    @Override
    public void openOfflinePayment() {
        Intent payPanelIntent = new Intent(this, PaymentMethodActivity.class);
        payPanelIntent.putExtra("pay.type","offLine");//从线下支付进去
        payPanelIntent.putExtra("lvyuejin",getIntent().getBooleanExtra("is.lvyuejin",false));
        payPanelIntent.putExtra("shenqing",getIntent().getBooleanExtra("is.shenqing",false));
        payPanelIntent.putExtra("pay.data", payRequest);
        payPanelIntent.putExtra("order.price",payRequest.getAmount());
        startActivity(payPanelIntent);
    }
    @Override
    public void openOnlinePayment() {
        Intent onlinePayIntent = new Intent(this, PaymentMethodActivity.class);
        onlinePayIntent.putExtra("pay.type","onLine");//从网上进去
        onlinePayIntent.putExtra("lvyuejin",getIntent().getBooleanExtra("is.lvyuejin",false));
        onlinePayIntent.putExtra("shenqing",getIntent().getBooleanExtra("is.shenqing",false));
        onlinePayIntent.putExtra("pay.data", payRequest);
        onlinePayIntent.putExtra("order.price",payRequest.getAmount());
        startActivity(onlinePayIntent);
    }

    private void queryPaymentResult() {
        // Reuses the shared loading dialog with a confirmation message; the failure callback sets
        // the text back to "加载中...".
        loadingDialog.setLoadingText("支付确认中...");
        loadingDialog.show();
        PayCallbackRequest callbackRequest = new PayCallbackRequest(PayOnLineActivity.this);
        callbackRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((PayCallbackData) o);
            }
            public void handleSuccess(PayCallbackData payCallbackData) {
                loadingDialog.dismiss();
                // A response that reports an unpaid result only shows a toast, and the activity
                // stays open.
                if (payCallbackData.isPaySuccess()) {
                    navigateToPaySuccess(payCallbackData);
                } else {
                    ToastUtil.show("支付失败");
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                loadingDialog.dismiss();
                loadingDialog.setLoadingText("加载中...");
                ToastUtil.show("支付失败");
            }
        });
        // The trade number of the WeChat payment, published on the application when it was started.
        payOrderNo = BaseApplication.weChatTradeNo;
        callbackRequest.send(payOrderNo);

    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        payResultHandler.handleResult(data);
    }

}
