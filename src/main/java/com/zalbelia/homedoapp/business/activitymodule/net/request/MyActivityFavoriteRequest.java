/*
 * Fetches one page of the user's favorite activities, using the same MyAllActivityByStateBean
 * response type as the record and status lists. requestList builds a new MyActivityFavoriteCmd
 * from the page and page size and executes it. The callback forwards the failure message and type,
 * or the response body, to the listener inherited from BaseHttpRequest. The list fragment keeps
 * one instance and sets its listener once, then reuses it for every refresh and load-more.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.business.activitymodule.net.http.MyActivityFavoriteCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MyActivityFavoriteRequest extends BaseHttpRequest<MyAllActivityByStateBean> {
    private Context mContext;

    public MyActivityFavoriteRequest(Context context){
        mContext = context;
    }

    private RequestParams getParams(String page, String size){
        RequestParams params = new RequestParams();
        // Page and size are added with putJson as strings; the list fragment passes String.valueOf
        // of its int page and pageSize.
        params.putJson("page",page);
        params.putJson("size",size);
        return params;
    }

    private HttpCommand newHttpCommand(String page,String size){
        HttpCommand httpCommand = new MyActivityFavoriteCmd(mContext, getParams(page,size));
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
     * Each call executes a separate command, so a refresh and a load-more in flight together both
     * report to the same listener.
     */
    public void requestList(String page,String size){
        newHttpCommand(page,size).execute();
    }


}
