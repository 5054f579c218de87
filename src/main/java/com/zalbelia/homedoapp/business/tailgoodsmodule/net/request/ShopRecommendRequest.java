/*
 * Sends one recommendation query whose only body field is the recommend option, and hands the
 * parsed HomeDiscountResult to the listener inherited from BaseHttpRequest. Each call to request
 * builds a new ShopRecommendCmd through getHttpCommand, which joins the stored context, the
 * parameters from getParams and a forwarding callback, and then executes it. The callback passes
 * both failures and successes to mListener, and drops them when no listener is set.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeDiscountResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.ShopRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ShopRecommendRequest extends BaseHttpRequest<HomeDiscountResult> {
    /**
     * Context given to every command this object creates; it is kept for as long as the request
     * object lives.
     */
    private Context context;

    public ShopRecommendRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int recommendOption) {
        RequestParams params = getParams(recommendOption);
        HttpCommand homeShopRecommendCmd = new ShopRecommendCmd(context, params);
        // The callback reads mListener when the response arrives, not when the command is built,
        // so a listener set after request() has been called still receives the result.
        homeShopRecommendCmd.setCallback(new NewBaseCallback<HomeDiscountResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HomeDiscountResult> response) {
                if (mListener != null) {
                    // The body goes to the listener without a null check, so the listener must
                    // cope with whatever Retrofit's body() returns, including null.
                    HomeDiscountResult resp = response.body();
                    mListener.onSuccess(resp);
                }
            }
        });
        return homeShopRecommendCmd;
    }

    private RequestParams getParams(int recommendOption) {
        RequestParams params = new RequestParams();
        // For example, request(2) sends a body with recommendOption set to 2; the value is not
        // range-checked here.
        params.putJson("recommendOption",recommendOption);
        return params;
    }

    /**
     * 推荐
     */
    public void request(int recommendOption) {
        HttpCommand homeShopRecommendCmd = getHttpCommand(recommendOption);
        homeShopRecommendCmd.execute();
    }

}
