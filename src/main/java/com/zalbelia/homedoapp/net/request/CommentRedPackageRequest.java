/*
 * Fetches comment red-package data for a type. requestHome adds the type with putParams, runs a
 * CommentReadPackageCmd, and passes the response body or the error message and code to mListener
 * when one is set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommentRedPackageResult;
import com.zalbelia.homedoapp.net.http.CommentReadPackageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class CommentRedPackageRequest extends BaseHttpRequest<CommentRedPackageResult> {

    private Context context;

    public CommentRedPackageRequest(Context context) {
        this.context = context;
    }

    /**
     * type is a String added with putParams and is not checked here, so any value the caller gives
     * is used.
     */
    private RequestParams getParams(String type) {
        RequestParams params = new RequestParams();
        params.putParams("type", type);
        return params;
    }

    private HttpCommand newHttpCommand(String type) {
        HttpCommand command = new CommentReadPackageCmd(context, getParams(type));
        command.setCallback(new NewBaseCallback<CommentRedPackageResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if(null != mListener){
                    mListener.onFailed(errorMsg, code);
                }
            }

            // The listener receives the full CommentRedPackageResult body; nothing is pulled out
            // of it here.
            @Override
            public void onSuccess(Response<CommentRedPackageResult> response) {
                if(null != mListener){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Builds and executes a new command each time, so requests with different types do not share
     * callback state.
     */
    public void requestHome(String type) {
        newHttpCommand(type).execute();
    }
}
