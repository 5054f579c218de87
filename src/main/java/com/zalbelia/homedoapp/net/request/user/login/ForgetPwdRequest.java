/*
 * Resets a password using a phone number and an SMS verification code, and leaves the user logged
 * in afterwards. requestForgetPwd builds the JSON params and wraps them in a
 * ForgetUpdataPassWordCmd. It attaches the callback and then executes the command. On success the
 * string data in the response is saved as the login credential before the listener is notified.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.http.user.login.ForgetUpdataPassWordCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ForgetPwdRequest extends BaseHttpRequest<Object>{
    private Context mContext;
    public ForgetPwdRequest(Context context) {
        this.mContext = context;
    }

    /**
     * The three arguments go into the JSON body under the server's field names mobileNum, vCode
     * and password.
     */
    private RequestParams getForgetParams(String phoneNum, String verifyCode, String newPsd){

        RequestParams params=new RequestParams();
        params.putJson("mobileNum",phoneNum);
        params.putJson("vCode",verifyCode);
        params.putJson("password",newPsd);
        return params;
    }

    private HttpCommand newForgetCommand(String phoneNum, String verifyCode, String newPsd){

        RequestParams params = getForgetParams(phoneNum, verifyCode, newPsd);
        HttpCommand cmd=new ForgetUpdataPassWordCmd(mContext,params);
        cmd.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onSuccess(Response<CommonStringResult>response) {
                // This runs whether or not a listener is set, so a successful reset always stores
                // the returned data as the login status.
                ConfigManager.setLoginStatus(true,response.body().getData(),mContext);
                if (mListener!=null){
                    // The listener only gets a success signal. The stored credential is not passed
                    // on.
                    mListener.onSuccess(null);
                }
            }

            @Override
            public void onFailed(String errorMsg,int code) {
                if (mListener!=null){
                    mListener.onFailed(errorMsg,code);
                }
            }
        });
        return cmd;
    }


    /**
     * Each call builds a fresh command, so one request object can be reused for repeated attempts.
     */
    public void requestForgetPwd(String phoneNum, String verifyCode, String newPsd){
        HttpCommand cmd=newForgetCommand(phoneNum,verifyCode,newPsd);
        cmd.execute();
    }
}
