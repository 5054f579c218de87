/*
 * Fetches one full-time job by id and returns an AddPostBean. request(id) builds params, attaches
 * a callback that forwards to mListener, and executes an UpdateJobInfoByIdCmd. On success the
 * listener receives the response body, and on failure it receives the message and code. Nothing is
 * delivered when no listener is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.AddPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UpdateJobInfoByIdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateJobInfoByIdRequest extends BaseHttpRequest<AddPostBean> {
    private Context context;

    public UpdateJobInfoByIdRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(String id) {
        RequestParams params = getParams(id);
        HttpCommand httpCommand = new UpdateJobInfoByIdCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<AddPostBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<AddPostBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());

                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String id) {

        RequestParams requestParams = new RequestParams();
        // The id is added with putParams, not putJson, and without any null or empty check.
        requestParams.putParams("id", id);


        return requestParams;
    }

    /**
     * Each call creates and executes its own command, so the instance can be reused for another
     * id.
     */
    public void request(String id) {
        getHttpCommand(id).execute();
    }


}
