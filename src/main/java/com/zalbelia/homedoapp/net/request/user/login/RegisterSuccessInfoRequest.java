/*
 * Fetches a RegisterInfoResult for one user through RegisterSuccessInfoCmd. getRegisterInfo builds
 * a command from the given userId and executes it; the callback forwards the raw body or the
 * failure message and code to the listener when one is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.RegisterInfoResult;
import com.zalbelia.homedoapp.net.http.user.login.RegisterSuccessInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class RegisterSuccessInfoRequest extends BaseHttpRequest<RegisterInfoResult> {

    private Context context;
    public RegisterSuccessInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * userId is added with putParams, not the putJson used for the JSON bodies in the other
     * requests here; a null userId is passed to it unchecked.
     */
    private RequestParams getParams(String userId) {
        RequestParams request = new RequestParams();
        request.putParams("userId", userId);
        return request;
    }

    private HttpCommand newHttpCommand(String userId) {
        RequestParams request = getParams(userId);
        HttpCommand cmd = new RegisterSuccessInfoCmd(context, request);
        cmd.setCallback(new NewBaseCallback<RegisterInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<RegisterInfoResult> response) {
                if (null != mListener) {
                    // The body is passed on without a null check.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void getRegisterInfo(String userId) {
        newHttpCommand(userId).execute();
    }
}
