/*
 * Confirms an order's submission result by orderId and gives the ExchangeResult to the listener.
 * confirm builds params that hold only orderId, wraps them in a fresh ConfirmPayCmd and executes
 * it; the callback passes failures and the raw body through.
 */
package com.zalbelia.homedoapp.request.settle.confirm;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ExchangeResult;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 结算：确认订单提交结果
 */
public class ConfirmPayRequest extends BaseHttpRequest<ExchangeResult> {

    private Context mContext;

    public ConfirmPayRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // orderId is sent as given, with no check for null or empty.
        params.putJson("orderId", orderId);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new ConfirmPayCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<ExchangeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ExchangeResult> response) {
                if (mListener != null) {
                    // ExchangeResult is the same type OrderSubmitRequest delivers, so one listener
                    // shape can serve both steps.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void confirm(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
