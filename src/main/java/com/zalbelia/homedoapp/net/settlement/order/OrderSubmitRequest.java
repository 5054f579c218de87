/*
 * Submits a buy-now order. send serialises the SettlementData with SettlementGson into the params'
 * JSON string and runs an OrderSubmitCmd. The reply's data is reported as success; if data is
 * missing, a failure is reported instead. FetchSettlementRequest decodes SettlementData with the
 * same Gson, so canReturn is handled alike in both directions.
 */
package com.zalbelia.homedoapp.net.settlement.order;

import android.content.Context;

import com.zalbelia.homedoapp.net.settlement.SettlementGson;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 立即购买提交订单：请求体为结算数据（商品、地址、发票、红包、备注等）的 json，返回下单结果
 */
public class OrderSubmitRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public OrderSubmitRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(SettlementData settlementData) {
        RequestParams params = new RequestParams();
        // Null fields of settlementData are omitted from the JSON, since this Gson is not set to
        // serialise nulls.
        params.setJsonString(SettlementGson.getGson().toJson(settlementData));
        return params;
    }

    private HttpCommand newHttpCommand(SettlementData settlementData) {
        HttpCommand command = new OrderSubmitCmd(mContext, getParams(settlementData));
        command.setCallback(new NewBaseCallback<OrderSubmitResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderSubmitResult> response) {
                if (mListener == null) {
                    return;
                }
                OrderSubmitResult result = response.body();
                // The message falls back to MSG_SERVER_ERROR when the body or its respDesc is
                // null; the code is always CODE_PARSE_ERROR.
                if (result == null || result.getData() == null) {
                    // 业务未通过时没有下单结果，按失败提示服务端的说明
                    mListener.onFailed(result != null && result.getRespDesc() != null ? result.getRespDesc()
                            : MSG_SERVER_ERROR, CODE_PARSE_ERROR);
                } else {
                    // The listener is typed Object; it receives the ExchangeResult and has to cast
                    // it.
                    mListener.onSuccess(result.getData());
                }
            }
        });
        return command;
    }

    public void send(SettlementData settlementData) {
        newHttpCommand(settlementData).execute();
    }
}
