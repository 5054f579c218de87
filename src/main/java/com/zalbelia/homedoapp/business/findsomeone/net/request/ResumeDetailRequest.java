/*
 * Loads the full detail of one resume as a PersonnelDetailBean. request(resumeId) builds params
 * holding the id, wraps them in a ResumeDetailCmd whose callback relays success or failure to the
 * inherited mListener, and executes it. Each call creates a new command, and nothing is cached
 * between calls.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.PersonnelDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.ResumeDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * ResumeDetailRequest.
 *
 * desc : 简历详情
 *
 */
public class ResumeDetailRequest extends BaseHttpRequest<PersonnelDetailBean> {

    /**
     * Passed into the ResumeDetailCmd built for each request.
     */
    private Context context;

    /**
     * 构造方法
     */
    public ResumeDetailRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(String resumeId) {

        RequestParams params = getParams(resumeId);

        HttpCommand httpCommand = new ResumeDetailCmd(context,params);
        httpCommand.setCallback(new NewBaseCallback<PersonnelDetailBean>() {
            @Override
            public void onSuccess(Response<PersonnelDetailBean> response) {
                // The parsed bean goes to the listener unchecked; if no listener is set, the
                // result is discarded.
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

        // This endpoint takes the resume id under the key "id", while the contact-number request
        // uses "resumeId".
        params.putParams("id", resumeId);
        return params;
    }

    public void request(String resumeId) {

        getHttpCommand(resumeId).execute();
    }
}
