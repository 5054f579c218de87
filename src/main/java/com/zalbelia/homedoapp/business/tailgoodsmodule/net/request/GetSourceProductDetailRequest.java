/*
 * Loads details for one item by its regularId through GetSourceProductDetailCmd and passes a
 * SourceGoodsDetailResult or failure to the inherited listener. request builds the parameters,
 * wraps them in a fresh command whose callback forwards the outcome, and executes it.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsDetailResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.GetSourceProductDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 *
 * Description: 获取尾货商品详情
 */

public class GetSourceProductDetailRequest extends BaseHttpRequest<SourceGoodsDetailResult> {

    private Context context;

    public GetSourceProductDetailRequest(Context context) {
        this.context = context;
    }

    // 获取一个被封装参数后的 HttpComman对象
    private HttpCommand getHttpCommand(long regularId) {
        RequestParams params = getParams(regularId);
        HttpCommand command = new GetSourceProductDetailCmd(context, params);
        // Both paths check mListener at delivery time; success forwards only the body, failure
        // forwards message and code unchanged.
        command.setCallback(new NewBaseCallback<SourceGoodsDetailResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SourceGoodsDetailResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    // 封装参数
    private RequestParams getParams(long regularId) {
        RequestParams params = new RequestParams();
        // regularId is the only value and goes through putParams, the same call
        // GetWantBuyDetailRequest uses, whereas the other requests in this package use putJson.
        params.putParams("regularId",regularId);
        return params;

    }

    public void request(long regularId) {
        getHttpCommand(regularId).execute();
    }
}
