/*
 * Asks the server through ThirdPartyUnBindingCmd to remove one third-party binding, named by
 * authoriseName. unBinding builds and executes a new command on each call, and the name goes in
 * via putParams. The callback forwards the failure message and code, or calls onSuccess with null
 * and discards the CommonStringResult body.
 */
package com.zalbelia.homedoapp.net.request.share;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.share.ThirdPartyUnBindingCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 解绑第三方登录
 */
public class ThirdPartyUnBindingRequest extends BaseHttpRequest<String> {
    private Context context ;

    public ThirdPartyUnBindingRequest(Context context){
        this.context=context;
    }
    private RequestParams getParams( String authoriseName) {
        RequestParams params = new RequestParams();
        // The name is passed as given; no check for an empty or null value happens here.
        params.putParams("authoriseName",authoriseName);
        return params;
    }

    private HttpCommand newHttpCommand( String authoriseName) {
        HttpCommand httpCommand= new ThirdPartyUnBindingCmd(context,getParams(authoriseName));
        httpCommand.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                if(mListener!=null){
                    // Listeners typed on String get null on success, so they must treat the call
                    // itself, not the value, as the success signal.
                    mListener.onSuccess(null);
                }
            }
        });
        return httpCommand;
    }


    public void unBinding( String authoriseName) {

        HttpCommand command = newHttpCommand(authoriseName);
        command.execute();
    }

}
