/*
 * Submits the order described by a SettlementData and gives the server's ExchangeResult to the
 * listener. submit reads the settlement's dataKey, redId, inputHebi, address, remark and password
 * into params and runs a new OrderSubmitCmd. The callback forwards the failure or the raw body.
 */
package com.zalbelia.homedoapp.request.settle.submit;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ExchangeResult;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 结算：提交订单
 */
public class OrderSubmitRequest extends BaseHttpRequest<ExchangeResult> {

    private Context mContext;

    public OrderSubmitRequest(Context context) {
        mContext = context;
    }

    /**
     * Shares dataKey, redId and inputHebi with the calculation request but sends no freight;
     * settlementData itself must be non-null.
     */
    private RequestParams getParams(SettlementData settlementData) {
        RequestParams params = new RequestParams();
        params.putJson("dataKey", settlementData.getDataKey());
        params.putJson("redId", settlementData.getRedId());
        params.putJson("inputHebi", settlementData.getInputHebi());
        // A missing address is sent as an empty string instead of failing here; every other field
        // goes out exactly as its getter returns it.
        params.putJson("addressId", settlementData.getAddress() == null ? "" : settlementData.getAddress().getId());
        params.putJson("remark", settlementData.getRemark());
        params.putJson("password", settlementData.getPassword());
        return params;
    }

    private HttpCommand newHttpCommand(SettlementData settlementData) {
        HttpCommand command = new OrderSubmitCmd(mContext, getParams(settlementData));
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
                    // The body is passed on as it is, null included.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void submit(SettlementData settlementData) {
        newHttpCommand(settlementData).execute();
    }
}
