/*
 * Runs the online cashier that takes an order through one of three payment channels and then
 * checks the result with the server. The PayRequestData comes from the host activity's intent, and
 * payMode, payType and uid are set before the CashierPanel is built. The panel calls payByAlipay,
 * payByWeChat or payByUnionPay. Each shows the shared loading dialog, sets a channel-specific
 * payMode on the same payRequest and asks the server for an order, then stores the returned
 * tradeNo and hands the payInfo to that channel's SDK. SDK success for Alipay and UnionPay goes to
 * queryPayResult, which checks tradeNo with PayCallbackRequest and opens PaySuccessCpsActivity
 * when payment is confirmed. WeChat needs one more server step before a signed PayReq is sent
 * through wxApi.
 */
package com.zalbelia.homedoapp.cps.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.cps.need.PayOnLineActivity;
import com.zalbelia.homedoapp.cps.need.PaySuccessCpsActivity;
import com.zalbelia.homedoapp.cps.net.pay.AlipayResult;
import com.zalbelia.homedoapp.cps.net.pay.alipay.AlipayHelper;
import com.zalbelia.homedoapp.cps.net.pay.alipay.AlipaySdkClient;
import com.zalbelia.homedoapp.cps.net.pay.alipay.AlipayRequest;
import com.zalbelia.homedoapp.cps.net.pay.unionpay.PayResultHandler;
import com.zalbelia.homedoapp.cps.net.pay.unionpay.UnionPayRequest;
import com.zalbelia.homedoapp.cps.net.pay.callback.PayCallbackData;
import com.zalbelia.homedoapp.cps.net.pay.callback.PayCallbackRequest;
import com.zalbelia.homedoapp.cps.net.pay.wechat.WeChatRequest;
import com.zalbelia.homedoapp.cps.net.pay.wechat.WeChatSignUtil;
import com.zalbelia.homedoapp.cps.pay.cashier.CashierPanel;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WeChatServerRequest;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WebChatServerResult;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets payment commands from CashierPanel through CashierPanelListener.
 */
public class OnLinePayCpsFragment extends BaseFragment implements CashierPanel.CashierPanelListener {
    private CashierPanel cashierPanel;
    private PayRequestData payRequest;
    private LoadingDialog loadingDialog;
    /**
     * A fixed display name, sent only with the WeChat server request.
     */
    private String payName;
    /**
     * Written by whichever channel request last succeeded and read by queryPayResult. The result
     * query is only meaningful after a channel request has set it.
     */
    private String tradeNo;
    private PayResultHandler unionPayClient;
    private IWXAPI wxApi;
    private boolean lvyuejinFlag;
    private boolean shenqingFlag;


    /**
     * Unlike the offline fragment, no request object is passed in. initPayRequest reads it from
     * the host activity's intent instead.
     */
    public static OnLinePayCpsFragment newInstance(boolean lvyuejinFlag, boolean shenqingFlag) {
        OnLinePayCpsFragment fragment = new OnLinePayCpsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("lvyuejin", lvyuejinFlag);
        arguments.putBoolean("shenqing", shenqingFlag);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        lvyuejinFlag = arguments.getBoolean("lvyuejin");
        shenqingFlag = arguments.getBoolean("shenqing");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_online_pay, null);
        setupNoNetworkLayout(rootView);

        return rootView;
    }

    private void setupNoNetworkLayout(View rootView) {
        // The dialog is not cancelable, so it stays up until a callback dismisses it.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        // initPayRequest runs first, so the panel is built with the order's request data.
        initPayRequest();
        cashierPanel = new CashierPanel(getActivity(), rootView, payRequest);
        cashierPanel.setListener(this);
        // The API object is created and registered once per view, before any sendReq in
        // sendWeChatPayRequest.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initPayRequest() {
        // The host intent must carry "pay.data". This same object is changed by every later pay
        // method.
        payRequest = (PayRequestData) getActivity().getIntent().getSerializableExtra("pay.data");
        payName = "示例商城微信支付";
        // 0 is only a starting mode. Each channel method overwrites it just before its request.
        payRequest.setPayMode(0);
        if (lvyuejinFlag) {
            payRequest.setPayType(2);
        } else if (shenqingFlag) {
            payRequest.setPayType(4);
        } else {
            payRequest.setPayType(3);
        }
        // The user id is turned into a string by concatenation, for example 1024 becomes "1024".
        payRequest.setUid(UserInfoManager.getInstance(getActivity()).getUserId() + "");
    }

    @Override
    public void payByAlipay() {
        AlipayHelper.init(getActivity());
        LoadingDialog dialog = loadingDialog;
        // Shows the loading dialog, through the analytics agent's showDialog when it is a Dialog
        // and directly otherwise. The same pattern repeats in each pay method and in
        // queryPayResult.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        AlipayRequest alipayRequest = new AlipayRequest(getActivity());
        alipayRequest.setListener(new BaseHttpRequest.IRequestListener<AlipayResult>() {
            @Override
            public void onSuccess(AlipayResult payResult) {
                loadingDialog.dismiss();
                LogUtil.debug("aliPayTest", "2---payAmount = " + payResult);

                // tradeNo is saved before the SDK starts, because the SDK's success or pending
                // callback calls queryPayResult, which sends this value.
                tradeNo = payResult.getTradeNo();

                startAlipaySdk(payResult.getPayInfo());
            }

            @Override
            public void onFailed(String error, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(error);
            }
        });
        // payType is worked out again on every call, with the same priority as initPayRequest:
        // lvyuejin, then shenqing, then the default 3.
        if (lvyuejinFlag) {
            payRequest.setPayType(2);
        } else if (shenqingFlag) {
            payRequest.setPayType(4);
        } else {
            payRequest.setPayType(3);
        }
        // The channel mode is written onto the shared request, so the value sent is whichever
        // channel the user chose last.
        payRequest.setPayMode(34);
        LogUtil.debug("1312", "2222            " + payRequest.toString());
        alipayRequest.request(payRequest);
    }

    @Override
    public void payByWeChat() {


        // The WeChat-pay flag and the trade number are also kept in static application fields,
        // because the WeChat payment result does not come back to this fragment.
        BaseApplication.isWeChatPay = true;

        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        WeChatRequest weChatRequest = new WeChatRequest(getActivity());
        weChatRequest.setListener(new BaseHttpRequest.IRequestListener<AlipayResult>() {
            @Override
            public void onSuccess(AlipayResult payResult) {
                // The dialog is left showing here. It is dismissed only after the second server
                // step in startWeChatSdk succeeds or fails.
                tradeNo = payResult.getTradeNo();
                BaseApplication.weChatTradeNo = payResult.getTradeNo();
                startWeChatSdk(payResult.getPayInfo());
            }

            @Override
            public void onFailed(String error, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(error);
            }
        });
        if (lvyuejinFlag) {
            payRequest.setPayType(2);
        } else if (shenqingFlag) {
            payRequest.setPayType(4);
        } else {
            payRequest.setPayType(3);
        }
        // Mode 20 marks this request as the WeChat channel.
        payRequest.setPayMode(20);
        weChatRequest.request(payRequest);
    }


    @Override
    public void payByUnionPay() {
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        UnionPayRequest unionPayRequest = new UnionPayRequest(getActivity());
        unionPayRequest.setListener(new BaseHttpRequest.IRequestListener<AlipayResult>() {
            @Override
            public void onSuccess(AlipayResult payResult) {
                loadingDialog.dismiss();
                tradeNo = payResult.getTradeNo();
                startUnionPaySdk(payResult.getPayInfo());
            }

            @Override
            public void onFailed(String error, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(error);
            }
        });
        if (lvyuejinFlag) {
            payRequest.setPayType(2);
        } else if (shenqingFlag) {
            payRequest.setPayType(4);
        } else {
            payRequest.setPayType(3);
        }
        // Mode 21 marks this request as the UnionPay channel.
        payRequest.setPayMode(21);
        unionPayRequest.request(payRequest);
    }

    private void startUnionPaySdk(String oriData) {
        // A new handler is created for each payment and kept in a field, which holds the reference
        // for the rest of the SDK flow.
        unionPayClient = new PayResultHandler(getActivity());
        unionPayClient.setListener(new PayResultHandler.UnionPaySdkListener() {
            @Override
            public void onPaySuccess(String success) {
                queryPayResult();
            }

            @Override
            public void onPayFailed(String failed) {
                ToastUtil.show("支付失败");
            }
        });
        unionPayClient.startPay(oriData);
    }

    private void startAlipaySdk(String oriData) {
        AlipaySdkClient client = new AlipaySdkClient(getActivity());
        client.setListener(new AlipaySdkClient.AlipaySdkListener() {
            @Override
            public void onPaySuccess(String resultStatus, String resultInfo) {
                queryPayResult();
            }

            @Override
            public void onPayPending(String resultStatus, String resultInfo) {
                ToastUtil.show("等待确认");
                queryPayResult();
            }

            @Override
            public void onPayFailed(String resultStatus, String resultInfo) {
                ToastUtil.show("支付失败");
            }
        });
        client.startPay(oriData);
    }

    /**
     * This second round trip sends the first response's payInfo, payName and the amount. The
     * server returns the appid, merchant id and prepay id that the signed request needs.
     */
    private void startWeChatSdk(String oriData) {
        WeChatServerRequest webChatRequest = new WeChatServerRequest(getActivity());
        webChatRequest.setListener(new BaseHttpRequest.IRequestListener<WebChatServerResult>() {

            @Override
            public void onSuccess(WebChatServerResult serverResult) {
                handleWeChatResult(serverResult);
            }

            @Override
            public void onFailed(String error, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(error);
            }

            public void handleWeChatResult(WebChatServerResult serverResult) {
                loadingDialog.dismiss();
                sendWeChatPayRequest(serverResult);
            }
        });
        webChatRequest.request(oriData, payName, payRequest.getAmount());
    }

    private void sendWeChatPayRequest(WebChatServerResult serverResult) {
        PayReq req = new PayReq();

        req.appId = serverResult.getAppid();
        req.partnerId = serverResult.getMch_id();
        req.prepayId = serverResult.getPrepay_id();
        // The nonce and timestamp are made on the device. They must be set before the map below is
        // built, because the signature covers them.
        req.nonceStr = WeChatSignUtil.genNonceStr();
        req.packageValue = "Sign=WXPay";
        req.timeStamp = String.valueOf(WeChatSignUtil.genTimeStamp());

        // These keys are the lowercase names the signature is computed over. Each value is copied
        // from the PayReq field it signs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("appid", req.appId);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("package", req.packageValue);
        params.put("noncestr", req.nonceStr);
        params.put("timestamp", req.timeStamp);

        // sign is computed from the map only, so it must be the last field set. Changing any field
        // afterwards would not be reflected in it.
        req.sign = WeChatSignUtil.genSign(params);

        // The boolean from sendReq only says whether the request was handed to WeChat. The payment
        // outcome arrives elsewhere.
        LogUtil.debug("payTest", "101----" + wxApi.sendReq(req));
    }

    private void queryPayResult() {
        // The dialog text changes to a confirming message. The failure path below sets it back to
        // the loading text.
        loadingDialog.setMessage("支付确认中...");
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        PayCallbackRequest callbackRequest = new PayCallbackRequest(getActivity());
        callbackRequest.setListener(new BaseHttpRequest.IRequestListener<PayCallbackData>() {
            @Override
            public void onSuccess(PayCallbackData payCallbackData) {
                handlePayCallback(payCallbackData);
            }

            @Override
            public void onFailed(String error, int code) {
                loadingDialog.dismiss();
                loadingDialog.setMessage("加载中...");
                ToastUtil.show("支付失败");
            }

            public void handlePayCallback(PayCallbackData payCallbackData) {
                loadingDialog.dismiss();
                // Only isPaySuccess true leads to the success page. Any other callback data shows
                // the failure toast and stays on the cashier.
                if (payCallbackData.isPaySuccess()) {
                    navigateToPaySuccess(payCallbackData);
                }else {
                    ToastUtil.show("支付失败");
                }
            }
        });
        callbackRequest.request(tradeNo);
    }

    /**
     * Passes the callback data to the success screen as "pay.info", then closes the earlier
     * pay-now page through its static reference.
     */
    public void navigateToPaySuccess(PayCallbackData payCallbackData) {
        Intent intent = new Intent(getActivity(), PaySuccessCpsActivity.class);
        intent.putExtra("pay.info", payCallbackData);
        this.startActivity(intent);
        PayOnLineActivity.currentActivity11.finish();// 销毁上一个立即支付页面
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView builds cashierPanel before onResume runs, so the panel is refreshed each
        // time the user returns, for example from a payment app.
        cashierPanel.refresh();
    }
}
