/*
 * Sends an old password and a new password through ModifyPwdCmd and reports the result to the
 * listener as a string. requestModifyPwd builds the command through newHttpCommand, which calls
 * getParams and sets the callback, and then executes it. Failures are forwarded with their text
 * and code unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ModifyPwdResult;
import com.zalbelia.homedoapp.net.http.member.ModifyPwdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ModifyPwdRequest extends BaseHttpRequest<String> {
    private Context context;

    public ModifyPwdRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(String oldPwd, String newPwd) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("oldPassword", oldPwd);
        // The key is written newPassWord, with a capital W, next to oldPassword in lowercase.
        // These spellings are exactly what is sent.
        requestParams.putJson("newPassWord", newPwd);
        // The same newPwd fills both the new and the confirm fields, so any check that the user
        // typed the new password twice must happen before this call.
        requestParams.putJson("confirmPassWord", newPwd);
        return requestParams;
    }


    private HttpCommand newHttpCommand(String oldPwd, String newPwd) {
        RequestParams requestParams = getParams(oldPwd, newPwd);
        ModifyPwdCmd modifyPwdCmd = new ModifyPwdCmd(context, requestParams);
        modifyPwdCmd.setCallback(new NewBaseCallback<ModifyPwdResult>() {

            @Override
            public void onFailed(String errorInfo, int code) {
                if (null != mListener) {
                    mListener.onFailed(errorInfo, code);
                }
            }

            @Override
            public void onSuccess(Response<ModifyPwdResult> result) {
                if (null != mListener) {
                    // Any data value is turned into a string, and null becomes "null".
                    mListener.onSuccess(result.body().getData() + "");
                }
            }
        });

        return modifyPwdCmd;
    }

    public void requestModifyPwd(String oldPwd, String newPwd) {
        HttpCommand modifyPwd = newHttpCommand(oldPwd, newPwd);
        modifyPwd.execute();
    }
}
