/*
 * Requests a store recommendation list without parameters and delivers the resulting
 * HomeShopResult to the listener inherited from BaseHttpRequest. request asks getHttpCommand for a
 * new StoreRecommendCmd, which carries the stored context, empty parameters and a callback, and
 * executes it. The callback only forwards: failure message and code, or the response body, go to
 * mListener if one is set.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeShopResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.StoreRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class StoreRecommendRequest extends BaseHttpRequest<HomeShopResult> {
    /**
     * Context used to construct each StoreRecommendCmd.
     */
    private Context context;

    public StoreRecommendRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand storeRecommendCmd = new StoreRecommendCmd(context, params);
        // A new callback is made on every request, so overlapping calls each report to the same
        // mListener.
        storeRecommendCmd.setCallback(new NewBaseCallback<HomeShopResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HomeShopResult> response) {
                if (mListener != null) {
                    // body() is forwarded as is, so a null body reaches the listener as null.
                    HomeShopResult resp = response.body();
                    mListener.onSuccess(resp);
                }
            }
        });
        return storeRecommendCmd;
    }

    private RequestParams getParams() {
        // The command is sent with no body fields from this class.
        return new RequestParams();
    }

    /**
     * 推荐
     */
    public void request() {
        HttpCommand storeRecommendCmd = getHttpCommand();
        storeRecommendCmd.execute();
    }

}
