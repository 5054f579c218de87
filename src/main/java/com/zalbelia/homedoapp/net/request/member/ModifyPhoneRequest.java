/*
 * Submits a new mobile number together with a verification code through ModifyPhoneCmd and reports
 * the result to the listener as a string. requestModifyPhone calls newHttpCommand, which builds
 * the parameters through getParams and attaches the callback, and then executes the command.
 * Failures are forwarded unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ModifyPhoneResult;
import com.zalbelia.homedoapp.net.http.member.ModifyPhoneCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ModifyPhoneRequest extends BaseHttpRequest<String> {
    private Context context;

    public ModifyPhoneRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(String phoneNum, String smsCode) {
        RequestParams requestParams = new RequestParams();
        // Both values are added with putJson rather than putParams, under the keys mobileNum and
        // vCode. The caller's smsCode is sent under vCode.
        requestParams.putJson("mobileNum", phoneNum);
        requestParams.putJson("vCode", smsCode);
        return requestParams;
    }


    private HttpCommand newHttpCommand(String phoneNum, String smsCode) {
        RequestParams requestParams = getParams(phoneNum, smsCode);
        ModifyPhoneCmd modifyPhoneCmd = new ModifyPhoneCmd(context, requestParams);
        modifyPhoneCmd.setCallback(new NewBaseCallback<ModifyPhoneResult>() {

            @Override
            public void onFailed(String errorInfo, int code) {
                if (null != mListener) {
                    mListener.onFailed(errorInfo, code);
                }
            }

            @Override
            public void onSuccess(Response<ModifyPhoneResult> result) {
                if (null != mListener) {
                    // Concatenating getData() with an empty string turns any data value into text.
                    // For example, a value of 1 arrives as "1", and a null value arrives as
                    // "null".
                    mListener.onSuccess(result.body().getData() + "");
                }
            }
        });

        return modifyPhoneCmd;
    }


    public void requestModifyPhone(String phoneNum, String smsCode) {
        HttpCommand modifyPhone = newHttpCommand(phoneNum, smsCode);
        modifyPhone.execute();
    }
}
