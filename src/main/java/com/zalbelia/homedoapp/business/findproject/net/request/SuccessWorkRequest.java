/*
 * Sends one order id to the server through SuccessWorkCmd. The StringResult, or the failure
 * message and type, goes to the listener inherited from BaseHttpRequest. Each call to request
 * builds a new command from fresh params and executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.SuccessWorkCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SuccessWorkRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public SuccessWorkRequest(Context context) {
        this.context = context;
    }

    /**
     * The id is added with putParams under "orderId", and any long, including 0, is sent as given.
     */
    private RequestParams getParams(long orderId) {
        RequestParams params = new RequestParams();
        params.putParams("orderId", orderId);
        return params;
    }

    private HttpCommand newHttpCommand(long orderId) {
        HttpCommand httpCommand = new SuccessWorkCmd(context, getParams(orderId));
        // The callback checks mListener on each outcome, so results are dropped when no listener
        // is set.
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String s, int type) {
                if (mListener != null) {
                    mListener.onFailed(s, type);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> obj) {
                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return httpCommand;
    }


    public void request(long orderId) {
        newHttpCommand(orderId).execute();
    }
}
