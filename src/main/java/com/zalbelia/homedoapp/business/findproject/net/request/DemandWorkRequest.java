/*
 * Sends one demand id through DemandWorkCmd. It relays the StringResult body, or the failure
 * message and code, to the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.DemandWorkCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class DemandWorkRequest extends BaseHttpRequest<StringResult>{
    private Context context;

    public DemandWorkRequest(Context context){
        this.context = context;
    }

    /**
     * The id goes in with putParams under demandId, rather than as a putJson body field as in
     * DemandRequest.
     */
    private RequestParams getParams(long id) {
        RequestParams params = new RequestParams();
        params.putParams("demandId",id);
        return params;
    }

    /**
     * Each call builds a new command and callback, so repeated request() calls do not share a
     * command.
     */
    private HttpCommand newHttpCommand(long id) {
        HttpCommand requestCmd = new DemandWorkCmd(context, getParams(id));
        NewBaseCallback<StringResult> callback = new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                // Without a listener, the result is discarded.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(message, errorCode);
                }
            }
        };
        requestCmd.setCallback(callback);
        return requestCmd;
    }

    /**
     * Builds and executes in one step; no command is kept for a later retry.
     */
    public void request(long id){
        newHttpCommand(id).execute();
    }
}
