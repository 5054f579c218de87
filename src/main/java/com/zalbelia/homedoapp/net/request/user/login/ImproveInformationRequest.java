/*
 * Submits an account name, a password and a referral value, then forwards the server's answer.
 * informationRequest maps its arguments to JSON fields and wraps them in an ImproveCmd, which it
 * executes at once. On success the listener receives the parsed NewRegisterResult. On failure it
 * receives the error message and code.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.NewRegisterResult;
import com.zalbelia.homedoapp.net.http.user.login.ImproveCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ImproveInformationRequest extends BaseHttpRequest<Object>{
    private Context context;
    public ImproveInformationRequest(Context context) {
        this.context = context;
    }

    /**
     * The server's field names differ from the parameter names. accout is sent as name, password
     * as newPassWord and recommend as referral.
     */
    private RequestParams getParams(String accout, String password, String recommend){

        RequestParams params=new RequestParams();
        params.putJson("name",accout);
        params.putJson("newPassWord",password);
        params.putJson("referral",recommend);
        return params;
    }




    private HttpCommand newHttpCommand(String accout, String password, String recommend){

        RequestParams params = getParams(accout, password, recommend);
        HttpCommand cmd=new ImproveCmd(context,params);
        // The body is parsed as NewRegisterResult, although the class's own type argument is
        // Object.
        cmd.setCallback(new NewBaseCallback<NewRegisterResult>() {
            @Override
            public void onSuccess(Response<NewRegisterResult>response) {
                if (mListener!=null){
                    mListener.onSuccess(response.body());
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
     * Nothing is kept in fields. Each call builds its params and command from its own arguments.
     */
    public void informationRequest(String accout, String password, String recommend){



        HttpCommand command=newHttpCommand(accout,password,recommend);
        command.execute();
    }
}
