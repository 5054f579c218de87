/*
 * Adds an activity to the user's collection. requestAddCollect builds a new ActivityCollectCmd for
 * the given activity id and executes it. Its callback forwards the failure message and type, or
 * the CollectBean body, to the listener inherited from BaseHttpRequest, and drops the result if no
 * listener is set. A fresh command is created on every call.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitymodule.bean.CollectBean;
import com.zalbelia.homedoapp.business.activitymodule.net.http.ActivityCollectCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ActivityCollectRequest extends BaseHttpRequest<CollectBean> {
    Context context;

    public ActivityCollectRequest(Context context){
        this.context = context;
    }

    private RequestParams getParams(String activityId){
        RequestParams params = new RequestParams();
        // The id is added with putParams under the key "activityId", unlike the detail and list
        // requests, which use putJson.
        params.putParams("activityId",activityId);
        return params;
    }

    /**
     * Public, so a caller can build the command with its callback and execute it later instead of
     * going through requestAddCollect.
     */
    public HttpCommand newHttpCommand(String activityId){
        HttpCommand httpCommand = new ActivityCollectCmd(context, getParams(activityId));
        httpCommand.setCallback(new NewBaseCallback<CollectBean>() {
            @Override
            public void onFailed(String msg, int type) {
                if(mListener != null){
                    mListener.onFailed(msg, type);
                }
            }

            @Override
            public void onSuccess(Response<CollectBean> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestAddCollect(String activityId){
        newHttpCommand(activityId).execute();
    }
}
