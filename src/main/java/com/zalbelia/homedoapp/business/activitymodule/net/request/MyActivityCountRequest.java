/*
 * Fetches the user's activity counts as a MyActivityCountBean. requestMyActivityCount builds a new
 * MyActivityCountCmd with the stored context and an empty parameter set, then executes it. The
 * callback forwards the failure message and type, or the response body, to the listener inherited
 * from BaseHttpRequest, and nothing is delivered when no listener is set.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitymodule.bean.MyActivityCountBean;
import com.zalbelia.homedoapp.business.activitymodule.net.http.MyActivityCountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MyActivityCountRequest extends BaseHttpRequest<MyActivityCountBean> {
    private Context context;

    public MyActivityCountRequest(Context context){
        this.context = context;
    }

    /**
     * No parameters are added; the command is sent with an empty set.
     */
    private RequestParams getParams(){
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand httpCommand = new MyActivityCountCmd(context, getParams());
        httpCommand.setCallback(new NewBaseCallback<MyActivityCountBean>() {
            @Override
            public void onFailed(String msg, int type) {
                if(mListener != null){
                    mListener.onFailed(msg, type);
                }
            }

            @Override
            public void onSuccess(Response<MyActivityCountBean> response) {
                if (mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestMyActivityCount(){
        newHttpCommand().execute();
    }


}
