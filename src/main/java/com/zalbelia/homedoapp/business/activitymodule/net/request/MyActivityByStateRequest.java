/*
 * Fetches one page of the user's activities filtered by a status. requestList builds a new
 * MyActivityByStateCmd from the status, page and page size and executes it. The callback passes
 * the failure message and type, or the MyAllActivityByStateBean body, to the listener inherited
 * from BaseHttpRequest, and drops it when no listener is set. The listener has to tell pages apart
 * itself, because each response carries no record of which page was asked for.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.business.activitymodule.net.http.MyActivityByStateCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MyActivityByStateRequest extends BaseHttpRequest<MyAllActivityByStateBean> {
        private Context mContext;

        public MyActivityByStateRequest(Context context){
        mContext = context;
    }

    private RequestParams getParams(String status, String page, String size){
            RequestParams params = new RequestParams();
        // All three values are added with putJson as strings, so callers convert page numbers with
        // String.valueOf or similar.
        params.putJson("status",status);
        params.putJson("page",page);
        params.putJson("size",size);
        return params;
    }

    private HttpCommand newHttpCommand(String status,String page,String size){
        HttpCommand httpCommand = new MyActivityByStateCmd(mContext, getParams(status,page,size));
        httpCommand.setCallback(new NewBaseCallback<MyAllActivityByStateBean>() {
            @Override
            public void onFailed(String msg, int type) {
                if(mListener != null){
                    mListener.onFailed(msg, type);
                }
            }

            @Override
            public void onSuccess(Response<MyAllActivityByStateBean> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * Argument order is status, page, size; each call sends one independent request.
     */
    public void requestList(String status,String page,String size){
        newHttpCommand(status,page,size).execute();
    }
}
