/*
 * Fetches a SalePropertyBean for a product by building a GoodsSalePropertyCmd from the spu,
 * activity and optional sku ids, executing it, and passing the outcome to the mListener inherited
 * from BaseHttpRequest. requestSaleInfo calls newHttpCompand, which calls getParams, so each call
 * creates a new command with its own callback. Several calls therefore run independently but all
 * report to the same listener.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsSalePropertyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsSalePropertyRequest extends BaseHttpRequest<SalePropertyBean> {

    Context context;

    public GoodsSalePropertyRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String id, String zalbeLiaActivityId, String skuId) {
        RequestParams params = new RequestParams();
        params.putParams("activityId", zalbeLiaActivityId);
        params.putParams("spuId", id);
        // Only null leaves the sku out, so an empty string is still sent as skuId. activityId and
        // spuId are put even when they are null.
        if (null != skuId) {
            params.putParams("skuId", skuId);
        }
        return params;
    }

    private HttpCommand newHttpCompand(String id, String zalbeLiaActivityId, String skuId) {
        HttpCommand command = new GoodsSalePropertyCmd(context, getParams(id, zalbeLiaActivityId, skuId));
        command.setCallback(new NewBaseCallback<SalePropertyBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // mListener is read when the callback fires, not when the command is built, so a
                // listener set after requestSaleInfo still receives the result if it is set before
                // the response arrives. If no listener is set, the result is dropped.
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SalePropertyBean> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestSaleInfo(String id, String zalbeLiaActivityId, String skuId) {
        newHttpCompand(id, zalbeLiaActivityId, skuId).execute();
    }
}
