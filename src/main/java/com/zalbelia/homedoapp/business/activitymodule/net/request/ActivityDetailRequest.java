/*
 * Loads the detail of one activity for an account and a location. requestActivityDetail builds a
 * new ActivityDetailCmd from four values and executes it. The callback forwards the failure
 * message and type, or the ActivityDetailBean body, to the listener inherited from
 * BaseHttpRequest; nothing is delivered if no listener is set. Each call creates its own command,
 * so overlapping calls all report to the same listener.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitymodule.bean.ActivityDetailBean;
import com.zalbelia.homedoapp.business.activitymodule.net.http.ActivityDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ActivityDetailRequest extends BaseHttpRequest<ActivityDetailBean> {

    private Context mContext;

    public ActivityDetailRequest(Context context){
        mContext = context;
    }

    /**
     * All four values are added with putJson, keeping their types: accountId as an int, id as a
     * string and both coordinates as doubles.
     */
    private RequestParams getParams(int accountId, String id, double latitude, double longitude){
        RequestParams params = new RequestParams();
        params.putJson("accountId",accountId);
        params.putJson("id",id);
        params.putJson("latitude",latitude);
        params.putJson("longitude",longitude);
        return params;
    }

    private HttpCommand newHttpCommand(int accountId, String id, double latitude, double longitude){
        HttpCommand httpCommand = new ActivityDetailCmd(mContext, getParams(accountId, id, latitude, longitude));
        httpCommand.setCallback(new NewBaseCallback<ActivityDetailBean>() {
            @Override
            public void onFailed(String msg, int type) {
                if(mListener != null){
                    mListener.onFailed(msg, type);
                }
            }

            @Override
            public void onSuccess(Response<ActivityDetailBean> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;

    }
    
    /**
     * The argument order is accountId, id, latitude, longitude, matching getParams.
     */
    public void requestActivityDetail(int accountId, String id, double latitude, double longitude){
        newHttpCommand(accountId, id, latitude, longitude).execute();
    }
}
