/*
 * Fetches the payment methods and amount of one order for the cashier and gives
 * GetCashierInfoResult to the listener. send wraps the orderId in params and runs a new
 * CashierInfoCmd; the callback forwards the failure or the body.
 */
package com.zalbelia.homedoapp.request.settle.cashier;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.settle_success.GetCashierInfoResult;

import retrofit2.Response;

/**
 * 收银台：订单的支付方式与金额
 */
public class CashierInfoRequest extends BaseHttpRequest<GetCashierInfoResult> {

    private Context mContext;

    public CashierInfoRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // orderId is the only field sent, and it is passed through without checks.
        params.putJson("orderId", orderId);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new CashierInfoCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<GetCashierInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetCashierInfoResult> response) {
                if (mListener != null) {
                    // The body reaches the listener unchecked, so it may be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call sends a separate request through a fresh command.
     */
    public void send(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
