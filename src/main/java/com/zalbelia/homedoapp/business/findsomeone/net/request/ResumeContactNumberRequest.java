/*
 * Fetches the contact phone number of one resume. request(resumeId) puts the id into a
 * RequestParams under "resumeId", wraps it in a ResumeContactNumberCmd with a callback, and
 * executes it. The callback hands the StringResult body, or the failure reason and status code, to
 * mListener, the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.ResumeContactNumberCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * ResumeContactNumberRequest.
 *
 * desc : 获取简历联系电话
 *
 */
public class ResumeContactNumberRequest extends BaseHttpRequest<StringResult> {

    /**
     * Passed into each command this object builds and kept for the object's whole lifetime.
     */
    private Context context;

    public ResumeContactNumberRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(String resumeId) {

        RequestParams params = getParams(resumeId);

        HttpCommand httpCommand = new ResumeContactNumberCmd(context,params);
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                // With no listener set the outcome is dropped silently; the body is forwarded
                // without any check of its contents.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String reason, int statusCode) {
                if (mListener != null) {
                    mListener.onFailed(reason, statusCode);
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String resumeId) {

        RequestParams params = new RequestParams();
        params.putParams("resumeId", resumeId);
        return params;
    }

    /**
     * Builds a fresh command on every call, so repeated calls each send their own request.
     */
    public void request(String resumeId) {

        getHttpCommand(resumeId).execute();
    }
}
