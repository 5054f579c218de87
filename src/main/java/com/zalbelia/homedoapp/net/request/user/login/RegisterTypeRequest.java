/*
 * Fetches a CompanyTypeResult through RegisterTypeCmd with no parameters; OtherTypeRequest gets
 * the same result type from OtherTypeCmd. getRegisterType builds and executes a new command per
 * call; the callback forwards the raw body or the failure message and code to the listener when
 * one is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.net.http.user.login.RegisterTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class RegisterTypeRequest extends BaseHttpRequest<CompanyTypeResult>{

    private Context context;
    public RegisterTypeRequest(Context context) {
        this.context = context;
    }

    /**
     * The command needs no input, so the parameters stay empty.
     */
    private RequestParams getParams() {
        RequestParams request = new RequestParams();
        return request;
    }

    private HttpCommand newHttpCommand() {
        RequestParams request = getParams();
        HttpCommand cmd = new RegisterTypeCmd(context, request);
        cmd.setCallback(new NewBaseCallback<CompanyTypeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CompanyTypeResult> response) {
                if (null != mListener) {
                    // The body may be null and is passed on unchecked.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void getRegisterType() {
        newHttpCommand().execute();
    }
}
