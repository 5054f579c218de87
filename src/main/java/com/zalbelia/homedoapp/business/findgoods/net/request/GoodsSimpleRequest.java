/*
 * Fetches a SImpleDetailBean for a product, optionally narrowed by activity and sku. getParams
 * drops blank optional ids so they are not sent at all. newHttpCompand wraps the parameters in a
 * GoodsSimpleCmd with a callback that forwards to the inherited mListener, and requestSimpleInfo
 * executes it.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsSimpleCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsSimpleRequest extends BaseHttpRequest<SImpleDetailBean> {

    Context context;

    public GoodsSimpleRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String id, String zalbeLiaActivityId, String skuId) {
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty treats null and "" the same way, so activityId is left out in both
        // cases. For example, ("p1", "", null) sends only spuId=p1.
        if (!TextUtils.isEmpty(zalbeLiaActivityId)) {
            params.putParams("activityId", zalbeLiaActivityId);
        }
        params.putParams("spuId", id);
        // An empty sku is left out here. GoodsSalePropertyRequest, by contrast, still sends an
        // empty but non-null sku.
        if (null != skuId && !TextUtils.isEmpty(skuId)) {
            params.putParams("skuId", skuId);
        }
        return params;
    }

    private HttpCommand newHttpCompand(String id, String zalbeLiaActivityId, String skuId) {
        HttpCommand command = new GoodsSimpleCmd(context, getParams(id, zalbeLiaActivityId, skuId));
        command.setCallback(new NewBaseCallback<SImpleDetailBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // The failure message and code pass straight through. The listener is looked up
                // only when the response arrives.
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SImpleDetailBean> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestSimpleInfo(String id, String zalbeLiaActivityId, String skuId) {
        newHttpCompand(id, zalbeLiaActivityId, skuId).execute();
    }
}
