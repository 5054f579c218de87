/*
 * Fetches CMS content as a MainVenueResult. Each call to requestCmsDetail builds a new
 * ActivityCmsCmd with the stored context and an empty parameter set, attaches a callback and
 * executes it. The callback forwards the failure message and type, or the response body, to the
 * listener inherited from BaseHttpRequest; if no listener is set, the result is dropped.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.MainVenueResult;
import com.zalbelia.homedoapp.business.activitymodule.net.http.ActivityCmsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ActivityCmsRequest extends BaseHttpRequest<MainVenueResult> {
    private Context mContext;

    public ActivityCmsRequest(Context context){
        mContext = context;
    }

    /**
     * No parameters are added, so the command is sent with an empty parameter set.
     */
    private RequestParams getParams(){
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand httpCommand = new ActivityCmsCmd(mContext, getParams());
        httpCommand.setCallback(new NewBaseCallback<MainVenueResult>() {
            @Override
            public void onFailed(String msg, int type) {
                if(mListener != null){
                    mListener.onFailed(msg, type);
                }
            }

            @Override
            public void onSuccess(Response<MainVenueResult> response) {
                if(mListener != null){
                    // The body is forwarded without any null check here.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestCmsDetail(){
        newHttpCommand().execute();
    }

}
