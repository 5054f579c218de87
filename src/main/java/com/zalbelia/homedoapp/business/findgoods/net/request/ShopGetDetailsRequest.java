/*
 * Fetches a ShopGetDetailsResult for one product code. requestShopDetails builds a one-key JSON
 * body from the code and wraps it in a ShopGetDetailsCmd. Its callback forwards the result body,
 * or the error, to the inherited listener. The command is then executed. Each call creates and
 * runs its own command.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopGetDetailsResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.ShopGetDetailsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ShopGetDetailsRequest extends BaseHttpRequest<ShopGetDetailsResult> {

    private Context context;

    public ShopGetDetailsRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String productCode) {
        RequestParams params = new RequestParams();
        // The lookup key is the product code, not a shop id. It is passed without a null or empty
        // check.
        params.putJson("productCode", productCode);
        return params;
    }

    private HttpCommand newHttpCommand(String productCode) {
        HttpCommand httpCommand = new ShopGetDetailsCmd(context, getParams(productCode));
        httpCommand.setCallback(new NewBaseCallback<ShopGetDetailsResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no listener set, the failure is dropped.
                if (null != mListener)
                    mListener.onFailed(errorMsg,errorCode);
            }

            @Override
            public void onSuccess(Response<ShopGetDetailsResult> response) {
                // Only response.body() reaches the listener, and it is passed on without any null
                // check.
                if (null != mListener)
                    mListener.onSuccess(response.body());
            }

        });
        return httpCommand;
    }

    public void requestShopDetails(String productCode) {
        HttpCommand httpCommand = newHttpCommand(productCode);
        httpCommand.execute();
    }
}
