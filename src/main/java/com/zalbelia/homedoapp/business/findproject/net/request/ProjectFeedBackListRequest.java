/*
 * Fetches the feedback list for a demand and a user, then delivers the ProjectFeedBackListBean
 * body to the inherited listener. request puts both ids into the params, wraps them in a new
 * ProjectFeedBackListCmd with a callback that forwards failure and success, and executes it. No
 * state is kept between calls.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.ProjectFeedBackListBean;
import com.zalbelia.homedoapp.business.findproject.net.http.ProjectFeedBackListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ProjectFeedBackListRequest extends BaseHttpRequest<ProjectFeedBackListBean> {

    private Context context;

    public ProjectFeedBackListRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(String demandId, String uid) {
        RequestParams params = getParams(demandId, uid);
        HttpCommand httpCommand = new ProjectFeedBackListCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<ProjectFeedBackListBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    // Guarded because no listener need be registered; with none, the failure is
                    // dropped.
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<ProjectFeedBackListBean> response) {
                if (mListener != null) {
                    // The body is forwarded unchecked, so the listener must handle whatever
                    // Retrofit returns, null included.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String demandId, String uid) {
        RequestParams requestParams = new RequestParams();
        // Uses putJson rather than the putParams used by the agreement and detail requests; values
        // are added unvalidated in this order: demandId, then uid.
        requestParams.putJson("demandId", demandId);
        requestParams.putJson("uid", uid);
        return requestParams;
    }

    public void request(String demandId, String uid) {
        getHttpCommand(demandId, uid).execute();
    }
}
