/*
 * Queries the status of one activity. requestActivityStatus builds a new ActivityStatusCmd with
 * the activity id and executes it. The callback hands the failure message and type, or the
 * ActivityStatusBean body, to the listener inherited from BaseHttpRequest, skipping delivery when
 * no listener is set. A new command is made for every call.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitymodule.bean.ActivityStatusBean;
import com.zalbelia.homedoapp.business.activitymodule.net.http.ActivityStatusCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ActivityStatusRequest extends BaseHttpRequest<ActivityStatusBean> {

    Context context;

    public ActivityStatusRequest(Context context){
        this.context = context;
    }

    private RequestParams getParams(String activityId){
        RequestParams params = new RequestParams();
        // The value goes out under the key "id", not "activityId", and is added with putParams.
        params.putParams("id",activityId);
        return  params;
    }

    /**
     * Public, so the command can also be built and executed by the caller instead of through
     * requestActivityStatus.
     */
    public HttpCommand newHttpCommand(String activityId){
        HttpCommand httpCommand = new ActivityStatusCmd(context, getParams(activityId));
        httpCommand.setCallback(new NewBaseCallback<ActivityStatusBean>() {
            @Override
            public void onFailed(String msg, int type) {
                if(mListener != null){
                    mListener.onFailed(msg, type);
                }
            }

            @Override
            public void onSuccess(Response<ActivityStatusBean> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());

                }
            }
        });
        return httpCommand;
    }

    public void requestActivityStatus(String activityId){
        newHttpCommand(activityId).execute();
    }
}
