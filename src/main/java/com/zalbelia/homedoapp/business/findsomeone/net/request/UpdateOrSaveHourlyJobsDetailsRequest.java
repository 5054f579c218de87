/*
 * Sends one detail entry of an hourly job through UpdateOrSaveHourlyJobsDetailsCmd.
 * request(detail) copies ten fields of an AddSpotPostBean.PostJobHourlyDetailsReq into
 * RequestParams, builds a command whose callback forwards to mListener, and executes it. The
 * listener receives the StringResult body on success or the message and code on failure, and it is
 * read when the callback fires.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UpdateOrSaveHourlyJobsDetailsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 点工添加详情
 */
public class UpdateOrSaveHourlyJobsDetailsRequest extends BaseHttpRequest<StringResult> {
    private Context context;


    public UpdateOrSaveHourlyJobsDetailsRequest(Context context) {
        this.context = context;
    }


    /**
     * All ten fields are put unconditionally, unlike the TextUtils checks in
     * UpdateHourlyJobsRequest. Empty or unset values are passed to putJson rather than skipped,
     * and there is no check that jobSalaryMin does not exceed jobSalaryMax.
     */
    private RequestParams getParams(AddSpotPostBean.PostJobHourlyDetailsReq addPostBean) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("id", addPostBean.getId());

        requestParams.putJson("jobDescribe", addPostBean.getJobDescribe());
        requestParams.putJson("hourlyNum", addPostBean.getHourlyNum());
        requestParams.putJson("jobId", addPostBean.getJobId());
        requestParams.putJson("jobSalaryMax", addPostBean.getJobSalaryMax());
        requestParams.putJson("jobSalaryMin", addPostBean.getJobSalaryMin());
        requestParams.putJson("jobSalaryType", addPostBean.getJobSalaryType());
        requestParams.putJson("payWay", addPostBean.getPayWay());
        requestParams.putJson("requirement", addPostBean.getRequirement());
        requestParams.putJson("typeName", addPostBean.getTypeName());

        return requestParams;
    }

    /**
     * The bean must be non-null, because its getters are called while the params are built, before
     * any callback exists.
     */
    private HttpCommand newHttpCommand(AddSpotPostBean.PostJobHourlyDetailsReq addPostBean) {
        HttpCommand httpCommand = new UpdateOrSaveHourlyJobsDetailsCmd(context, getParams(addPostBean));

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
     * Each call creates and executes its own command. Apart from the context and the listener, the
     * instance keeps no per-request state.
     */
    public void request(AddSpotPostBean.PostJobHourlyDetailsReq addPostBean) {
        newHttpCommand(addPostBean).execute();
    }


}
