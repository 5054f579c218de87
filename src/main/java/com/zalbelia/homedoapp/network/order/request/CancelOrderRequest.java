/*
 * Cancels an order with a reason. request sends orderId, plus the reason under the key "remark",
 * through putJson, runs an OrderCancelCmd and forwards the outcome. Unlike the settlement
 * requests, onSuccess checks neither respCode nor data. The raw OrderCancelResult body goes to the
 * listener as it is, and the listener must judge business success itself.
 */
package com.zalbelia.homedoapp.network.order.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.OrderCancelResult;
import com.zalbelia.homedoapp.net.http.member.OrderCancelCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 取消订单
 */
public class CancelOrderRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public CancelOrderRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId, String reason) {
        RequestParams params = new RequestParams();
        params.putJson("orderId", orderId);
        // The reason travels under the key "remark", not "reason".
        params.putJson("remark", reason);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId, String reason) {
        HttpCommand command = new OrderCancelCmd(mContext, getParams(orderId, reason));
        command.setCallback(new NewBaseCallback<OrderCancelResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderCancelResult> response) {
                if (mListener != null) {
                    // The listener is typed Object and receives null when the response had no
                    // body.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String orderId, String reason) {
        newHttpCommand(orderId, reason).execute();
    }
}
