/*
 * Sends a shop's favorite flag together with its id and name. requestAttention calls
 * newHttpCompand, which puts the three values into a JSON body through getParams and builds a
 * ShopAttentionCmd. Its callback forwards the StringResult body, or the error, to the inherited
 * listener. The command is then executed. A fresh command is made per call, so repeated calls each
 * send their own request.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.ShopAttentionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ShopAttentionRequest extends BaseHttpRequest<StringResult> {
    Context context;

    public ShopAttentionRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(boolean isFavorite,long shopId,String shopName) {
        RequestParams param = new RequestParams();
        // The flag is sent whether it is true or false, so the same request shape carries either
        // state.
        param.putJson("isFavorite",isFavorite);
        param.putJson("shopId",shopId);
        // No null check is made on shopName before it is put.
        param.putJson("shopName",shopName);

        return param;
    }

    private HttpCommand newHttpCompand( final boolean isFavorite,final long shopId,final String shopName) {
        HttpCommand httpCommand = new ShopAttentionCmd(context, getParams(isFavorite,shopId,shopName));
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no listener set, the failure is dropped.
                if (mListener != null)
                    mListener.onFailed(errorMsg,errorCode);
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                // Only the StringResult body is passed on, so the listener does not see the HTTP
                // response itself.
                if (mListener != null)
                    mListener.onSuccess(response.body());

            }
        });
        return httpCommand;
    }

    public void requestAttention( boolean isFavorite,long shopId,String shopName) {

        HttpCommand httpCommand = newHttpCompand(isFavorite,shopId,shopName);
        httpCommand.execute();
    }
}
