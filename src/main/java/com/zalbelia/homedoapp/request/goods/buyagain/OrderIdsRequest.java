package com.zalbelia.homedoapp.request.goods.buyagain;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.GetOrderInfoByOrderNoCmd;
import com.zalbelia.homedoapp.goods_page.bean.MergePayResult;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 再次购买：按订单号取得其中的订单id（以"|"或","分隔）
 */
public class OrderIdsRequest extends BaseHttpRequest<MergePayResult> {

    private Context mContext;

    public OrderIdsRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderNo) {
        RequestParams params = new RequestParams();
        params.putParams("orderNo", orderNo);
        return params;
    }

    private HttpCommand newHttpCommand(String orderNo) {
        HttpCommand command = new GetOrderInfoByOrderNoCmd(mContext, getParams(orderNo));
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
                    result.setOrderIds(response.body() == null || response.body().getData() == null
                            ? "" : response.body().getData());
                    mListener.onSuccess(result);
                }
            }
        });
        return command;
    }

    public void requestOrderIds(String orderNo) {
        newHttpCommand(orderNo).execute();
    }
}
