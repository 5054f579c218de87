/*
 * Asks the server for a job's contact number. request(jobId) puts the id into RequestParams, wraps
 * them in a JobContactNumberCmd with a callback and executes it. The callback forwards the error
 * text and code, or the StringResult body, to the inherited mListener, and does nothing when none
 * is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.JobContactNumberCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class JobContactNumberRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public JobContactNumberRequest(Context context) {
        this.context = context;
    }

    /**
     * The callback is set before the command is returned, so request() never executes one without
     * it.
     */
    private HttpCommand getHttpCommand(String jobId){
        RequestParams params=getParams(jobId);
        HttpCommand httpCommand=new JobContactNumberCmd(context,params);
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

    private RequestParams getParams(String jobId) {
        RequestParams params=new RequestParams();
        // jobId goes through putParams, not putJson as in the paging requests, and is passed on
        // without an empty check.
        params.putParams("jobId",jobId);
        return params;
    }

    public void request(String jobId){
        HttpCommand httpCommand=getHttpCommand(jobId);
        httpCommand.execute();
    }


}
