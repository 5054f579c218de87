/*
 * Fetches payment information for one order after payment and gives OrderPayInfo to the listener.
 * send puts orderNo into params and runs a new OrderPayResultCmd; the callback forwards either the
 * failure message and code or the body.
 */
package com.zalbelia.homedoapp.request.settle.payresult;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.OrderPayInfo;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 支付结果：订单支付信息
 */
public class OrderPayResultRequest extends BaseHttpRequest<OrderPayInfo> {

    private Context mContext;

    public OrderPayResultRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderNo) {
        RequestParams params = new RequestParams();
        // This endpoint is keyed by orderNo, while the cashier and confirm requests send orderId,
        // so the caller must pass the order number here.
        params.putJson("orderNo", orderNo);
        return params;
    }

    private HttpCommand newHttpCommand(String orderNo) {
        HttpCommand command = new OrderPayResultCmd(mContext, getParams(orderNo));
        command.setCallback(new NewBaseCallback<OrderPayInfo>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderPayInfo> response) {
                if (mListener != null) {
                    // The body is forwarded without a null check.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void send(String orderNo) {
        newHttpCommand(orderNo).execute();
    }
}
