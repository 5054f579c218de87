/*
 * Fetches the current user's info with no parameters and passes the UserInfoBean body to the
 * inherited listener. request builds a new ProjectMeCmd from empty params, attaches a forwarding
 * callback, and executes it; no state is kept between calls.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.UserInfoBean;
import com.zalbelia.homedoapp.business.findproject.net.http.ProjectMeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ProjectMeRequest extends BaseHttpRequest<UserInfoBean> {

    private Context context;

    public ProjectMeRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new ProjectMeCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<UserInfoBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    // Guarded because no listener need be registered; with none, the failure is
                    // silently dropped.
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                if (mListener != null) {
                    // The body is forwarded unchecked, so the listener may receive null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams() {
        // Returned empty: the command carries no parameters.
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    public void request() {
        getHttpCommand().execute();
    }
}
