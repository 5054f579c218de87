/*
 * Requests a ServiceSystemResult from the server through ServiceSystemCmd with no parameters and
 * forwards the outcome to the listener inherited from BaseHttpRequest. request creates a new
 * command each time, so calling it twice sends two independent requests.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.ServiceSystemResult;
import com.zalbelia.homedoapp.business.findproject.net.http.ServiceSystemCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ServiceSystemRequest extends BaseHttpRequest<ServiceSystemResult> {
    private Context context;

    public ServiceSystemRequest(Context context) {
        this.context = context;
    }

    /**
     * An empty RequestParams is handed to the command, since this call takes no input from the
     * caller.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new ServiceSystemCmd(context, getParams());
        // Failures pass the message and type through unchanged. Successes pass only the body, not
        // the Retrofit Response.
        httpCommand.setCallback(new NewBaseCallback<ServiceSystemResult>() {
            @Override
            public void onFailed(String s, int type) {
                if (mListener != null) {
                    mListener.onFailed(s, type);
                }
            }

            @Override
            public void onSuccess(Response<ServiceSystemResult> obj) {
                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return httpCommand;
    }


    public void request() {
        newHttpCommand().execute();
    }
}
