/*
 * Loads the detail of one check log, keyed by the string wyOrderWorkId. request packs the id into
 * parameters, builds a CheckLogDetailCmd with a callback, and executes it. Results and failures go
 * to the listener inherited from BaseHttpRequest, and each call builds and executes a new command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.CheckLogDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.http.CheckLogDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class CheckLogDetailRequest extends BaseHttpRequest<CheckLogDetailBean> {

    private Context context;

    public CheckLogDetailRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String wyOrderWorkId) {
        RequestParams params = new RequestParams();
        // The id is sent as given, as a String; a null or empty id is not checked here.
        params.putParams("wyOrderWorkId", wyOrderWorkId);

        return params;
    }


    private HttpCommand newHttpCommand(String wyOrderWorkId) {
        CheckLogDetailCmd checkLogDetailCmd = new CheckLogDetailCmd(context, getParams(wyOrderWorkId));
        checkLogDetailCmd.setCallback(new NewBaseCallback<CheckLogDetailBean>() {
            @Override
            public void onSuccess(Response<CheckLogDetailBean> response) {
                if (mListener != null) {
                    // Only response.body() is forwarded, so the listener never sees the HTTP
                    // status or headers.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int retCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, retCode);
                }
            }
        });

        return checkLogDetailCmd;
    }


    public void request(String wyOrderWorkId) {
        HttpCommand httpCommand = newHttpCommand(wyOrderWorkId);
        httpCommand.execute();
    }
}
