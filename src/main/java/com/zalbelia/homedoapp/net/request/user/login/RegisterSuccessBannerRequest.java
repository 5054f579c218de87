/*
 * Fetches a ReisterSuccessfulBanner through RegisterSuccessBannerCmd with no parameters.
 * getRegisterInfo builds and executes a new command per call. The callback passes the raw response
 * body (possibly null), or the failure message and code, to the listener, and drops the result
 * when no listener is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.ReisterSuccessfulBanner;
import com.zalbelia.homedoapp.net.http.user.login.RegisterSuccessBannerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class RegisterSuccessBannerRequest extends BaseHttpRequest<ReisterSuccessfulBanner> {

    private Context context;
    public RegisterSuccessBannerRequest(Context context) {
        this.context = context;
    }

    /**
     * Empty parameters, since the command takes no input.
     */
    private RequestParams getParams() {
        RequestParams request = new RequestParams();
        return request;
    }

    private HttpCommand newHttpCommand() {
        RequestParams request = getParams();
        HttpCommand cmd = new RegisterSuccessBannerCmd(context, request);
        cmd.setCallback(new NewBaseCallback<ReisterSuccessfulBanner>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ReisterSuccessfulBanner> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Same method name as in RegisterSuccessInfoRequest, but this one takes no user id.
     */
    public void getRegisterInfo() {
        newHttpCommand().execute();
    }
}
