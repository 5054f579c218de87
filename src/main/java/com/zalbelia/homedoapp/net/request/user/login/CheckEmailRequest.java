/*
 * Checks whether an email address can be used. requestEmail stores the address and a second value
 * in fields. It then builds a CheckEmailCmd from a form holding only the "email" entry and
 * executes it. Failures reach mListener with their message and code. Success is reported as
 * onSuccess(null), so the listener learns the outcome from which method is called rather than from
 * a value.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.user.login.CheckEmailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

/**
 * 验证邮箱是否可用接口
 */
public class CheckEmailRequest extends BaseHttpRequest<String> {
    private Context context;

    /**
     * Set by requestEmail just before the params are built; getParams reads it from this field
     * rather than from an argument.
     */
    private String email;
    private String necaptchaValidate;

    public CheckEmailRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("email", email);
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new CheckEmailCmd(context, params);
        NewBaseCallback<CommonStringResult> baseCallback = new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                }
            }

            @Override
            public void onSuccess(retrofit2.Response<CommonStringResult> response) {
                if (null != mListener) {
                    // Nothing from the CommonStringResult body is passed on; a null payload
                    // signals success.
                    mListener.onSuccess(null);
                }
            }
        };
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }


    public void requestEmail(String email, String necaptchaValidate) {
        // Both fields must be assigned before newHttpCommand runs, because getParams takes no
        // argument and reads email from the field.
        this.email = email;
        this.necaptchaValidate = necaptchaValidate;
        HttpCommand httpCommand = newHttpCommand();
        httpCommand.execute();
    }
}
