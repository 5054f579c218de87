/*
 * Requests expand info for an SPU, optionally narrowed to one SKU, and passes the ExpandBean body
 * to the inherited listener. requestExpandInfo has newHttpCompand build the params, wrap them in a
 * GoodsExpandCmd with a callback, and return it for execution.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsExpandCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsExpandRequest extends BaseHttpRequest<ExpandBean> {

    /**
     * Package-private, unlike the private context fields of the other request classes. It is set
     * once in the constructor.
     */
    Context context;

    public GoodsExpandRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String spuId, String skuId) {
        RequestParams params = new RequestParams();
        params.putParams("spuId", spuId);
        // Only a null skuId leaves the key out. An empty string is still sent as "skuId" with an
        // empty value.
        if (null != skuId)
            params.putParams("skuId", skuId);
        return params;
    }

    private HttpCommand newHttpCompand(String spuId, String skuId) {
        HttpCommand expandCmd = new GoodsExpandCmd(context, getParams(spuId, skuId));
        expandCmd.setCallback(new NewBaseCallback<ExpandBean>() {
            @Override
            public void onSuccess(Response<ExpandBean> response) {
                if (null != mListener) {
                    // The body is forwarded unchanged. When no listener is set, the response is
                    // ignored.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorStr, int ret) {
                if (null != mListener) {
                    // The error string and code pass through as received.
                    mListener.onFailed(errorStr, ret);
                }
            }
        });
        return expandCmd;
    }

    public void requestExpandInfo(String spuId, String skuId) {
        HttpCommand expandCmd = newHttpCompand(spuId, skuId);
        expandCmd.execute();
    }

}
