/*
 * Sends a user id to the server through HebiCmd and returns the parsed CommonStringResult body to
 * the listener. getHebiInfo builds the params, attaches the callback and executes the command in
 * one call. Failures forward the message and code unchanged.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.user.login.HebiCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class HebiRequest extends BaseHttpRequest<CommonStringResult>{
    private Context context;

    public HebiRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String userId){
        RequestParams params=new RequestParams();
        // The userId is added with putParams, not putJson. The other requests in this package use
        // putJson for their fields.
        params.putParams("userId",userId);
        return params;
    }

    private HttpCommand newHttpCommand(String userId){
        RequestParams params = getParams(userId);
        HttpCommand cmd=new HebiCmd(context,params);
        cmd.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onSuccess(Response<CommonStringResult>response) {
                if (mListener!=null){
                    // The full body is passed on, not just its data string.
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
     * This method shares its name with HebiInfoRequest.getHebiInfo, but it takes a user id, sends
     * a different command and yields a CommonStringResult.
     */
    public void getHebiInfo(String userId){
        newHttpCommand(userId).execute();
    }
}
