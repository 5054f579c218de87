/*
 * Sends a JSON string supplied by the caller to the same cache-key command as the per-field
 * variant, and passes the returned key to the listener. No bean is built here.
 * requestOrderCacheKey forwards data unchanged as the "value" entry, so the caller must supply the
 * complete serialised body.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.NewCachekeyResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetNewCacheKeyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 组合商品结算信息
 */

public class OrderNewCacheKeyWebRequest extends BaseHttpRequest<String> {
    private Context mContext;

    public OrderNewCacheKeyWebRequest(Context context) {
        this.mContext = context;
    }

    /**
     * The string is stored exactly as given, with no check, so whatever the caller passes,
     * including an empty string, becomes the "value" entry.
     */
    private RequestParams getParams(String data) {
        RequestParams params = new RequestParams();
        params.putJson("value", data);
        return params;
    }

    private HttpCommand newHttpCommand(String data) {
        HttpCommand cmd = new GetNewCacheKeyCmd(mContext, getParams(data));
        cmd.setCallback(new NewBaseCallback<NewCachekeyResult>() {
            @Override
            public void onSuccess(Response<NewCachekeyResult> response) {
                // Success is reported only when the response carries data, and then only the key
                // string is passed on.
                if (mListener != null && response.body().getData() != null) {
                    mListener.onSuccess(response.body().getData().getKey());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }
        });
        return cmd;
    }

    public void requestOrderCacheKey(String data) {
        newHttpCommand(data).execute();
    }
}
