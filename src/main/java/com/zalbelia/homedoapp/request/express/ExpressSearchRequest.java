/*
 * Fetches the user's express tracking records and gives them to the listener as
 * ExpressSearchResultBean items. request always runs OrderExpressInfoCmd with an empty orderId and
 * an empty invoiceNumber. The callback either forwards the failure or converts each record by a
 * Gson round trip.
 */
package com.zalbelia.homedoapp.request.express;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.OrderExpressInfoResult;
import com.zalbelia.homedoapp.express_query.bean.ExpressSearchResultBean;
import com.zalbelia.homedoapp.net.http.member.OrderExpressInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 快递查询：我的物流记录
 */
public class ExpressSearchRequest extends BaseHttpRequest<List<ExpressSearchResultBean>> {

    private Context mContext;

    public ExpressSearchRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        RequestParams params = new RequestParams();
        // A null orderId becomes "". Since request passes null, every query sends an empty
        // orderId.
        params.putParams("orderId", orderId == null ? "" : orderId);
        params.putParams("invoiceNumber", "");
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new OrderExpressInfoCmd(mContext, getParams(orderId));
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
                    // The listener gets an empty list, never null, when the body or its data is
                    // missing.
                    List<ExpressSearchResultBean> list = new ArrayList<>();
                    OrderExpressInfoResult body = response.body();
                    if (body != null && body.getData() != null) {
                        // 物流记录按同名字段转成列表项
                        Gson gson = new Gson();
                        for (OrderExpressInfoResult.DataBean bean : body.getData()) {
                            // Each DataBean is turned into JSON and parsed back, so only fields
                            // with matching JSON names carry over. Unmatched fields keep the
                            // ExpressSearchResultBean defaults.
                            list.add(gson.fromJson(gson.toJson(bean), ExpressSearchResultBean.class));
                        }
                    }
                    mListener.onSuccess(list);
                }
            }
        });
        return command;
    }

    public void request() {
        // No order id parameter is exposed to callers; the null passed here is turned into an
        // empty string in getParams.
        newHttpCommand(null).execute();
    }
}
