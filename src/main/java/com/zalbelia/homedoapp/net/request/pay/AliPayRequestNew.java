/*
 * Submits an Alipay payment through PaySubmitCmd and forwards the PaySubmitResult body to the
 * listener unchanged. request stores its arguments in fields and then calls newHttpCommand, which
 * calls getParams. getParams reads those fields to build a JSON body holding payToken and a nested
 * alipayTradeRequest object with callBackUrl and payAmount.
 */
package com.zalbelia.homedoapp.net.request.pay;

import android.content.Context;

import com.zalbelia.homedoapp.bean.pay.PaySubmitResult;
import com.zalbelia.homedoapp.net.http.pay.PaySubmitCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 支付宝支付请求类
 *
 */
public class AliPayRequestNew extends BaseHttpRequest<Object> {

    private Context context;

    /**
     * Set by request just before the command is built and read by getParams, so they hold the
     * arguments of the latest call.
     */
    private String payToken,callBackUrl,payAmount;

    public AliPayRequestNew(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        //构造一个请求参数对象

        JSONObject alipayRequest = new JSONObject();
        // With Android's JSONObject, putting a null value removes the key, so a null callBackUrl
        // or payAmount is simply left out of the nested object.
        try {
            alipayRequest.put("callBackUrl",callBackUrl);
            alipayRequest.put("payAmount",payAmount);
        } catch (JSONException e) {
            // A failed put is only logged, and the request still goes out with whatever fields
            // were added.
            e.printStackTrace();
        }

        RequestParams request = new RequestParams();

        request.putJson("payToken",payToken);
        request.putJson("alipayTradeRequest",alipayRequest);

        return request;
    }

    private HttpCommand newHttpCommand() {
        RequestParams request = this.getParams();
        HttpCommand command = new PaySubmitCmd(context,request);

        command.setCallback(new StringCallback<PaySubmitResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null)
                    mListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<PaySubmitResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });

        return command;
    }

    /**
     * 进行支付宝支付请求
     */
    public void request(String payToken,String callBackUrl,String payAmount) {
        this.payToken = payToken;
        this.callBackUrl = callBackUrl;
        this.payAmount = payAmount;

        HttpCommand command = this.newHttpCommand();
        command.execute();
    }

}
