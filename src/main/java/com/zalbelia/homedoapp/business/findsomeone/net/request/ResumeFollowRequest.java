/*
 * Marks a resume as followed. request(job_id) builds params, wraps them in a ResumeFollowCmd, and
 * executes it. The callback relays the StringResult body, or the failure reason and status code,
 * to the inherited mListener. The command is sent even when no id is given.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.ResumeFollowCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * ResumeFollowRequest.
 *
 * desc : 关注简历
 *
 */
public class ResumeFollowRequest extends BaseHttpRequest<StringResult> {

    /**
     * Passed to each ResumeFollowCmd this request creates.
     */
    private Context context;

    public ResumeFollowRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String job_id) {

        RequestParams params = new RequestParams();
        // A null or empty id returns params with no "id" key at all, and request still executes
        // the command with them.
        if (TextUtils.isEmpty(job_id)) {
            return params;
        }

        params.putParams("id", job_id);

        return params;
    }

    private HttpCommand newHttpCommand(String job_id) {
        RequestParams params = getParams(job_id);
        HttpCommand httpCommand = new ResumeFollowCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {

                // Skipped when no listener is set, so the response is then lost.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String reason, int statusCode) {

                if (mListener != null) {
                    mListener.onFailed(reason,statusCode);
                }
            }
        });
        return httpCommand;
    }

    public void request(String job_id) {

        newHttpCommand(job_id).execute();
    }
}
