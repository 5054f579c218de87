/*
 * Runs online payment for one order through one of three channels (Alipay, WeChat Pay or
 * UnionPay), chosen in PayWayView, which calls back payByAlipay, payByWeChat or payByUnionPay.
 * Each channel first requests the order with OrderRequest. Only if that succeeds does it ask the
 * server for the channel's pay data, record the channel with PayRecordRequest, and hand the data
 * to that channel's SDK helper. The order fields come from the arguments in onCreate, so the
 * fragment must be built with newInstance. progressDialog is shown when a payment starts and
 * closed on each outcome. Success ends in refreshData, while uncertain or failed SDK results go
 * through queryOrderStatus.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.request.order.OrderRequest;
import com.zalbelia.homedoapp.request.pay.AliPayRequest;
import com.zalbelia.homedoapp.request.pay.UnionPayRequest;
import com.zalbelia.homedoapp.request.pay.WeChatPayRequest;
import com.zalbelia.homedoapp.request.payrecord.PayRecordRequest;
import com.zalbelia.homedoapp.shoppingcart_page.View.PayWayView;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PaySuccessData;
import com.zalbelia.homedoapp.pay.wechat.PayConfig;
import com.zalbelia.homedoapp.shoppingcart_page.pay.alipay.AliPayHelper;
import com.zalbelia.homedoapp.shoppingcart_page.pay.alipay.AliPayUtil;
import com.zalbelia.homedoapp.shoppingcart_page.pay.unionpay.UnionPayHelper;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WebChatOrderCommand;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WebChatResultParser;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WebChatServerResult;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WeChatUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.MoneyUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.StringCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Fields are filled once from the arguments and then read by the nested request callbacks;
 * outTradeNo and unionPayHelper are the only fields assigned later, during a payment.
 */
public class OnLinePayFragment extends BaseFragment implements PayWayView.OnPayWayClickListener {

    // 支付方式控件
    private PayWayView paymentView;
    // 进度条
    private Dialog progressDialog;
    // 微信API
    private IWXAPI wxApi;
    // 支付参数
    private String orderId;
    private String orderMoney;
    private String orderName;
    private String orderDesc;
    private boolean isVip;
    private boolean isProjectOrder;
    private boolean isRecharge;
    /**
     * Set by requestWeChatPrepay just before buildWeChatParams reads it as out_trade_no; null
     * until a WeChat payment reaches that step.
     */
    private String outTradeNo;
    /**
     * Kept as a field because onActivityResult must forward the SDK result to the helper made in
     * startUnionPaySdk; null before the first UnionPay payment.
     */
    private UnionPayHelper unionPayHelper;
    private boolean isGoods;
    private String productId;
    private String promotionId;

    /**
     * The bundle keys must match those read in onCreate; several differ from the parameter names,
     * e.g. isGoods is stored under "is.huopin" and isRecharge under "recharge.money".
     */
    public static OnLinePayFragment newInstance(String orderNo, String orderMoney, String orderName,
                                                String orderDesc, boolean isVip, boolean isProjectOrder, boolean isRecharge,
                                                boolean isGoods, String productId, String promotionId) {
        OnLinePayFragment fragment = new OnLinePayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order.id", orderNo);
        bundle.putString("order.money", orderMoney);
        bundle.putString("order.name", orderName);
        bundle.putString("order.desc", orderDesc);
        bundle.putBoolean("pay.isVip", isVip);
        bundle.putBoolean("is.project.order", isProjectOrder);
        bundle.putBoolean("recharge.money", isRecharge);
        bundle.putBoolean("is.huopin", isGoods);
        bundle.putString("product.id", productId);
        bundle.putString("promotion.id", promotionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One loading dialog per fragment, reused by all three channels; being non-cancelable,
        // only the request callbacks can close it.
        progressDialog = DialogUtil.createLoadingDialog(getActivity());
        progressDialog.setCancelable(false);//不可以touch取消
        // Precondition: the fragment was created through newInstance, since without arguments
        // getArguments returns null and the reads below throw.
        Bundle bundle = getArguments();
        orderId = bundle.getString("order.id");
        orderMoney = bundle.getString("order.money");
        orderName = bundle.getString("order.name");
        orderDesc = bundle.getString("order.desc");
        isVip = bundle.getBoolean("pay.isVip");
        isProjectOrder = bundle.getBoolean("is.project.order");
        isRecharge = bundle.getBoolean("recharge.money");
        isGoods = bundle.getBoolean("is.huopin");
        productId = bundle.getString("product.id");
        promotionId = bundle.getString("promotion.id");

        LogUtil.debug("payTest", "---payAmount = " + orderMoney);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // wxApi and paymentView are both created before the view is returned, so later clicks and
        // onResume can rely on them.
        View view = inflater.inflate(R.layout.fragment_cashier_desk_online, null);
        // 设置微信
        initWeChatApi();
        // 获取布局
        setupNoNetworkLayout(view);
        return view;
    }

    @Override
    public void onResume() {
        // Refreshes the pay way list on every resume, including the return from a payment SDK
        // screen; paymentView always exists here because onCreateView runs before onResume.
        super.onResume();
        // 刷新支付方式控件数据
        paymentView.refresh();
    }

    /**
     * 设置微信APPID
     */
    private void initWeChatApi() {
        // The same app id string is also sent as "appid" in buildWeChatParams, so the two must be
        // kept identical.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 获取布局，并对支付方式进行初始化
     */
    private void setupNoNetworkLayout(View view) {
        // Registering the fragment itself as listener routes every pay way click into the three
        // payBy methods below.
        paymentView = new PayWayView(view, getActivity(), isRecharge);
        paymentView.setOnPayWayClickListener(this);
    }


    /**
     * Opens PaySuccessActivity with the order details, then finishes the host activity and
     * CashierDeskActivity.activity if that static reference is set. "type" starts at 1 and is
     * overwritten with 5 for a recharge: a project order without recharge gets type 1 plus
     * "is.project.order", a recharge gets type 5 plus "recharge.money". Called from every SDK
     * success path and from the failure callback of queryOrderStatus.
     */
    public void refreshData() {
        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
        intent.putExtra("type", 1);
        if (isProjectOrder) {
            intent.putExtra("is.project.order", isProjectOrder);
        }
        if (isRecharge) {// 充值
            intent.putExtra("type", 5);
            intent.putExtra("recharge.money", isRecharge);
        }
        intent.putExtra("order.cost", orderMoney);
        intent.putExtra("order.no", orderId);
        intent.putExtra("pay.isVip", isVip);
        startActivity(intent);
        getActivity().finish();
        if (CashierDeskActivity.activity != null) {
            CashierDeskActivity.activity.finish();
        }
    }

    /**
     * 支付宝支付记录
     * 微信订单支付记录
     * 银联支付记录
     */
    private void recordPayType(String payChannelId){
        // Sends orderId with a channel code string as given by the caller: "19" from the Alipay
        // path, "20" from WeChat, "21" from UnionPay. It runs after the channel data arrives and
        // before the SDK starts, so it is sent whatever the user later does in the SDK; its
        // outcome is not observed here.
        PayRecordRequest payRecordRequest = new PayRecordRequest(getActivity());
        payRecordRequest.save(orderId, payChannelId);
    }

    /**
     * 支付宝支付点击事件处理
     */
    @Override
    public void payByAlipay() {
        // Called on every click, before any request is made.
        AliPayUtil.prepare(getActivity());
        // 显示进度条
        progressDialog.show();
        // The order request only gates the flow: its result string is unused, and only its success
        // leads to the AliPayRequest.
        final OrderRequest orderRequest = new OrderRequest(getActivity());
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                AliPayRequest aliPayRequest = new AliPayRequest(getActivity());
                aliPayRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
                    @Override
                    public void onSuccess(String aliPayInfo) {
                        // 关闭加载框
                        progressDialog.dismiss();
                        LogUtil.debug("aliPayTest", "2---payAmount = "+aliPayInfo );
                        //记录支付类型
                        recordPayType("19");
                        // The dialog is already closed and the channel recorded by the time the
                        // SDK is started with the server's pay info string.
                        startAlipaySdk(aliPayInfo);
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        progressDialog.dismiss();// 关闭加载框
                        ToastUtil.show(msg);
                    }
                });
                LogUtil.debug("aliPayTest", "1---payAmount = "+ orderMoney);
                // orderMoney is passed as the original string, unlike the WeChat path, where
                // buildWeChatParams converts it to an integer cent amount.
                aliPayRequest.requestPay(orderId, orderMoney, orderName, orderDesc);
            }

            @Override
            public void onFailed(String msg, int code) {
                progressDialog.dismiss();// 关闭加载框
                ToastUtil.show(msg);
            }
        });
        orderRequest.request(orderId);
    }

    /**
     * Requests the order again after a waiting or failed SDK result. The success parameter shadows
     * the orderId field, and that branch does nothing; only the failure branch acts, by calling
     * refreshData.
     */
    private void queryOrderStatus(){
        OrderRequest orderRequest = new OrderRequest(getActivity());
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String orderId) {
                //请求成功后不处理
            }

            @Override
            public void onFailed(String msg, int code) {
                //请求失败时显示支付成功界面
                refreshData();
            }
        });
        orderRequest.request(orderId);
    }

    /**
     * 根据支付信息，启动支付宝SDK进行支付
     */
    private void startAlipaySdk(String payInfo) {
        // A new helper per payment: success goes straight to refreshData, while both waiting and
        // failed show a toast and then call queryOrderStatus.
        AliPayHelper aliPayHelper = new AliPayHelper(getActivity());
        aliPayHelper.setListener(new AliPayHelper.AliPayListener() {
            @Override
            public void onPaySuccess(String resultCode, String memo) {
                ToastUtil.show("支付成功");
                refreshData();
            }

            @Override
            public void onPayWaiting(String resultCode, String memo) {
                ToastUtil.show("等待确认");
                queryOrderStatus();
            }

            @Override
            public void onPayFailed(String resultCode, String memo) {
                ToastUtil.show("支付失败");
                queryOrderStatus();
            }
        });
        aliPayHelper.pay(payInfo);
    }

    /**
     * 微信支付点击事件处理
     */
    @Override
    public void payByWeChat() {
        // Static flag shared through BaseApplication, reset at the start of every WeChat attempt.
        BaseApplication.weChatPayFlag = false;
        // 显示进度条
        progressDialog.show();
        final OrderRequest orderRequest = new OrderRequest(getActivity());
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                WeChatPayRequest weChatPayRequest = new WeChatPayRequest(getActivity());
                weChatPayRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
                    @Override
                    public void onSuccess(String prepayInfo) {
                        // 关闭加载框
                        progressDialog.dismiss();
                        // The string returned by WeChatPayRequest is passed on and used as
                        // out_trade_no in the prepay parameters.
                        recordPayType("20");
                        requestWeChatPrepay(prepayInfo);
                        LogUtil.debug("payTest", "----weChatGoSuccess");
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        progressDialog.dismiss();// 关闭加载框
                        ToastUtil.show(msg);
                    }
                });
                weChatPayRequest.requestPay(orderId, orderMoney, orderName, orderDesc);
            }

            @Override
            public void onFailed(String msg, int code) {
                progressDialog.dismiss();// 关闭加载框
                ToastUtil.show(msg);
            }
        });
        orderRequest.request(orderId);
    }

    /**
     * buildWeChatParams reads the outTradeNo field rather than taking an argument, so it must be
     * stored before the command is created; the command's callback then leads to
     * sendWeChatRequest.
     */
    private void requestWeChatPrepay(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        HttpCommand command = createWeChatCommand();
        command.execute();
    }

    /**
     * Builds the PayReq from the parsed prepay result with a fresh nonce and timestamp. It then
     * signs exactly the six fields the SDK sends, under the lowercase keys appid, partnerid,
     * prepayid, package, noncestr and timestamp. The map holds the very values set on the request,
     * so the sign matches what is sent. sendReq returns whether the request was handed to WeChat;
     * that result is only logged.
     */
    private void sendWeChatRequest(WebChatServerResult result) {
        PayReq request = new PayReq();
        request.appId = result.getAppid();
        request.partnerId = result.getMch_id();
        request.prepayId = result.getPrepay_id();
        request.nonceStr = WeChatUtil.genNonceStr();
        request.packageValue = "Sign=WXPay";
        request.timeStamp = String.valueOf(WeChatUtil.genTimeStamp());
        Map<String, String> signParams = new HashMap<>();
        signParams.put("appid", request.appId);
        signParams.put("partnerid", request.partnerId);
        signParams.put("prepayid", request.prepayId);
        signParams.put("package", request.packageValue);
        signParams.put("noncestr", request.nonceStr);
        signParams.put("timestamp", request.timeStamp);
        request.sign = WeChatUtil.genSign(signParams);
        boolean isSendSuccess = wxApi.sendReq(request);
        LogUtil.debug("payTest", "101----" + isSendSuccess);
        progressDialog.dismiss();
    }

    /**
     * 银联支付点击事件处理
     */
    @Override
    public void payByUnionPay() {
        // 显示进度条
        progressDialog.show();
        // Same gating as the other channels: OrderRequest first, then UnionPayRequest for the
        // transaction number TN.
        final OrderRequest orderRequest = new OrderRequest(getActivity());
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                UnionPayRequest unionPayRequest = new UnionPayRequest(getActivity());
                unionPayRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
                    @Override
                    public void onSuccess(String TN) {
                        // 关闭加载框
                        progressDialog.dismiss();
                        //记录支付类型
                        recordPayType("21");
                        // 根据交易流水号启动银联支付
                        startUnionPaySdk(TN);
                        LogUtil.debug("获取的流水号TN", "TN = " + TN);
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        // 关闭加载框
                        progressDialog.dismiss();
                    }
                });
                unionPayRequest.requestPay(orderId, orderMoney, orderName, orderDesc);
            }

            @Override
            public void onFailed(String msg, int code) {
                //  关闭加载框
                progressDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
        orderRequest.request(orderId);
    }

    /**
     * Success goes to refreshData and failure to queryOrderStatus. The helper is stored so the
     * result arriving in onActivityResult can reach it.
     */
    private void startUnionPaySdk(String TN) {
        unionPayHelper = new UnionPayHelper(getActivity());
        unionPayHelper.setListener(new UnionPayHelper.UnionPayListener() {
            @Override
            public void onPaySuccess(PaySuccessData paySuccessData) {
                ToastUtil.show("支付成功");
                refreshData();
            }

            @Override
            public void onPayFailed(String msg) {
                ToastUtil.show("支付失败");
                queryOrderStatus();
            }
        });
        unionPayHelper.pay(TN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded regardless of requestCode or resultCode; before any
        // UnionPay payment the helper is null and nothing happens.
        if (unionPayHelper != null) {
            unionPayHelper.handleActivityResult(data);
        }
    }

    /**
     * Parameters for WebChatOrderCommand. total_fee is in cents: orderMoney times 100, cast to
     * int, so "12.50" gives 1250, and the cast drops any fraction left over. This nonce is
     * generated separately from the one in sendWeChatRequest.
     */
    private RequestParams buildWeChatParams() {
        RequestParams params = new RequestParams();
        params.putParams("appid", "YOUR_WECHAT_APP_ID");
        params.putParams("mch_id", "YOUR_WECHAT_MCH_ID");
        params.putParams("out_trade_no", outTradeNo);
        params.putParams("body", orderName);
        params.putParams("total_fee", "" + (int) MoneyUtil.multiply(orderMoney, "100"));
        params.putParams("spbill_create_ip", "192.168.1.1");
        params.putParams("device_info", "APP-001");
        params.putParams("nonce_str", WeChatUtil.genNonceStr());
        params.putParams("notify_url", PayConfig.webchat_notify_url);
        params.putParams("trade_type", "APP");
        return params;
    }

    /**
     * The callback parses the body with WebChatResultParser. Code 1 goes on to sendWeChatRequest;
     * any other code, or a request failure, only shows a toast. progressDialog is not touched
     * here, since the WeChatPayRequest callback already closed it.
     */
    private HttpCommand createWeChatCommand() {
        RequestParams params = buildWeChatParams();
        HttpCommand command = new WebChatOrderCommand(getActivity(), params);
        command.setCallback(new StringCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                LogUtil.debug("WECHAT", "---" + result);
                WebChatServerResult serverResult = WebChatResultParser.parse(result);
                if (serverResult.getCode() == 1) {
                    sendWeChatRequest(serverResult);
                } else {
                    ToastUtil.show(serverResult.getMsg());
                }
            }

            @Override
            public void onFailed(String error, int statuCode) {
                ToastUtil.show(error);
            }
        });

        return command;
    }
}
