/*
 * Submits an email address and its code to an ActivateEmailCmd and tells the listener whether it
 * worked. requestActivateEmail first stores email and code in fields, then newHttpCommand builds
 * the command, whose getParams reads those fields. On success the listener receives null, because
 * the CommonStringResult body is not passed on.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.user.login.ActivateEmailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 邮箱激活
 */
public class ActivateEmailRequest extends BaseHttpRequest<String> {


    private Context context;
    /**
     * Set by requestActivateEmail just before the command is built. getParams reads these fields,
     * so they must be assigned first, and a later call overwrites both.
     */
    private String email;
    private String code;

    public ActivateEmailRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putParams("email", email);
        params.putParams("code", code);
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new ActivateEmailCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String error, int state) {
                // Read once into a local, so that the check and the call see the same listener.
                IRequestListener<String> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                IRequestListener<String> listener = mListener;
                if (listener != null) {
                    // Only the fact of success is reported, so the listener gets null.
                    listener.onSuccess(null);
                }
            }
        });
        return cmd;
    }

    public void requestActivateEmail(String email, String code) {
        // Order matters: these assignments must come before newHttpCommand, which reads them
        // through getParams.
        this.email = email;
        this.code = code;
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
