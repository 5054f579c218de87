/*
 * Sends one work-experience entry of a resume through UpdateOrSaveResumeWorkExpCmd. request(entry)
 * copies eight fields of an AddResumeBean.WorkExpReqList, among them resumeId and the start and
 * end times, into RequestParams. It then executes a command whose callback hands the StringResult
 * body, or the failure message and code, to mListener when a listener is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UpdateOrSaveResumeWorkExpCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateOrSaveResumeWorkExpRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public UpdateOrSaveResumeWorkExpRequest(Context context) {
        this.context = context;
    }

    /**
     * All eight keys are put with no empty check and no check that startTime comes before endTime.
     * Values are sent in whatever form the bean holds them.
     */
    private RequestParams getParams(AddResumeBean.WorkExpReqList addPostBean) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("id", addPostBean.getId());
        requestParams.putJson("companyName", addPostBean.getCompanyName());
        requestParams.putJson("endTime", addPostBean.getEndTime());
        requestParams.putJson("jobDescription", addPostBean.getJobDescription());
        requestParams.putJson("jobName", addPostBean.getJobName());
        requestParams.putJson("resumeId", addPostBean.getResumeId());
        requestParams.putJson("salary", addPostBean.getSalary());
        requestParams.putJson("startTime", addPostBean.getStartTime());

        return requestParams;
    }

    private HttpCommand newHttpCommand(AddResumeBean.WorkExpReqList addPostBean) {
        HttpCommand httpCommand = new UpdateOrSaveResumeWorkExpCmd(context, getParams(addPostBean));

        // The listener is looked up when the callback runs. If none is set then, the outcome is
        // dropped silently rather than throwing.
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());

                }
            }
        });
        return httpCommand;
    }

    /**
     * A new command is built on every call, so each entry of a resume needs its own call.
     */
    public void request(AddResumeBean.WorkExpReqList addPostBean) {
        newHttpCommand(addPostBean).execute();

    }
}
