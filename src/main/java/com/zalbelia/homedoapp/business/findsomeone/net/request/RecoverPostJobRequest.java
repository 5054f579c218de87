/*
 * Runs a RecoverPostJobCmd for one id and reports a StringResult. request(id) builds params, wraps
 * them in the command with a callback, and executes it. The callback forwards the error text and
 * code, or only the response body, to the inherited mListener, and skips both when no listener is
 * set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.RecoverPostJobCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class RecoverPostJobRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public RecoverPostJobRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String id) {
        RequestParams params=new RequestParams();
        // TextUtils.isEmpty covers both null and "", and in either case the request still runs,
        // only without an id param.
        if(TextUtils.isEmpty(id)){
            return params;
        }
        params.putParams("id",id);
        return  params;
    }

    private HttpCommand newHttpCommand(String id){
        RequestParams params=getParams(id);
        HttpCommand httpCommand=new RecoverPostJobCmd(context,params);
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
    /**
     * Each call builds a new command, so repeated calls with the same id send repeated requests.
     */
    public void request(String id){
        HttpCommand httpCommand=newHttpCommand(id);
        httpCommand.execute();
    }
}
