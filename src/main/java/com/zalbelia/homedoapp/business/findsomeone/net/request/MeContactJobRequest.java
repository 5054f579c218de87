/*
 * Requests one page of UserContactWorkBean data. request(page, size) turns the two numbers into
 * JSON params, builds a MeContactJobCmd with a callback, and executes it. The callback hands the
 * error text and code, or only the response body, to the inherited mListener, and skips both if no
 * listener is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.UserContactWorkBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.MeContactJobCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MeContactJobRequest extends BaseHttpRequest<UserContactWorkBean> {
    private Context context;

    public MeContactJobRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int page, int size){
        RequestParams params=getParams(page, size);
        HttpCommand httpCommand=new MeContactJobCmd(context,params);
        NewBaseCallback<UserContactWorkBean> callback=new NewBaseCallback<UserContactWorkBean>() {
            @Override
            public void onFailed(String err, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(err,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<UserContactWorkBean> result) {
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
        // page and size are put as given, with no range check; for example, page 1 and size 20 go
        // out as those two JSON fields unchanged.
        params.putJson("page",page);
        params.putJson("size",size);
        return params;
    }

    /**
     * Each call builds a new command, so paging is driven entirely by the arguments; this object
     * keeps no page counter.
     */
    public void request(int page, int size){
        HttpCommand httpCommand=getHttpCommand(page, size);
        httpCommand.execute();
    }
}
