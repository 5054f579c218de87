/*
 * Fetches a GetCompanyNameBean from the server without any request parameters and passes the
 * outcome to the listener inherited from BaseHttpRequest. Each request() call builds a new
 * GetCompanyNameCmd through newHttpCommand(), attaches a callback that forwards failure or
 * success, and executes it, so every call sends one separate request.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.GetCompanyNameBean;
import com.zalbelia.homedoapp.business.findproject.net.http.GetCompanyNameCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetCompanyNameRequest extends BaseHttpRequest<GetCompanyNameBean> {

    private Context context;

    public GetCompanyNameRequest(Context context) {
        this.context = context;
    }

    /**
     * The parameter set stays empty, so the command goes out with no values added.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new GetCompanyNameCmd(context, getParams());
        // The callback relays the command's result to mListener; when no listener has been set,
        // the result is dropped silently.
        httpCommand.setCallback(new NewBaseCallback<GetCompanyNameBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetCompanyNameBean> response) {
                if (mListener != null) {
                    // Only the parsed body goes to the listener; status and headers stay behind.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void request() {
        HttpCommand httpCommand = newHttpCommand();
        httpCommand.execute();
    }
}
