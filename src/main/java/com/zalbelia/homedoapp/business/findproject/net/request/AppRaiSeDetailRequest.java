/*
 * Fetches the detail result for one order, identified by a numeric wyOrderId. request builds the
 * parameters, wraps them in an AppRaiSeDetailCmd with a callback, and executes the command. The
 * callback hands the unwrapped body, or the failure message and code, to the listener inherited
 * from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.AppRaiSeDetailResult;
import com.zalbelia.homedoapp.business.findproject.net.http.AppRaiSeDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AppRaiSeDetailRequest extends BaseHttpRequest<AppRaiSeDetailResult> {
    private Context context;

    public AppRaiSeDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * A new command and callback are built on every call, so one instance can send several
     * requests. Each reports to whatever listener is set when its own response arrives.
     */
    private HttpCommand getHttpCommand(long wyOrderId) {
        RequestParams params = getParams(wyOrderId);
        HttpCommand httpCommand = new AppRaiSeDetailCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<AppRaiSeDetailResult>() {
            @Override
            public void onSuccess(Response<AppRaiSeDetailResult> body) {
                if (mListener != null) {
                    // Only the parsed body is forwarded, so the listener never sees the Retrofit
                    // Response wrapper with its status and headers.
                    mListener.onSuccess(body.body());
                }
            }

            @Override
            public void onFailed(String msg, int retCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, retCode);
                }
            }
        });
        return httpCommand;
    }


    private RequestParams getParams(long wyOrderId) {
        RequestParams params = new RequestParams();
        params.putParams("wyOrderId", wyOrderId);
        return params;
    }


    public void request(long wyOrderId) {
        HttpCommand httpCommand = getHttpCommand(wyOrderId);
        httpCommand.execute();
    }
}
