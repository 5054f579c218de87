/*
 * Fetches a GetMissionResult without any parameters and hands it to the listener inherited from
 * BaseHttpRequest. request() gets a new GetMissionCmd from newHttpCommand(), which attaches a
 * callback forwarding failure or success, and then executes it. Nothing is cached between calls.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.GetMissionResult;
import com.zalbelia.homedoapp.business.findproject.net.http.GetMissionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetMissionRequest extends BaseHttpRequest<GetMissionResult>{

    private Context context;

    public GetMissionRequest(Context context) {
        this.context = context;
    }

    /**
     * The parameter set is empty; the command carries no values.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new GetMissionCmd(context, getParams());
        // The callback only forwards results; a missing listener means the result is discarded.
        httpCommand.setCallback(new NewBaseCallback<GetMissionResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetMissionResult> response) {
                if (mListener != null) {
                    // The listener receives the parsed body, not the Retrofit Response.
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
