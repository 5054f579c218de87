/*
 * Fetches card-collect-finish data. requestHome executes a CardCollectFinishCmd built with empty
 * params, and forwards either the response body or the error message and code to mListener when
 * one is set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CardCollectFinishResult;
import com.zalbelia.homedoapp.net.http.CardCollectFinishCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class CardCollectFinishRequest extends BaseHttpRequest<CardCollectFinishResult> {

    private Context context;

    public CardCollectFinishRequest(Context context) {
        this.context = context;
    }

    /**
     * Returns params with nothing in them. The request carries no caller fields, but the command
     * still gets a RequestParams object.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new CardCollectFinishCmd(context, getParams());
        command.setCallback(new NewBaseCallback<CardCollectFinishResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if(null != mListener){
                    mListener.onFailed(errorMsg, code);
                }
            }

            // Passes the whole CardCollectFinishResult body to the listener; this class does not
            // unwrap it.
            @Override
            public void onSuccess(Response<CardCollectFinishResult> response) {
                if(null != mListener){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Takes no input, so repeated calls send the same request, each through a newly built command.
     */
    public void requestHome() {
        newHttpCommand().execute();
    }
}
