/*
 * Submits a UnionPay payment through PaySubmitCmd and forwards the PaySubmitResult body to the
 * listener unchanged. request stores the token and amount in fields before building the command.
 * getParams then reads them into a JSON body with payToken and a nested unionAppPayRequest object
 * holding only payAmount.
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
 * 银联支付请求类
 *
 */
public class UnionPayRequestNew extends BaseHttpRequest<Object> {

    private Context context;

    /**
     * Overwritten by every call to request and read by getParams; they keep the last call's values
     * afterwards.
     */
    private String payToken;
    private String payAmount;


    public UnionPayRequestNew(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        //构造一个请求参数对象

        JSONObject alipayRequest = new JSONObject();
        try {
            // A null payAmount removes the key in Android's JSONObject, leaving the nested object
            // empty; an exception here is only logged.
            alipayRequest.put("payAmount",payAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams request = new RequestParams();
        request.putJson("payToken",payToken);
        request.putJson("unionAppPayRequest",alipayRequest);

        return request;
    }

    private HttpCommand newHttpCommand() {
        RequestParams request = this.getParams();
        HttpCommand command = new PaySubmitCmd(context,request);

        // This uses the same PaySubmitCmd and callback shape as the other payment requests; only
        // the nested object's name and contents differ.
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
     * 进行银联支付请求
     */
    public void request(String payToken,String payAmount) {
        this.payToken = payToken;
        this.payAmount = payAmount;

        HttpCommand command = this.newHttpCommand();
        command.execute();
    }

}
