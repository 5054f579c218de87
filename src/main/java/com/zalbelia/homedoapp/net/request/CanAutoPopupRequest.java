/*
 * Asks whether a popup may be shown automatically. requestCanAutoPopup puts the start time into
 * params, runs a CanAutoPopupCmd, and hands the StringResult body or the error message and code to
 * mListener when one is set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.net.CanAutoPopupCmd;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class CanAutoPopupRequest extends BaseHttpRequest<StringResult> {

    private Context mContext;

    public CanAutoPopupRequest(Context context){
        this.mContext = context;
    }

    /**
     * startTime is a long added with putParams. Nothing here checks its unit or range, so a value
     * such as 0 is passed through unchanged.
     */
    private RequestParams getParams(long startTime) {
        RequestParams params = new RequestParams();
        params.putParams("startTime", startTime);
        return params;
    }

    private HttpCommand newCommand(long startTime) {
        HttpCommand command = new CanAutoPopupCmd(mContext, getParams(startTime));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if(null != mListener){
                    mListener.onFailed(errorMsg, code);
                }
            }

            // Passes the StringResult body straight to the listener; deciding whether a popup is
            // allowed is left to the listener.
            @Override
            public void onSuccess(Response<StringResult> response) {
                if(null != mListener){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Builds and executes a new command on each call, so every start time gets its own request and
     * callback.
     */
    public void requestCanAutoPopup(long startTime) {
        newCommand(startTime).execute();
    }
}
