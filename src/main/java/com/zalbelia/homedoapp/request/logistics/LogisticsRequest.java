/*
 * Queries the express info of one order through OrderExpressInfoCmd and gives the listener the
 * whole response converted to a single LogisticsInfo. The parameters match ExpressListRequest
 * exactly. Only the result shape differs: one object here, where that class returns a list of
 * parcels.
 */
package com.zalbelia.homedoapp.request.logistics;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.OrderExpressInfoResult;
import com.zalbelia.homedoapp.net.http.member.OrderExpressInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.LogisticsInfo;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 订单的物流信息
 */
public class LogisticsRequest extends BaseHttpRequest<LogisticsInfo> {

    private Context mContext;

    public LogisticsRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderNo) {
        RequestParams params = new RequestParams();
        // Null becomes an empty orderId and invoiceNumber is fixed empty, the same request shape
        // ExpressListRequest sends.
        params.putParams("orderId", orderNo == null ? "" : orderNo);
        params.putParams("invoiceNumber", "");
        return params;
    }

    private HttpCommand newHttpCommand(String orderNo) {
        HttpCommand command = new OrderExpressInfoCmd(mContext, getParams(orderNo));
        command.setCallback(new NewBaseCallback<OrderExpressInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderExpressInfoResult> response) {
                if (mListener != null) {
                    Gson gson = new Gson();
                    // The body is round-tripped through Gson, so only same-named fields reach
                    // LogisticsInfo. A null body serializes to the JSON null and comes back as a
                    // null LogisticsInfo.
                    mListener.onSuccess(gson.fromJson(gson.toJson(response.body()), LogisticsInfo.class));
                }
            }
        });
        return command;
    }

    /**
     * @param isExchangeOrder 是否积分兑换订单（两种订单查同一个物流接口）
     */
    public void request(String orderNo, boolean isExchangeOrder) {
        newHttpCommand(orderNo).execute();
    }
}
