/*
 * Checks an SMS code for a phone number and verification type through VerifyCodeCmd. The inherited
 * listener learns only whether the check passed. Each call to verityCodeRequest builds and
 * executes a new command.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.user.login.VerifyCodeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class VertifySmsCodeRequest extends BaseHttpRequest<Object> {

    private Context context;
    public VertifySmsCodeRequest(Context context) {
        this.context = context;
    }

    /**
     * The body has three keys: the phone as mobile, the SMS code as value and the type string as
     * type.
     */
    private RequestParams getParams(String phoneNum,String validateCode,String vertifyType,String smsCode){
        RequestParams params = new RequestParams();
        params.putJson("mobile", phoneNum);
        params.putJson("value", smsCode);
        params.putJson("type",vertifyType);
        return params;
    }

    private HttpCommand newHttpCommand(String phoneNum,String validateCode,String vertifyType,String smsCode){
        RequestParams params = getParams(phoneNum, validateCode, vertifyType, smsCode);
        HttpCommand command = new VerifyCodeCmd(context,params);
        command.setCallback(new NewBaseCallback<CommonStringResult>() {

            @Override
            public void onFailed(String msg, int code) {
                // The failure message and code are forwarded unchanged, and nothing happens when
                // no listener is set.
                if (mListener != null){
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                // The listener gets null, so the response content is discarded and only the choice
                // between onSuccess and onFailed carries meaning.
                if (mListener != null){
                    mListener.onSuccess(null);
                }
            }
        });
        return command;
    }

    public void verityCodeRequest(String phoneNum,String validateCode,String vertifyType,String smsCode){
        newHttpCommand(phoneNum,validateCode,vertifyType,smsCode).execute();
    }
}
