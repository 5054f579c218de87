/*
 * Asks for UnionPay payment information and hands back the string body. It builds the same four
 * putParams fields as the Alipay request but sends them through UnionPayCmd, which adds the pay
 * type. request and requestPay are identical: each creates and executes a new command, and its
 * String result or failure goes to the inherited listener.
 */
package com.zalbelia.homedoapp.request.pay;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.StringCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 银联支付：获取支付信息
 */
public class UnionPayRequest extends BaseHttpRequest<String> {

    private Context mContext;

    public UnionPayRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId, String orderCost, String orderName, String orderDesc) {
        RequestParams params = new RequestParams();
        params.putParams("orderids", orderId);
        params.putParams("Amount", orderCost);
        // A null subject or description becomes an empty string, while orderids and Amount are put
        // as given, null included.
        params.putParams("OrderSubject", orderName == null ? "" : orderName);
        params.putParams("OrderBody", orderDesc == null ? "" : orderDesc);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId, String orderCost, String orderName, String orderDesc) {
        // The choice of UnionPayCmd is the only thing that separates this request from the Alipay
        // and WeChat ones.
        HttpCommand command = new UnionPayCmd(mContext, getParams(orderId, orderCost, orderName, orderDesc));
        command.setCallback(new StringCallback<String>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The String body is forwarded as is, with no null check.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String orderId, String orderCost, String orderName, String orderDesc) {
        newHttpCommand(orderId, orderCost, orderName, orderDesc).execute();
    }

    public void requestPay(String orderId, String orderCost, String orderName, String orderDesc) {
        newHttpCommand(orderId, orderCost, orderName, orderDesc).execute();
    }
}
