/*
 * Accepts order parameters but never sends them: execute reports failure straight to the callback
 * with MSG_UNAVAILABLE and the network-error code.
 */
package com.zalbelia.homedoapp.shoppingcart_page.pay.webchat;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

/**
 * 微信统一下单：以订单参数（appid、商户号、商户订单号、金额等）向微信支付下单，换取预支付id。
 * 微信支付在本应用中不可用（ApiService 中也没有下单接口），下单一律答复失败，订单保持未支付。
 */
public class WebChatOrderCommand extends HttpCommand<String> {

    /**
     * Public, so callers can recognise this particular failure message.
     */
    public static final String MSG_UNAVAILABLE = "微信支付暂不可用";

    private Context context;
    private RequestParams params;

    public WebChatOrderCommand(Context context, RequestParams params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void execute() {
        // Only a BaseCallback is told of the failure; a null callback or any other type gets no
        // reply at all.
        if (mCallback instanceof BaseCallback) {
            ((BaseCallback<String>) mCallback).onFailed(MSG_UNAVAILABLE, BaseCallback.CODE_NETWORK_ERROR);
        }
    }

    /**
     * Does nothing, since execute starts no request.
     */
    @Override
    public void cancel() {
    }
}
