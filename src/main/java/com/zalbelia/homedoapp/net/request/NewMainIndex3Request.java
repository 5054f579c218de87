/*
 * Requests home page data through NewMainIndex3Cmd with an empty parameter set. It passes the
 * NewMainIndexResult body, or the failure message and code, to the inherited listener. It has the
 * same result type and shape as NewMainIndexRequest; only the command class differs, so the two
 * fetch through different commands but deliver the same bean type.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.net.http.NewMainIndex3Cmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewMainIndex3Request extends BaseHttpRequest<NewMainIndexResult>{
    private Context context;

    public NewMainIndex3Request(Context context){
        this.context = context;
    }

    private RequestParams getParams() {
        // Returns an empty parameter set, so nothing supplied by the caller is sent.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand httpCommand = new NewMainIndex3Cmd(context,getParams());
        // On success response.body() is forwarded as is; either branch does nothing when no
        // listener is set.
        httpCommand.setCallback(new NewBaseCallback<NewMainIndexResult>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener!=null){
                    mListener.onFailed(errmsg,errcode);
                }
            }

            @Override
            public void onSuccess(Response<NewMainIndexResult> response) {
                if (mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestHome(){
        newHttpCommand().execute();
    }
}
