/*
 * Asks the server which other orders can be paid together with a given order and returns the
 * answer wrapped in a MergePayResult. request builds an OrderIdsCmd with the order id as a plain
 * param, and the success callback copies the string data into the result.
 */
package com.zalbelia.homedoapp.http.mergepay.orderids;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.goods_page.bean.MergePayResult;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 合并付款：查询可与该订单一起付款的订单号（以"|"或","分隔）
 */
public class OrderIdsRequest extends BaseHttpRequest<MergePayResult> {

    private Context mContext;

    public OrderIdsRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        params.putParams("orderId", orderId);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new OrderIdsCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    MergePayResult result = new MergePayResult();
                    // An absent body or null data becomes an empty string rather than null, so the
                    // listener always gets a result whose id string is non-null, while an actual
                    // list arrives as given, separated by "|" or ",".
                    result.setOrderIds(response.body() == null || response.body().getData() == null
                            ? "" : response.body().getData());
                    mListener.onSuccess(result);
                }
            }
        });
        return command;
    }

    public void request(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
