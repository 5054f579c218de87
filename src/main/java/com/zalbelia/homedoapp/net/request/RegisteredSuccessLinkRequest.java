/*
 * Fetches a RegisteredSuccessResult with no request fields and hands the response body, or the
 * failure message and code, to the inherited listener. Each call to requestRegisteredSuccessData
 * builds and executes a new RegisteredSuccessCmd. The listener must be set beforehand to receive
 * the outcome; with no listener, both outcomes are dropped.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.RegisteredSuccessResult;
import com.zalbelia.homedoapp.net.http.RegisteredSuccessCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class RegisteredSuccessLinkRequest extends BaseHttpRequest<RegisteredSuccessResult> {
    Context context;
    public RegisteredSuccessLinkRequest(Context context) {
        this.context = context;
    }

    private HttpCommand newHttpCommand() {
        // The command is built with an empty RequestParams, so nothing from the caller is sent.
        HttpCommand command = new RegisteredSuccessCmd(this.context, new RequestParams());
        command.setCallback(new NewBaseCallback<RegisteredSuccessResult>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<RegisteredSuccessResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestRegisteredSuccessData() {
        newHttpCommand().execute();
    }
}
