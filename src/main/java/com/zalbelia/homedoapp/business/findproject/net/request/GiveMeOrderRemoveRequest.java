/*
 * Sends a remove request for one order work task through GiveMeOrderRemoveCmd and reports the
 * StringResult to the listener inherited from BaseHttpRequest. request(orderWorkTaskId) puts the
 * id into the parameters, creates a new command with a callback that forwards failure or success,
 * and executes it. Nothing is stored between calls.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.GiveMeOrderRemoveCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GiveMeOrderRemoveRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public GiveMeOrderRemoveRequest(Context context) {
        this.context = context;
    }

    /**
     * The id is sent as a long under "orderWorkTaskId".
     */
    private RequestParams getParams(long orderWorkTaskId) {
        RequestParams params = new RequestParams();
        params.putParams("orderWorkTaskId", orderWorkTaskId);
        return params;
    }

    private HttpCommand newHttpCommand(long orderWorkTaskId) {
        HttpCommand httpCommand = new GiveMeOrderRemoveCmd(context, getParams(orderWorkTaskId));
        // Errors pass on unchanged with their message and code; with no listener, nothing is
        // reported.
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }

            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The listener receives only the StringResult body.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void request(long orderWorkTaskId) {
        HttpCommand httpCommand = newHttpCommand(orderWorkTaskId);
        httpCommand.execute();
    }
}
