/*
 * Sends the refusal of a work task to the server and hands the outcome to the inherited mListener.
 * request builds the JSON fields, wraps them in a WorkTaskRefuseCmd whose callback forwards either
 * the failure or the response body, then executes it at once.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.WorkTaskRefuseCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 拒绝接单
 */
public class WorkTaskRefuseRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public WorkTaskRefuseRequest(Context context){
        this.context=context;
    }

    /**
     * Both values go into the JSON body, and the id is sent under the key orderWorkTaskId.
     */
    private RequestParams getParams(String refuseComment,long id){
        RequestParams params=new RequestParams();
        params.putJson("refuseComment",refuseComment);
        params.putJson("orderWorkTaskId",id);
        return params;
    }

    private HttpCommand newHttpCommand(String refuseComment,long id){
        HttpCommand<StringResult> mHttpCommand=new WorkTaskRefuseCmd(context,getParams(refuseComment,id));
        mHttpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String error, int code) {
                // With no listener set, the outcome is dropped without notice.
                if(mListener!=null)
                    mListener.onFailed(error,code);
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if(mListener!=null)
                    mListener.onSuccess(response.body());
            }
        });
        return mHttpCommand;
    }

    /**
     * Each call builds and executes a new command, so calling it twice sends the refusal twice.
     */
    public void request(String refuseComment,long id){
        newHttpCommand(refuseComment, id).execute();
    }
}
