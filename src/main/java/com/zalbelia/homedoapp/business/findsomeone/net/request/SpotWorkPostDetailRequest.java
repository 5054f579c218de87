/*
 * Loads the detail of one spot-work post by id. request(id) puts the id into RequestParams, wraps
 * it in a SpotWorkPostDetailCmd whose callback forwards to mListener, and executes it. The
 * listener gets the SpotWorkPostDetailBean body on success or the message and code on failure, and
 * nothing is delivered when no listener is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.SpotWorkPostDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.SpotWorkPostDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SpotWorkPostDetailRequest extends BaseHttpRequest<SpotWorkPostDetailBean> {
    private Context context;

    public SpotWorkPostDetailRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(String id) {
        RequestParams params = getParams(id);
        HttpCommand httpCommand = new SpotWorkPostDetailCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<SpotWorkPostDetailBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SpotWorkPostDetailBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());

                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String id) {

        RequestParams requestParams = new RequestParams();
        // The id is added with putParams rather than the putJson used by the job-update requests
        // here. It is passed as given, with no null or empty check.
        requestParams.putParams("id", id);


        return requestParams;
    }

    public void request(String id) {
        getHttpCommand(id).execute();
    }

}
