/*
 * Runs a PostFollowCmd for one id and reports a StringResult. request(id) builds params, wraps
 * them in the command with a callback, and executes it. The error text and code, or only the
 * response body, go to the inherited mListener, and are dropped when it is null.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.PostFollowCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class PostFollowRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public PostFollowRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String id) {
        RequestParams params=new RequestParams();
        // A null or empty id leaves params empty, yet the command is still built and executed, so
        // request("") sends no id at all.
        if(TextUtils.isEmpty(id)){
            return params;
        }
        params.putParams("id",id);
        return  params;
    }

    /**
     * The callback is set before returning, so the command request() executes always has it.
     */
    private HttpCommand newHttpCommand(String id){
        RequestParams params=getParams(id);
        HttpCommand httpCommand=new PostFollowCmd(context,params);
        NewBaseCallback<StringResult> callback=new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String err, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(err,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> result) {
                if(mListener!=null){
                    mListener.onSuccess(result.body());
                }
            }
        };
        httpCommand.setCallback(callback);
        return httpCommand;
    }
    public void request(String id){
        HttpCommand httpCommand=newHttpCommand(id);
        httpCommand.execute();
    }

}
