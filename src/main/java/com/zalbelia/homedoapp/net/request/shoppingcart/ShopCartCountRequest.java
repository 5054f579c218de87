/*
 * Fetches the cart count through a ShopCartCountCmd with no parameters and hands the body or error
 * to the inherited listener. ShopCartAddRequest chains this request after a successful add.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartCountBean;
import com.zalbelia.homedoapp.net.http.shoppingcart.ShopCartCountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ShopCartCountRequest extends BaseHttpRequest<ShopCartCountBean> {
    private Context mContext;

    public ShopCartCountRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams() {
        return new RequestParams();
    }

    private HttpCommand newCommand() {
        HttpCommand httpCommand = new ShopCartCountCmd(mContext, getParams());
        httpCommand.setCallback(new NewBaseCallback<ShopCartCountBean>() {
            @Override
            public void onSuccess(Response<ShopCartCountBean> response) {
                // The result goes only to the listener; this class stores nothing, so a caller
                // that wants the count kept must save it, as ShopCartAddRequest does.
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

    /**
     * Builds a new command per call, so one instance can be asked again for a fresh count.
     */
    public void request() {
        newCommand().execute();
    }
}
