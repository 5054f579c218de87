/*
 * Loads a page of GoodsSeckillSameSessionBean data for an activity and product pair. The public
 * method builds the parameters and wraps them in a GoodsSeckillSameSessionCmd. It then attaches a
 * callback that forwards to the inherited mListener and executes the command at once. Unlike the
 * seckill and sale-property requests, every value here goes in through putJson rather than
 * putParams.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillSameSessionBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsSeckillSameSessionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsSeckillSameSessionRequest extends BaseHttpRequest<GoodsSeckillSameSessionBean> {

    Context context;


    public GoodsSeckillSameSessionRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(String activityId, String productId, int page, int size) {
        RequestParams params = new RequestParams();
        params.putJson("activityId", activityId);
        params.putJson("productId", productId);
        // page and size are passed on as given with no range check. A zero or negative value from
        // the caller reaches the command unchanged.
        params.putJson("page", page);
        params.putJson("size", size);
        return params;
    }

    private HttpCommand newHttpCompand(String activityId, String productId, int page, int size) {
        HttpCommand command = new GoodsSeckillSameSessionCmd(context, getParams(activityId, productId, page, size));
        command.setCallback(new NewBaseCallback<GoodsSeckillSameSessionBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GoodsSeckillSameSessionBean> response) {
                // The listener gets the body object rather than the Response wrapper, so the HTTP
                // status and headers stay inside this callback.
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestGoodsSecKillSameSessionInfo(String activityId, String productId, int page, int size) {
        newHttpCompand(activityId, productId, page, size).execute();
    }
}
