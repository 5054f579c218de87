/*
 * Asks for the status of a live course by id through LiveStatusCmd. It reports either the
 * LiveStatusResult body or the error message and code to the inherited listener. requestLiveStatus
 * saves the id in a field first, and getParams reads it when the command is built, so that
 * assignment has to come before newHttpCommand.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.LiveStatusResult;
import com.zalbelia.homedoapp.net.http.LiveStatusCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 返回直播状态
 */
public class LiveStatusRequest extends BaseHttpRequest<LiveStatusResult>{

    /**
     * Holds the id from the latest requestLiveStatus call; it is sent under the key id.
     */
    private String coureId;
    private Context context;

    public LiveStatusRequest(Context context){
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putParams("id",coureId);
        return params;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand httpCommand = new LiveStatusCmd(context,getParams());
        // Both branches do nothing when mListener is null, so a request made before a listener is
        // attached finishes without any report.
        httpCommand.setCallback(new NewBaseCallback<LiveStatusResult>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener!=null){
                    mListener.onFailed(errmsg,errcode);
                }
            }

            @Override
            public void onSuccess(Response<LiveStatusResult> response) {
                if (mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }


    public void requestLiveStatus(String coureId){
        this.coureId = coureId;
        newHttpCommand().execute();
    }
}
