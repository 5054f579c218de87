/*
 * Loads banner data of a given type and passes the TailGoodsBanner result to the listener
 * inherited from BaseHttpRequest. request(type) gives the type to getHttpCommand, which puts it
 * into the parameters through getParams, wraps the parameters in a TailGoodsBannerCmd with a
 * forwarding callback, and executes the command. No state other than the context is kept between
 * calls.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsBanner;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.TailGoodsBannerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class TailGoodsBannerRequest extends BaseHttpRequest<TailGoodsBanner> {
    private Context context;

    public TailGoodsBannerRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int type) {
        RequestParams params = getParams(type);
        HttpCommand tailGoodsBannerCmd = new TailGoodsBannerCmd(context, params);
        // The callback checks mListener at response time; with no listener set, both outcomes are
        // discarded.
        tailGoodsBannerCmd.setCallback(new NewBaseCallback<TailGoodsBanner>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<TailGoodsBanner> response) {
                if (mListener != null) {
                    TailGoodsBanner resp = response.body();
                    // The listener receives the raw body, which is not checked for null.
                    mListener.onSuccess(resp);
                }
            }
        });
        return tailGoodsBannerCmd;
    }

    private RequestParams getParams(int type) {
        RequestParams params = new RequestParams();
        // The type is the only body field; for example, request(1) sends type 1, and no check
        // limits which values are allowed.
        params.putJson("type",type);
        return params;
    }

    /**
     * 获取banner
     */
    public void request(int type) {
        // A fresh command is built and run on every call, so repeated calls send repeated
        // requests.
        HttpCommand tailGoodsBannerCmd = getHttpCommand(type);
        tailGoodsBannerCmd.execute();
    }

}
