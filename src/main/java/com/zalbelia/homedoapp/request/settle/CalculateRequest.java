/*
 * Asks the server to compute an order's amounts from the current settlement state and gives the
 * CalculateResult to the listener. calculate builds the params from the SettlementData, wraps them
 * in a new CalculateCmd with a forwarding callback, and executes it.
 */
package com.zalbelia.homedoapp.request.settle;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.settle.CalculateResult;

import retrofit2.Response;

/**
 * 结算：计算订单金额
 */
public class CalculateRequest extends BaseHttpRequest<CalculateResult> {

    private Context mContext;

    public CalculateRequest(Context context) {
        mContext = context;
    }

    /**
     * settlementData must not be null because its getters are read directly; the four values are
     * sent exactly as returned, so a null redId or freight goes out unchanged.
     */
    private RequestParams getParams(SettlementData settlementData) {
        RequestParams params = new RequestParams();
        params.putJson("dataKey", settlementData.getDataKey());
        params.putJson("redId", settlementData.getRedId());
        params.putJson("inputHebi", settlementData.getInputHebi());
        params.putJson("freight", settlementData.getFreight());
        return params;
    }

    private HttpCommand newHttpCommand(SettlementData settlementData) {
        HttpCommand command = new CalculateCmd(mContext, getParams(settlementData));
        command.setCallback(new NewBaseCallback<CalculateResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CalculateResult> response) {
                if (mListener != null) {
                    // The body is forwarded without a null check, so the listener receives
                    // whatever Retrofit's body() gives.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void calculate(SettlementData settlementData) {
        newHttpCommand(settlementData).execute();
    }
}
