/*
 * Shows the result page after an order payment: it asks the server for the outcome of the order
 * number passed in the intent, then fills a presenter and the title from that answer and from
 * intent extras, and loads a bridged web page. A successful reply stores the server's OrderPayInfo
 * and amount, while a failed one falls back to the amount the caller passed as "order.cost".
 * showPayResult rebuilds the presenter each time it runs, so a retry through requestDataFromServer
 * starts over with fresh values read from the intent. The presenter reports user actions back
 * through the PaySuccessCallback methods, most of which open another screen and finish this one.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.settle.payresult.OrderPayResultRequest;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.shoppingcart_page.View.PaySuccessPresenter;
import com.zalbelia.homedoapp.shoppingcart_page.bean.OrderPayInfo;
import com.zalbelia.homedoapp.activity.member.MyBalanceActivity;
import com.zalbelia.homedoapp.activity.member.MyRedPackageActivity;
import com.zalbelia.homedoapp.activity.member.MyRightsNewActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 支付成功的
 */
public class PaySuccessActivity extends TitleActivity implements PaySuccessPresenter.PaySuccessCallback {
    /**
     * Replaced with a new instance on every showPayResult call, so it only reflects the latest
     * load.
     */
    private PaySuccessPresenter presenter;
    /**
     * Order kind from the "type" extra, 0 when absent; it picks the title, and the value 3 also
     * sets the application-wide pay-success flag.
     */
    int orderType;
    LoadingDialog loadingDialog;
    String payAmount;
    //是否是购买项目,众筹的支付成功页
    private boolean isProjectOrder;
    /**
     * Whether the latest pay-result request succeeded; showPayResult passes it to the presenter
     * and uses it to decide whether a negative amount is clamped.
     */
    boolean paySuccess;
    boolean isProductOrder;
    boolean isSpecialOrder;
    private boolean isProjectCountOrder;
    private boolean isRechargeMoney;
    private boolean isVip;
    /**
     * Stays null until a request succeeds; after a failure the presenter receives whatever this
     * holds at that time.
     */
    OrderPayInfo orderInfo;
    /**
     * Read at load time from "order.no"; showPayResult reads the same extra again into a local
     * variable.
     */
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_pay_success);
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        // A new dialog is made on every load, so a retry shows a fresh one instead of reusing the
        // old one.
        loadingDialog = DialogUtil.createTextLoadingDialog(this);
        loadingDialog.setMessage("");
        loadingDialog.show();

        orderType = getIntent().getIntExtra("type", 0);
        orderNo = getIntent().getStringExtra("order.no");
        OrderPayResultRequest orderPayResultRequest = new OrderPayResultRequest(this);
        orderPayResultRequest.setListener(new BaseHttpRequest.IRequestListener<OrderPayInfo>() {
            @Override
            public void onSuccess(OrderPayInfo successInfo) {
                LogUtil.debug("successInfo", "" + successInfo.getMessage());
                paySuccess = true;
                loadingDialog.dismiss();
                orderInfo = successInfo;
                payAmount = successInfo.getPayAmount();
                isProductOrder = successInfo.isProductOrder();
                // showPayResult runs before the status check below, so the presenter is built
                // before isSpecialOrder can change.
                showPayResult();
                // The status is compared as text, so a null status just leaves isSpecialOrder
                // unchanged.
                if ("1024".equals(successInfo.getOrderStatus())) {
                    isSpecialOrder = true;
                }

                // Runs after showPayResult, so the server's title text replaces the one the type
                // switch has just set.
                setTitleText(successInfo.getTitleText());
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                LogUtil.debug("successInfo", "" + errorMsg);
                paySuccess = false;
                loadingDialog.dismiss();
                // Falls back to the amount the caller passed as "order.cost", because no server
                // amount exists on failure.
                payAmount = getIntent().getStringExtra("order.cost");
                showPayResult();
                // The failed result is set up first, and then the base class's network-error
                // handling runs with the server message.
                showNetworkError(errorMsg);
            }
        });
        // Sends the order number straight from the intent; the answer arrives later in one of the
        // two listener methods above.
        orderPayResultRequest.send(getIntent().getStringExtra("order.no"));
    }


    @Override
    protected void requestDataFromServer() {
        // Re-running the full load lets a retry rebuild the dialog, the request and the presenter
        // from scratch.
        loadOrderInfo();
    }

    /**
     * 传递数值到页面上显示 init each view
     */
    private void showPayResult() {
        // Flags are read from the intent again on each call because the presenter is rebuilt here
        // every time.
        isProjectOrder = getIntent().getBooleanExtra("is.project.order", false);
        isProjectCountOrder = getIntent().getBooleanExtra("is.project.count.order", false);
        isRechargeMoney = getIntent().getBooleanExtra("recharge.money", false);
        presenter = new PaySuccessPresenter(getWindow(), this, isProjectOrder, isProjectCountOrder, isRechargeMoney, isProductOrder);

        // Type 3 sets a flag on BaseApplication for other screens to read; nothing in this class
        // clears it.
        if (orderType == 3) {
            BaseApplication.paySuccessFlag = true;
        }

        // The && skips the parse when paySuccess is true, so only a failed payment's amount is
        // checked: a negative value such as "-3.5" becomes "0.00", and text that is not a number
        // makes parseDouble throw.
        if (!paySuccess && Double.parseDouble(payAmount) < 0) {
            payAmount = "0.00";
        }
        String orderNo = getIntent().getStringExtra("order.no");
        isVip = getIntent().getBooleanExtra("pay.isVip", false);
        // The callback and plain values are set first, and setPayResult receives the outcome
        // together with the possibly null orderInfo last.
        presenter.setCallback(this);
        presenter.setOrderType(orderType);
        presenter.setPayAmount(payAmount);
        presenter.setOrderNo(orderNo);
        presenter.setPayResult(paySuccess, orderInfo);

        // Types 1 and 4 share the online title, 2 and 3 the offline title, 5 the recharge title,
        // and anything else, including the default 0, the error title; only type 1 also logs a
        // PaymentSuccess analytics event.
        switch (orderType) {
            case 1:
                HashMap map = new HashMap();
                map.put("PaymentSuccess", "");
                MobclickAgent.onEvent(this, "PaymentSuccess", map);
                setTitleText(R.string.pay_success_order_online_title);
                break;
            case 2:
            case 3:
                setTitleText(R.string.pay_success_order_offline_title);
                break;
            case 4:
                setTitleText(R.string.pay_success_order_online_title);
                break;
            case 5:
                setTitleText(R.string.pay_success_recharge_offline_title);
                break;
            default:
                setTitleText(R.string.pay_success_order_error_title);
                break;
        }

        // The web page is loaded on each call, after the presenter is ready.
        initWebView();
    }

    private void initWebView() {
        BridgeWebView webView = (BridgeWebView) findViewById(R.id.web_view);
        webView.loadUrl(UrlConfig.PAY_SUCCESS_URL);
        // Both the default handler and the "registerHDBridgeHandler" handler pass the page's
        // message to the shared H5BridgeHandler together with this activity; neither calls the
        // CallBackFunction, so the page gets no reply.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(data, PaySuccessActivity.this);
            }
        });
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(data, PaySuccessActivity.this);
            }
        });
    }

    @Override
    protected void initContent() {

    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the string is parsed
        // exactly as given, so it must already carry its scheme, and null turns into the text
        // "null".
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("" + phone)));
    }

    @Override
    public void goToOrders() {
        Intent intent = new Intent();
        // VIP orders go to the rights screen with status false, while project and normal orders
        // both go to the orders list; the gotozhongchoufragment extra carries isProjectOrder to
        // every target.
        if (isVip) {
            intent.setClass(PaySuccessActivity.this, MyRightsNewActivity.class);
            intent.putExtra("status", false);
        } else if (isProjectOrder) {
            intent.setClass(PaySuccessActivity.this, UserOrdersActivity.class);
        } else {
            intent.setClass(PaySuccessActivity.this, UserOrdersActivity.class);
        }

        intent.putExtra("gotozhongchoufragment", isProjectOrder);
        // The flags aim at an existing instance in the task and keep the opened screen out of
        // history once it is left; finish removes this result page so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public void goToHome() {
        // Uses the same flags and finish as goToOrders, but always opens ChooseModuleActivity.
        Intent intent = new Intent(this, ChooseModuleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    /* goto account balance management call back*/
    @Override
    public void goToBalance() {
        startActivity(new Intent(PaySuccessActivity.this, MyBalanceActivity.class));
        finish();
    }

    @Override
    public void goToCashierDesk(String orderId) {
        Intent intent = new Intent(this, CashierDeskActivity.class);
        // The cashier desk gets the order id from the presenter, not from this page's "order.no"
        // extra.
        intent.putExtra("order.id", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void openWebPage(String url, String title) {
        // An empty or null url does nothing and leaves this page open; the title is added only
        // when it is non-empty, and sharing is always switched on.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, BrowserWebViewActivity.class);
            intent.putExtra("url", url);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("title", title);
            }
            intent.putExtra("share", true);
            startActivity(intent);
            finish();
        }
    }

    /* goto my red package call back*/
    @Override
    public void goToRedPackage() {
        Intent intent = new Intent(this, MyRedPackageActivity.class);
        intent.putExtra("myred", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void goToGoodsDetail(String goodsId, String jumpType) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);

        // jumpType is sent under the "promotionId" key, and only when it is not empty.
        if (!TextUtils.isEmpty(jumpType)) {
            intent.putExtra("promotionId", jumpType);
        }

        startActivity(intent);
        finish();
    }


}
