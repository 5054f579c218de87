/*
 * Sends a search keyword to the server through ShopAdCmd and forwards the ShopAdResult or failure
 * to the listener inherited from BaseHttpRequest. The keyword travels through an instance field:
 * request stores it first, and getParams reads it while the command is being built.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findproject.bean.ShopAdResult;
import com.zalbelia.homedoapp.business.findproject.net.http.ShopAdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ShopAdRequest extends BaseHttpRequest<ShopAdResult> {
    private Context context;

    public ShopAdRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty covers both null and "", so a null keyword is sent as an empty string
        // rather than left out.
        params.putParams("keyword", TextUtils.isEmpty(keyword) ? "" : keyword);
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new ShopAdCmd(context, getParams());
        httpCommand.setCallback(new NewBaseCallback<ShopAdResult>() {
            @Override
            public void onFailed(String s, int type) {
                if (mListener != null) {
                    mListener.onFailed(s, type);
                }
            }

            @Override
            public void onSuccess(Response<ShopAdResult> obj) {
                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * This field is overwritten on every call to request and read only by getParams, so it must be
     * set before newHttpCommand runs.
     */
    private String keyword;

    public void request(String keyword) {
        this.keyword = keyword;
        newHttpCommand().execute();
    }
}
