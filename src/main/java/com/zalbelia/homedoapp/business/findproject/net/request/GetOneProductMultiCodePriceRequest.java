/*
 * Requests a MorePriceAsyncBean for a single product id through GetOneProductMultiCodePriceCmd and
 * reports the result to the listener inherited from BaseHttpRequest. requestMorePrice(pid) turns
 * the id into parameters, wraps them in a new command whose callback forwards failure or success,
 * and executes it. Nothing is kept between calls.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.business.findproject.net.http.GetOneProductMultiCodePriceCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetOneProductMultiCodePriceRequest extends BaseHttpRequest<MorePriceAsyncBean> {

    private Context context;

    public GetOneProductMultiCodePriceRequest(Context context) {
        this.context = context;
    }

    /**
     * The only key is "pid", which holds the long as passed in.
     */
    private RequestParams getParams(long pid) {
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        return params;
    }

    private HttpCommand newHttpCommand(long pid) {
        HttpCommand httpCommand = new GetOneProductMultiCodePriceCmd(context, getParams(pid));
        // If mListener has not been set, the result of the call is lost without any error.
        httpCommand.setCallback(new NewBaseCallback<MorePriceAsyncBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MorePriceAsyncBean> response) {
                if (mListener != null) {
                    // Only the deserialized body is handed on.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestMorePrice(long pid) {
        HttpCommand httpCommand = newHttpCommand(pid);
        httpCommand.execute();
    }


}
