/*
 * Submits a WeChat Pay payment through PaySubmitCmd and forwards the PaySubmitResult body to the
 * listener unchanged. request copies the token, fee and description into fields, and
 * newHttpCommand then builds the parameters from them, so the fields must be set before the
 * command is created. The JSON body carries payToken and a nested wxPayRequest object with payFee
 * and description.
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
 * 微信支付请求类
 *
 */
public class WeChatRequestNew extends BaseHttpRequest<Object> {

    private Context context;

    /**
     * Hold the arguments of the latest request call; getParams reads them and nothing clears them.
     */
    private String payToken;
    private String payFee;
    private String description;

    public WeChatRequestNew(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        //构造一个请求参数对象

        JSONObject wxPayRequest = new JSONObject();
        try {
            // Both values go in as strings; Android's JSONObject drops a null one from the object,
            // and a JSONException is only logged.
            wxPayRequest.put("payFee",payFee);
            wxPayRequest.put("description",description);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams request = new RequestParams();
        request.putJson("payToken",payToken);
        request.putJson("wxPayRequest",wxPayRequest);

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
     * 进行微信支付请求
     */
    public void request(String payToken,String payFee,String description) {
        this.payToken = payToken;
        this.payFee = payFee;
        this.description = description;

        // Each call makes a new command, so two quick calls each send their own payment request.
        HttpCommand command = this.newHttpCommand();
        command.execute();
    }

}
