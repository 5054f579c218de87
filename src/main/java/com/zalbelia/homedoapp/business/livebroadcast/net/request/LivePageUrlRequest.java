/*
 * Fetches a StringResult. getURL executes a LivePageIntegralUrlCmd with empty params, and the
 * callback hands either the body or the failure's message and status to mListener when it is
 * non-null. No listener field or setter is declared here; mListener is what the callbacks read.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LivePageIntegralUrlCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LivePageUrlRequest extends BaseHttpRequest<StringResult> {

    private Context mContext;

    public LivePageUrlRequest(Context context){
        this.mContext = context;
    }

    private RequestParams getParams(){
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand command = new LivePageIntegralUrlCmd(mContext, getParams());
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int status) {
                if (mListener != null) {
                    mListener.onFailed(msg, status);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Requests the live page URL.
     */
    public void getURL(){
        // getURL returns nothing itself. The result arrives later through mListener's onSuccess,
        // and each call sends a new request.
        newHttpCommand().execute();
    }

}
