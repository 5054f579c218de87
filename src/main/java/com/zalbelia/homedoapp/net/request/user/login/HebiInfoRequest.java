/*
 * Fetches a HebiInfoResult from the server and passes the whole parsed body to the listener.
 * getHebiInfo builds a new HebiInfoCmd with empty params, attaches the callback and executes it in
 * one step. Failures forward the server's message and code unchanged.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.HebiInfoResult;
import com.zalbelia.homedoapp.net.http.user.login.HebiInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class HebiInfoRequest extends BaseHttpRequest<HebiInfoResult>{
    private Context context;
    public HebiInfoRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(){
        // The request carries no fields of its own.
        RequestParams params=new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand(){
        RequestParams params = getParams();
        HttpCommand cmd=new HebiInfoCmd(context,params);
        cmd.setCallback(new NewBaseCallback<HebiInfoResult>() {
            @Override
            public void onSuccess(Response<HebiInfoResult>response) {
                if (mListener!=null){
                    // Unlike the password and SMS requests, the whole response body reaches the
                    // listener rather than null.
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
     * A fresh command is built and executed on every call, so repeated calls each send their own
     * request.
     */
    public void getHebiInfo(){
        newHttpCommand().execute();
    }
}
