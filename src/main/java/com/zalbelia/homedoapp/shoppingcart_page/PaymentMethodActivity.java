/*
 * Hosts the cashier screen for one order: it picks online or offline payment from the
 * "pay.offoron" extra, builds both payment fragments from the order data in the intent, and shows
 * the chosen one. The fragments are first built from the amount stored in AccountManager and are
 * rebuilt when the cashier request returns the server amount. New intents that ask for a refresh,
 * and activity results, are passed on to the online fragment.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.request.settle.cashier.CashierInfoRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.settle_success.GetCashierInfoResult;

import java.math.BigDecimal;

/**
 * 支付平台
 */
public class PaymentMethodActivity extends TitleActivity {
    /**
     * Set by initContent; initPayFragments attaches a fragment only when one of these two flags is
     * true.
     */
    private boolean showOnlinePay;
    private boolean showOfflinePay;
    /**
     * Replaced on every initPayFragments call, so onNewIntent and onActivityResult act on the
     * newest instance.
     */
    private OnLinePayFragment onlinePayFragment;
    private OffLinePayFragment offlinePayFragment;
    private String orderId;
    private LoadingDialog loadingDialog;
    private CashierInfoRequest cashierRequest;
    private String payAmount;
    private boolean isVipPay;
    private boolean isProjectOrder;
    private boolean isRechargeMoney;
    private String promotionId;
    private boolean isPhysicalGoods;
    private String productId;
    private LinearLayout layoutWithNet;
    private LinearLayout layoutNoNetwork;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an "order.status" of true refreshes the online fragment; otherwise the new intent
        // has no effect beyond the base call.
        boolean b = intent.getBooleanExtra("order.status", false);
        if (b) {
            if (onlinePayFragment != null) {
                onlinePayFragment.refreshData();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_payment_method);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        orderId = getIntent().getStringExtra("order.id");
        isPhysicalGoods = getIntent().getBooleanExtra("is.huopin", false);
        productId = getIntent().getStringExtra("product.id");

        promotionId = getIntent().getStringExtra("promotion.id");

        // The request is asynchronous, so the views below are found and the fragments are first
        // built before its answer arrives.
        loadCashierInfo();
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutNoNetwork = (LinearLayout) findViewById(R.id.layout_no_network);
        // The first build uses the amount stored in AccountManager, so a fragment can show before
        // the server replies; a successful reply rebuilds both fragments with the server amount.
        initPayFragments(AccountManager.getInstance(this).getPayAmount() );
        LogUtil.info("aliPayTest", "0----" + getIntent().getStringExtra("order.money"));
    }

    /**
     * 加载收银台的信息
     */
    private void loadCashierInfo() {
        loadingDialog.show();
        cashierRequest = new CashierInfoRequest(this);
        cashierRequest.setListener(new BaseHttpRequest.IRequestListener<GetCashierInfoResult>() {
            @Override
            public void onSuccess(GetCashierInfoResult successInfo) {
                // The server amount replaces the stored one, and both fragments are rebuilt with
                // it.
                payAmount = successInfo.getData().getPayAmount();
                initPayFragments(payAmount);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                // On failure the fragments built from the stored amount stay in place.
                showNetworkError(errorMsg);
            }
        });
        cashierRequest.send(orderId);
    }

    @Override
    protected void requestDataFromServer() {
        loadCashierInfo();
    }

    private void initPayFragments(String payAmount) {
        // Rounds half up to two places, so "12.345" becomes "12.35" and "5" becomes "5.00"; a null
        // or non-numeric amount makes the BigDecimal constructor throw.
        payAmount = new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        String orderName = getIntent().getStringExtra("order.name");
        String orderDesc = getIntent().getStringExtra("order.desc");
        LogUtil.debug("cashier", orderName + "===" + orderDesc + getIntent().getBooleanExtra("pay.isVip", false));
        // These flags are read again on every call, so both builds get the same intent values.
        isVipPay = getIntent().getBooleanExtra("is.vippay", false);
        isProjectOrder = getIntent().getBooleanExtra("is.project.order", false);
        isRechargeMoney=getIntent().getBooleanExtra("is.recharge.money", false);
        // Both fragments are created on each call, even though only one is shown.
        offlinePayFragment = OffLinePayFragment.newInstance(orderId, payAmount, isVipPay, isProjectOrder,isRechargeMoney, isPhysicalGoods, productId,promotionId);
        onlinePayFragment = OnLinePayFragment.newInstance(orderId, payAmount, orderName, orderDesc, isVipPay, isProjectOrder,isRechargeMoney, isPhysicalGoods, productId,promotionId);
        // With neither flag set, nothing is attached.
        if (showOnlinePay) {
            showOnlinePayFragment();
        }
        if (showOfflinePay) {
            showOfflinePayFragment();
        }
    }

    private void showOnlinePayFragment() {
        // The chosen fragment goes into the cashier_desk_fg container through the base helper, and
        // the other one is hidden.
        addFragment2(R.id.cashier_desk_fg, onlinePayFragment);
        hideFragment(offlinePayFragment);
    }

    private void showOfflinePayFragment() {
        addFragment2(R.id.cashier_desk_fg, offlinePayFragment);
        hideFragment(onlinePayFragment);

    }

    @Override
    protected void initContent() {
        String payChoose = getIntent().getStringExtra("pay.offoron");
        // "1" means offline and "2" means online; any other value, including none, returns early
        // and leaves both flags false and the title unchanged.
        if ("1".equals(payChoose)) {
            showOnlinePay = false;
            showOfflinePay = true;
        } else if ("2".equals(payChoose)) {
            showOnlinePay = true;
            showOfflinePay = false;
        } else {
            return;
        }
        if (showOnlinePay) {
            setTitleText(R.string.online_pay);
        }
        if (showOfflinePay) {
            setTitleText(R.string.offline_pay);
        }
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isOnline) {
        // Exactly one of the two layouts is visible after each call.
        if (isOnline) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutNoNetwork.setVisibility(View.GONE);
        } else {
            layoutNoNetwork.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the online fragment before the base class handles it, whatever the
        // request code.
        onlinePayFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


}
