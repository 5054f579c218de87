/*
 * Requests WeChat prepayment data from the app's server. request builds a fresh PaySubmitCmd with
 * a payToken and a nested wxPayRequest object holding fee and description, runs it, and translates
 * the reply for the listener held by the base request class. A usable reply becomes a
 * WebChatServerResult with code 1, the same success marker WebChatResultParser sets, so results
 * from either source can be handled alike. Nothing is delivered when no listener is set.
 */
package com.zalbelia.homedoapp.shoppingcart_page.pay.webchat;

import android.content.Context;

import com.zalbelia.homedoapp.bean.pay.PaySubmitResult;
import com.zalbelia.homedoapp.net.http.pay.PaySubmitCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.StringCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 微信支付：用支付信息向服务端换取预支付信息（appid、商户号、预支付id）
 */
public class WeChatServerRequest extends BaseHttpRequest<WebChatServerResult> {

    private Context context;

    public WeChatServerRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String payToken, String description, String payFee) {
        JSONObject wxPayRequest = new JSONObject();
        // A JSONException is only printed; the request still goes out with whatever keys were put
        // before it.
        try {
            wxPayRequest.put("payFee", payFee);
            wxPayRequest.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.putJson("payToken", payToken);
        params.putJson("wxPayRequest", wxPayRequest);
        return params;
    }

    private HttpCommand newHttpCommand(String payToken, String description, String payFee) {
        HttpCommand command = new PaySubmitCmd(context, getParams(payToken, description, payFee));
        command.setCallback(new StringCallback<PaySubmitResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<PaySubmitResult> response) {
                if (mListener == null) {
                    return;
                }
                PaySubmitResult body = response.body();
                // A missing body, outer data or inner data all count as failure. The message is
                // the body's description, or null when there is no body, and the code is the HTTP
                // status.
                if (body == null || body.getData() == null || body.getData().getData() == null) {
                    mListener.onFailed(body == null ? null : body.getRespDesc(), response.code());
                    return;
                }
                PaySubmitResult.BaseResp.ResultData data = body.getData().getData();
                WebChatServerResult result = new WebChatServerResult();
                result.setCode(1);
                result.setMsg(body.getRespDesc());
                result.setAppid(data.getAppId());
                result.setMch_id(data.getMchId());
                result.setPrepay_id(data.getPrepayId());
                mListener.onSuccess(result);
            }
        });
        return command;
    }

    /**
     * Each call builds and runs a new command with its own callback.
     */
    public void request(String payToken, String description, String payFee) {
        newHttpCommand(payToken, description, payFee).execute();
    }
}
