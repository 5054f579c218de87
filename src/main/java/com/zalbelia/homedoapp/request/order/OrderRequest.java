/*
 * Asks GetOrderStatusCmd for an order's status and reports it to the listener as a String. The
 * callback receives the raw response text and parses it with Gson into GetOrderStatusResult. It
 * decides success from the result's isIsOK flag, not from the HTTP outcome. request, send and
 * checkOrder each build and run an identical new command.
 */
package com.zalbelia.homedoapp.request.order;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.GetOrderStatusResult;
import com.zalbelia.homedoapp.net.http.member.GetOrderStatusCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.StringCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 查询订单状态
 */
public class OrderRequest extends BaseHttpRequest<String> {

    private Context mContext;

    public OrderRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // The single id goes under the key orderIds.
        params.putParams("orderIds", orderId);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new GetOrderStatusCmd(mContext, getParams(orderId));
        command.setCallback(new StringCallback<String>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (mListener != null) {
                    // A null or empty body parses to null and lands in the failure branch.
                    // Malformed text makes Gson throw JsonSyntaxException inside this callback.
                    GetOrderStatusResult result = new Gson().fromJson(response.body(), GetOrderStatusResult.class);
                    if (result != null && result.isIsOK()) {
                        mListener.onSuccess(result.getMessage());
                    } else {
                        // Here code is the HTTP status of a response the callback already received
                        // as successful. msg is null when parsing produced nothing.
                        mListener.onFailed(result == null ? null : result.getMessage(), response.code());
                    }
                }
            }
        });
        return command;
    }

    public void request(String orderId) {
        newHttpCommand(orderId).execute();
    }

    public void send(String orderId) {
        newHttpCommand(orderId).execute();
    }

    public void checkOrder(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
