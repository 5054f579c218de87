/*
 * Fetches a FindManpowerBean with no request parameters. request() builds a MeCmd over an empty
 * RequestParams, attaches a callback and executes it. The callback hands the error text and code,
 * or only the parsed body, to the inherited mListener, and skips both when no listener is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.FindManpowerBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.MeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MeRequest extends BaseHttpRequest<FindManpowerBean>{
    private Context context;

    public MeRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(){
        RequestParams params=getParams();
        HttpCommand httpCommand=new MeCmd(context,params);
        NewBaseCallback<FindManpowerBean> callback=new NewBaseCallback<FindManpowerBean>() {
            @Override
            public void onFailed(String err, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(err,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<FindManpowerBean> result) {
                if(mListener!=null){
                    mListener.onSuccess(result.body());
                }
            }
        };
        httpCommand.setCallback(callback);
        return httpCommand;
    }

    /**
     * Returns params with no entries, so every call sends an identical request.
     */
    private RequestParams getParams() {
        RequestParams params=new RequestParams();

        return params;
    }

    /**
     * Each call creates and executes a new command; overlapping calls report to the same listener
     * in whatever order they complete.
     */
    public void request(){
        HttpCommand httpCommand=getHttpCommand();
        httpCommand.execute();
    }
}
