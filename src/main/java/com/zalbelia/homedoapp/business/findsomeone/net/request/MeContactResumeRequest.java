/*
 * Requests one page of UserContactPersonnelBean data. request(page, size) turns the numbers into
 * JSON params, builds a MeContactResumeCmd around them with a callback, and executes it. The
 * callback passes a failure or the response body to the inherited mListener, and drops it when no
 * listener is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.UserContactPersonnelBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.MeContactResumeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MeContactResumeRequest extends BaseHttpRequest<UserContactPersonnelBean> {
    private Context context;

    public MeContactResumeRequest(Context context) {
        this.context = context;
    }

    /**
     * The callback is attached before the command is returned, so request() never runs the command
     * without one.
     */
    private HttpCommand getHttpCommand(int page, int size){
        RequestParams params=getParams(page, size);
        HttpCommand httpCommand=new MeContactResumeCmd(context,params);
        NewBaseCallback<UserContactPersonnelBean> callback=new NewBaseCallback<UserContactPersonnelBean>() {
            @Override
            public void onFailed(String err, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(err,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<UserContactPersonnelBean> result) {
                if(mListener!=null){
                    mListener.onSuccess(result.body());
                }
            }
        };
        httpCommand.setCallback(callback);
        return httpCommand;
    }

    private RequestParams getParams(int page, int size) {
        RequestParams params=new RequestParams();
        // No range check is made, so page 0 or a negative size goes to the server unchanged, and
        // the caller tracks which page comes next.
        params.putJson("page",page);
        params.putJson("size",size);
        return params;
    }

    public void request(int page, int size){
        HttpCommand httpCommand=getHttpCommand(page, size);
        httpCommand.execute();
    }
}
