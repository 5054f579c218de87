/*
 * Fetches the shopping cart banner data through a ShopCartBannerCmd with an empty parameter set,
 * and relays the callback's body or error to the inherited listener. request builds a new command
 * each time, so repeated calls each send their own request.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.SlideOverBannerResult;
import com.zalbelia.homedoapp.net.http.shoppingcart.ShopCartBannerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ShopCartBannerRequest extends BaseHttpRequest<SlideOverBannerResult> {
    private Context mContext;

    public ShopCartBannerRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams() {
        return new RequestParams();
    }

    private HttpCommand newCommand() {
        HttpCommand httpCommand = new ShopCartBannerCmd(mContext, getParams());
        httpCommand.setCallback(new NewBaseCallback<SlideOverBannerResult>() {
            @Override
            public void onSuccess(Response<SlideOverBannerResult> response) {
                // The listener is read when the response arrives; if none is set, the result is
                // dropped. The body is passed through unchanged.
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return httpCommand;
    }

    public void request() {
        newCommand().execute();
    }
}
