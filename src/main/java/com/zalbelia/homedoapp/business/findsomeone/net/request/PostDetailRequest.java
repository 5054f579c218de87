/*
 * Fetches a PostDetailBean for one id. request(id) puts the id into RequestParams, builds a
 * PostDetailCmd with a callback, and executes it. The callback passes the error text and code, or
 * only the parsed body, to the inherited mListener, and does nothing when none is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.PostDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.PostDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class PostDetailRequest extends BaseHttpRequest<PostDetailBean> {
    private Context context;

    public PostDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * Setting the callback here, before the command is returned, ensures request() executes a
     * command that already reports its result.
     */
    private HttpCommand getHttpCommand(String id){
        RequestParams params=getParams(id);
        HttpCommand httpCommand=new PostDetailCmd(context,params);
        NewBaseCallback<PostDetailBean> callback=new NewBaseCallback<PostDetailBean>() {
            @Override
            public void onFailed(String err, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(err,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<PostDetailBean> result) {
                if(mListener!=null){
                    mListener.onSuccess(result.body());
                }
            }
        };
        httpCommand.setCallback(callback);
        return httpCommand;
    }

    private RequestParams getParams(String id) {
        RequestParams params=new RequestParams();
        // The id goes through putParams with no empty check, unlike the follow and recover
        // requests, which omit an empty id.
        params.putParams("id",id);
        return params;
    }

    public void request(String id){
        HttpCommand httpCommand=getHttpCommand(id);
        httpCommand.execute();
    }


}
