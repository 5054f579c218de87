/*
 * Offline bank-transfer payment page of the cashier flow: OfflineBankPanel collects the transfer
 * details and calls submitOffLinePay on this fragment. Submitting runs two requests in sequence.
 * OrderRequest goes first with the order id, and only on its success is the transfer record sent
 * with PayRecordRequest. When the second succeeds, the fragment opens PaySuccessActivity and
 * closes both the host activity and CashierDeskActivity. A failure at either step dismisses the
 * loading dialog and shows the error message.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.order.OrderRequest;
import com.zalbelia.homedoapp.request.pay.PayRecordRequest;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.shoppingcart_page.View.OfflineBankPanel;
import com.zalbelia.homedoapp.shoppingcart_page.bean.EBankAccount;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class OffLinePayFragment extends BaseFragment implements OfflineBankPanel.OfflineBankListener {
    private OfflineBankPanel offlinePayView;
    private String orderId, orderMoney;
    private boolean isRechargeMoney;
    private boolean isProjectOrder, isVip;
    private LoadingDialog loadingDialog;
    private boolean isHuopin;
    private String productId;
    private String promotionId;

    /**
     * Packs the arguments under the same keys onCreate reads back. Creating the fragment this way
     * ensures getArguments() is non-null in onCreate.
     */
    public static OffLinePayFragment newInstance(String orderId, String orderMoney, boolean isVip, boolean isProjectOrder, boolean isRecharge
            , boolean isHuopin, String productId, String promotionId) {
        OffLinePayFragment offLinePayFragment = new OffLinePayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order.id", orderId);
        bundle.putString("order.money", orderMoney);
        bundle.putBoolean("pay.isVip", isVip);
        bundle.putBoolean("is.project.order", isProjectOrder);
        bundle.putBoolean("recharge.money", isRecharge);
        bundle.putBoolean("is.huopin", isHuopin);
        bundle.putString("product.id", productId);
        bundle.putString("promotion.id", promotionId);
        offLinePayFragment.setArguments(bundle);
        return offLinePayFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        orderId = bundle.getString("order.id");
        orderMoney = bundle.getString("order.money");
        isVip = bundle.getBoolean("pay.isVip");
        isProjectOrder = bundle.getBoolean("is.project.order");
        isRechargeMoney = bundle.getBoolean("recharge.money");
        isHuopin = bundle.getBoolean("is.huopin");
        Log.e("testHuopin","----6-isHuopin = "+isHuopin);
        productId = bundle.getString("product.id");
        promotionId = bundle.getString("promotion.id");
        // Built once per fragment and not cancelable, so it stays up while the requests run. Every
        // success and failure callback below dismisses it.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        loadingDialog.setMessage("");
        loadingDialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cashier_desk_offline, null);
        setupNoNetworkLayout(v);
        return v;
    }

    private void setupNoNetworkLayout(View v) {
        // The panel gets orderMoney, so onCreate must have read the arguments before this view is
        // built.
        offlinePayView = new OfflineBankPanel(v, getActivity(), orderMoney);
        offlinePayView.setListener(this);
    }

    @Override
    public void submitOffLinePay(EBankAccount eBankAccount, String payerAccount, String remitter, String payerBankName, String payPlace, String payTime) {
        // The loading dialog is shown through VdsAgent.showDialog when it is a Dialog, and by its
        // own show() otherwise.
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        OrderRequest orderRequest = new OrderRequest(getActivity());
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String result) {

                // Sending the payment record is chained inside the order request's success
                // callback, so the record goes out only after the order request succeeds.
                PayRecordRequest request = new PayRecordRequest(getActivity());
                request.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        loadingDialog.dismiss();
                        Log.e("testHuopin","----7-isHuopin = "+isHuopin);
                        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                        // PaySuccessActivity gets type 2, the amount and the order number. The
                        // project and recharge flags are added only when true, while isVip is
                        // always sent.
                        intent.putExtra("type", 2);
                        intent.putExtra("order.cost", orderMoney);
                        intent.putExtra("order.no", orderId);
                        if (isProjectOrder) {
                            intent.putExtra("is.project.order", isProjectOrder);
                        }
                        if (isRechargeMoney) {
                            intent.putExtra("recharge.money", isRechargeMoney);
                        }
                        intent.putExtra("pay.isVip", isVip);
                        startActivity(intent);
                        getActivity().finish();
                        // Reads a static reference to the cashier activity, which must be non-null
                        // at this point.
                        CashierDeskActivity.activity.finish();
                    }

                    @Override
                    public void onFailed(String errorMsg, int errorCode) {
                        loadingDialog.dismiss();
                        ToastUtil.show(errorMsg);
                    }
                });

                PayRecordRequest.PayRecordParams params = new PayRecordRequest.PayRecordParams();
                params.setOrderId(orderId);
                params.setOrderMoney(orderMoney);
                params.setBankAccount(eBankAccount);
                params.setPayerAccount(payerAccount);
                params.setPayerBankName(payerBankName);
                params.setPayTime(payTime);
                // A null or empty remitter is sent as an empty string; the other fields go as the
                // panel passed them.
                params.setRemitter(TextUtils.isEmpty(remitter) ? "" : remitter);
                params.setPayPlace(payPlace);
                request.send(params);
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(errorMsg);
            }
        });
        orderRequest.send(orderId);
    }
}
