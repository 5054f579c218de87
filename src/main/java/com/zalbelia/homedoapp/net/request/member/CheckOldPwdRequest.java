/*
 * Sends the entered old password to the server for verification and passes the resulting
 * NewBaseHttpResult to the inherited listener. checkOldPwdExcute builds a CheckOldPwdCmd with the
 * password as its only parameter and executes it. On success the body is forwarded; on failure the
 * message and code are forwarded, each only when a listener is set.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.CheckOldPwdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * @describe 验证原密码请求类
 */
public class CheckOldPwdRequest extends BaseHttpRequest<NewBaseHttpResult> {

    /*------------------------- variable definitions ---------------------*/
    private  Context context;

    /**
     * 描述：验证原密码信息接口的构造方法
     */
    public CheckOldPwdRequest(Context context) {
        this.context=context;
    }

        /*----------------------------- http request --------------------------------------*/

    private RequestParams getParams(String oldPassWord) {
        RequestParams requestParams = new RequestParams();
        // The password is put exactly as given, with no trimming and no empty check here.
        requestParams.putParams("oldPassWord", oldPassWord);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String oldPassWord) {
        RequestParams params = getParams(oldPassWord);
        // The command takes its parameters at construction, so they must be built before this
        // line.
        HttpCommand httpCommand = new CheckOldPwdCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                // The listener is read when the callback runs rather than when the command was
                // built.
                IRequestListener<NewBaseHttpResult> listener = CheckOldPwdRequest.this.mListener;
                if (listener != null) {
                    // The body is forwarded without inspection, so the listener must read the
                    // result from it itself.
                    listener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener<NewBaseHttpResult> listener = CheckOldPwdRequest.this.mListener;
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }





    /**
     * 描述：验证原密码
     */
    public void checkOldPwdExcute(String oldPassWord) {
        // A new command is built per call, so each check is an independent request.
        HttpCommand httpCommand=newHttpCommand(oldPassWord);
        httpCommand.execute();
    }


}
