/*
 * Shows an order's detail page in a web view and turns the page's bridge actions into native
 * steps. initData builds the page URL from the order id in the intent and the signed-in user id,
 * and every action reuses that id. handleBridgeMessage maps each action name to a method. Those
 * methods open the cashier, the balance-payment page or a logistics web view, or show the confirm
 * or cancel dialog; unknown names go to the base class. Confirming, cancelling and opening the
 * balance payment each set the UserOrderFragment.needRefresh flag.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.request.order.cancel.CancelOrderRequest;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.shoppingcart_page.CashierDeskActivity;
import com.zalbelia.homedoapp.view.member.OrderCancelView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * @deprecated 弃用
 */
@Deprecated
public class OrderDetailActivityNew extends BaseWebViewActivity {

    /**
     * Read from the "order_id" extra in initData, but passed on to the cashier and balance pages
     * under the "order.id" key.
     */
    private String orderId;
    /**
     * Loading dialog that covers a cancel request; both outcomes of that request dismiss it.
     */
    private Dialog loadingDialog3;

    /**
     * No super.onCreate here; init is relied on to set up the activity with the bridge
     * webview layout before the loading dialog is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState, R.layout.activity_bridge_webview);
        loadingDialog3 = DialogUtil.createLoadingDialog(this);
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent, and that null then flows into the
        // URL and every later request.
        orderId = getIntent().getStringExtra("order_id");

        String userId = AccountManager.getInstance(this).getUserId();
        // url and title are inherited fields; initData only fills them and does no loading itself.
        url = UrlConfig.getOrderDetailUrl(orderId, userId);

        title = "订单详情";
    }

    @Override
    protected void handleBridgeMessage(String message) {
        // Only the action name is used here; the base handler in the default branch gets the raw
        // message.
        String actionName = H5ActionParser.getInstance().parse(message).getName();
        // Full payment and deposit share the same cashier path, and copyOrderid and
        // orderDetailsPayInfo are consumed with no action, so they never reach the base handler.
        switch (actionName) {
            case "orderDetailsPayAll":
                // 全款
                initViews();
                break;
            case "orderDetailsSure":
                // 确认订单
                resetRightHeads();
                break;
            case "orderDetailsCancel":
                // 取消订单
                handleShareClick();
                break;
            case "copyOrderid":
                break;
            case "orderDetailsPayDeposit":
                // 支付定金
                initViews();
                break;
            case "orderDetailsPayInfo":
                // 支付信息
                break;
            case "orderDetailsPayRetainage":
                // 支付尾款
                initUploader();
                break;
            case "orderDetailsLogistics":
                // 物流信息
                openGallery();
                break;
            // Any other action name is passed on unchanged.
            default:
                super.handleBridgeMessage(message);
                break;
        }
    }

    /**
     * 打开支付
     */
    public void initViews(){
        // The cashier gets only the order id, so it is not told whether full payment or deposit
        // was chosen.
        Intent intent = new Intent();
        intent.setClass(OrderDetailActivityNew.this,CashierDeskActivity.class);
        intent.putExtra("order.id", orderId);
        startActivity(intent);
    }

    public void resetRightHeads() {
        // 设置列表页刷新标记
        UserOrderFragment.needRefresh = true;
        // The refresh flag is set before the dialog shows, so it stays set even if the user backs
        // out. The order id becomes the dialog's argument, and the dialog sends the confirm
        // request itself and reports through the callback.
        OrderSureDialogFragment sureDialog = OrderSureDialogFragment.newInstance(orderId);
        sureDialog.setCallback(new OrderSureDialogFragment.SureCallback() {
            @Override
            public void onSure() {
                ToastUtil.show(R.string.user_order_sure_success);

                // On a successful confirm the detail page closes; on failure it stays open and
                // only shows the message.
                finish();
            }

            @Override
            public void onSureFailed(String msg) {
                ToastUtil.show(msg);
            }
        });

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Both branches show the dialog under the tag "sure".
        if (!(sureDialog instanceof DialogFragment)) {
            sureDialog.show(supportFragmentManager, "sure");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) sureDialog, supportFragmentManager, "sure");
        }
    }

    /**
     * 取消订单
     */
    public void handleShareClick() {
        UserOrderFragment.needRefresh = true;

        OrderCancelView dialog = new OrderCancelView(this);
        // The chosen reason string is sent with the order id, and the loading dialog covers the
        // request until either callback dismisses it.
        dialog.setmListener(new OrderCancelView.OnItemSelectedListener() {
            @Override
            public void itemSelected(String reason) {
                Dialog dialog = loadingDialog3;
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog(dialog);
                }

                CancelOrderRequest cancelOrderRequest = new CancelOrderRequest(OrderDetailActivityNew.this);
                cancelOrderRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // 隐藏loading框
                        loadingDialog3.dismiss();
                        // A successful cancel reloads the web page in place, whereas a successful
                        // confirm closes the activity.
                        refreshH5();

                        ToastUtil.show(R.string.user_order_cancel_success);
                    }

                    @Override
                    public void onFailed(String msg, int errCode) {
                        // 隐藏loading框
                        loadingDialog3.dismiss();

                        ToastUtil.show(msg);
                    }
                });
                cancelOrderRequest.request(orderId, reason);
            }
        });
    }

    /**
     * 支付尾款
     */
    public void initUploader() {
        // The flag is set before leaving, so the list is marked stale whether or not the payment
        // is completed.
        UserOrderFragment.needRefresh = true;
        Intent intent = new Intent(OrderDetailActivityNew.this, PaymentTailActivity.class);
        intent.putExtra("order.id", orderId);
        startActivity(intent);
    }

    /**
     * 物流信息
     */
    public void openGallery() {
        Intent intent = new Intent();
        intent.setClass(this, BridgeWebviewActivity.class);
        intent.putExtra("title", "物流信息");
        // The logistics URL takes the user id, the order id and the user type turned to text by
        // string concatenation, e.g. type 2 becomes "2".
        intent.putExtra("url", UrlConfig.getLogisticsUrl(AccountManager.getInstance(this).getUserId(),
                orderId, UserInfoManager.getInstance(this).getUserType()+""));
        startActivity(intent);
    }
}
