/*
 * Requests the feedback-remind data with no parameters and passes the ProjectFeedBackRemindBean
 * body to the inherited listener. request builds a new ProjectFeedBackRemindCmd from empty params,
 * attaches a callback that forwards failure as message and code and success as the response body,
 * and executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.ProjectFeedBackRemindBean;
import com.zalbelia.homedoapp.business.findproject.net.http.ProjectFeedBackRemindCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ProjectFeedBackRemindRequest extends BaseHttpRequest<ProjectFeedBackRemindBean> {

    private Context context;

    public ProjectFeedBackRemindRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new ProjectFeedBackRemindCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<ProjectFeedBackRemindBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    // Guarded because no listener need be registered; with none, the failure is
                    // silently dropped.
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<ProjectFeedBackRemindBean> response) {
                if (mListener != null) {
                    // The body is passed as returned, with no null check.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams() {
        // Nothing is added, so the command is sent with empty params.
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    public void request() {
        getHttpCommand().execute();
    }


}
