/*
 * Fetches a GoodsSeckillBean for a promotion and product pair. requestGoodsSecKillInfo builds a
 * GoodsSeckillCmd whose parameters come from getParams. The command's callback passes either the
 * failure message and code or the response body to the inherited mListener. Each call creates and
 * executes a new command.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsSeckillCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsSeckillRequest extends BaseHttpRequest<GoodsSeckillBean> {

    Context context;

    public GoodsSeckillRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(String promotionId, String productId) {
        RequestParams params = new RequestParams();
        // Both ids are put without checks, null included. getParams takes promotionId first but
        // writes productId first, so callers must keep the argument order straight.
        params.putParams("productId", productId);
        params.putParams("promotionId", promotionId);
        return params;
    }

    private HttpCommand newHttpCompand(String promotionId, String productId) {

        HttpCommand command = new GoodsSeckillCmd(context, getParams(promotionId, productId));
        command.setCallback(new NewBaseCallback<GoodsSeckillBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // The listener is checked when the callback runs. Without one, the outcome is
                // discarded.
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GoodsSeckillBean> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestGoodsSecKillInfo(String promotionId, String productId) {
        newHttpCompand(promotionId, productId).execute();
    }
}
