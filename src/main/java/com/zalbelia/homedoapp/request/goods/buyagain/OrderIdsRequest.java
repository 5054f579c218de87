/*
 * Sends an order to be bought again and reports the resulting ids to the listener, wrapped in a
 * MergePayResult. requestOrderIds puts the orderId and an empty remark into a JSON body and runs
 * AgainBuyCmd. The callback either forwards the failure or copies the response's data string into
 * setOrderIds.
 */
package com.zalbelia.homedoapp.request.goods.buyagain;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AgainBuyResult;
import com.zalbelia.homedoapp.goods_page.bean.MergePayResult;
import com.zalbelia.homedoapp.net.http.member.AgainBuyCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 再次购买：把订单的商品重新加入进货单，返回对应的id（以"|"或","分隔）
 */
public class OrderIdsRequest extends BaseHttpRequest<MergePayResult> {

    private Context mContext;

    public OrderIdsRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // The order id is passed through without a null check.
        params.putJson("orderId", orderId);
        params.putJson("remark", "");
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new AgainBuyCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<AgainBuyResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<AgainBuyResult> response) {
                if (mListener != null) {
                    // A new result is built rather than passing AgainBuyResult on, so listeners
                    // only ever see MergePayResult.
                    MergePayResult result = new MergePayResult();
                    // A missing body or data yields "" rather than null, so callers can split the
                    // ids without a null check.
                    result.setOrderIds(response.body() == null || response.body().getData() == null
                            ? "" : response.body().getData());
                    mListener.onSuccess(result);
                }
            }
        });
        return command;
    }

    public void requestOrderIds(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
