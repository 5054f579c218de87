/*
 * Fetches a DeveloperModalResult with an empty parameter set. It hands the raw response body to
 * the listener inherited from BaseHttpRequest. getDeveloperModal builds a fresh DeveloperModalCmd
 * through getHttpCommand, attaches a callback and executes it. A failure's message and code are
 * forwarded unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.DeveloperModalResult;
import com.zalbelia.homedoapp.net.http.member.DeveloperModalCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class DeveloperModalRequest extends BaseHttpRequest<DeveloperModalResult> {
    private Context mContext;

    /**
     * Returns a new, empty RequestParams on every call, so the command sends no query values.
     */
    private RequestParams getParams(){
        RequestParams requestParams = new RequestParams();
        return  requestParams;
    }

    public DeveloperModalRequest(Context context) {
        this.mContext = context;
    }

    private HttpCommand getHttpCommand(){
        HttpCommand httpCommand = new DeveloperModalCmd(mContext,getParams());
        // Both handlers read mListener when the reply arrives, so a listener set after execute but
        // before the reply still receives it. With none set, the result is dropped.
        httpCommand.setCallback(new BaseCallback<DeveloperModalResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if(mListener != null){
                    mListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<DeveloperModalResult> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * Each call builds a new command, so repeated calls send independent requests.
     */
    public void getDeveloperModal(){
        getHttpCommand().execute();
    }
}
