/*
 * Fetches payment information for one order and passes the OrderInfoBean body to the listener.
 * send puts the order id into a JSON body and wraps it in an OrderInfoCmd with a callback that
 * passes on failures and the success body. It then runs the command, and each call builds a new
 * one.
 */
package com.zalbelia.homedoapp.request.cashier.api;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.OrderInfoBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 收银台：订单的支付信息（订单金额、已付金额、账户余额、是否设置支付密码）
 */
public class OrderInfoRequest extends BaseHttpRequest<OrderInfoBean> {

    private Context mContext;

    public OrderInfoRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // The order id is sent as a JSON string field, exactly as the caller gives it.
        params.putJson("orderId", orderId);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new OrderInfoCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<OrderInfoBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderInfoBean> response) {
                if (mListener != null) {
                    // The body is passed on without a null check, so the listener may receive
                    // null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void send(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
