/*
 * Submits a feedback text tied to a demand id and a user id through SubmitFeedBackCmd, then passes
 * the SubmitFeedBackBean or the failure to the listener from BaseHttpRequest. request hands its
 * three strings to getHttpCommand. That method builds the params, attaches a forwarding callback
 * and returns the command for execution.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.SubmitFeedBackBean;
import com.zalbelia.homedoapp.business.findproject.net.http.SubmitFeedBackCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SubmitFeedBackRequest extends BaseHttpRequest<SubmitFeedBackBean> {

    private Context context;

    public SubmitFeedBackRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(String demandId, String feedbackContent, String uid) {
        RequestParams params = getParams(demandId, feedbackContent, uid);
        HttpCommand httpCommand = new SubmitFeedBackCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<SubmitFeedBackBean>() {

            @Override
            public void onFailed(String s, int type) {
                if (mListener != null) {
                    mListener.onFailed(s, type);
                }
            }

            // Only obj.body() reaches the listener. The headers and status code of the Retrofit
            // Response are not passed on.
            @Override
            public void onSuccess(Response<SubmitFeedBackBean> obj) {
                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String demandId, String feedbackContent, String uid) {
        RequestParams params = new RequestParams();
        // All three values go in through putJson with no null or empty check, unlike the guarded
        // fields in SaveProjectRequest. The demand id here is a String rather than a long.
        params.putJson("demandId", demandId);
        params.putJson("feedbackContent", feedbackContent);
        params.putJson("uid", uid);
        return params;
    }

    public void request(String demandId, String feedbackContent, String uid) {
        getHttpCommand(demandId, feedbackContent, uid)
                .execute();
    }

}
