/*
 * Deletes an ordinary order through OrderDeleteCmd and hands the OrderDeleteResult body to the
 * listener. Each call to request builds fresh params tagged with the ordinary-order type, attaches
 * a forwarding callback and executes the command.
 */
package com.zalbelia.homedoapp.request.order.delete;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.OrderDeleteResult;
import com.zalbelia.homedoapp.net.http.member.OrderDeleteCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 删除订单（普通订单）
 */
public class DeleteOrderRequest extends BaseHttpRequest<OrderDeleteResult> {

    // 普通订单的删除类型
    private static final String TYPE_ORDINARY = "0";

    private Context mContext;

    public DeleteOrderRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        params.putJson("orderId", orderId);
        // type is always TYPE_ORDINARY, sent as a string rather than a number. This class never
        // requests deletion of any other order kind.
        params.putJson("type", TYPE_ORDINARY);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new OrderDeleteCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<OrderDeleteResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderDeleteResult> response) {
                if (mListener != null) {
                    // The body goes out unchecked, so any success flag inside OrderDeleteResult is
                    // left for the listener to read. A null body arrives as null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
