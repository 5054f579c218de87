/*
 * Fetches one exchange order's details and passes the response body straight to the listener with
 * no conversion. request puts the order id into a JSON param and runs an ExchangeOrderDetailCmd.
 * The callback forwards either the parsed UserExchangeOrderData or the failure message and code.
 */
package com.zalbelia.homedoapp.request.exchange.detail;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.UserExchangeOrderData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 积分商城：兑换订单详情
 */
public class ExchangeOrderDetailRequest extends BaseHttpRequest<UserExchangeOrderData> {

    private Context mContext;

    public ExchangeOrderDetailRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // The id is sent as given. A null orderId is not replaced here, unlike the keyword
        // handling in the list requests.
        params.putJson("orderId", orderId);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new ExchangeOrderDetailCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<UserExchangeOrderData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UserExchangeOrderData> response) {
                if (mListener != null) {
                    // response.body() can be null and is forwarded as it is, so listeners must
                    // handle a null order.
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
