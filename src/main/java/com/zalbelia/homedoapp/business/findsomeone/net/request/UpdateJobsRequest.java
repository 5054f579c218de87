/*
 * Submits an edited full-time job posting. request(bean) builds RequestParams from an
 * AddPostBean.DataBean, wraps them in an UpdateJobsCmd whose callback forwards to mListener, and
 * executes it. Unlike the hourly update, the id is converted to a primitive long before it is put.
 * Optional text fields, including both salary bounds, are left out when null or empty.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UpdateJobsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateJobsRequest extends BaseHttpRequest<StringResult> {
    private Context context;


    public UpdateJobsRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(AddPostBean.DataBean addPostBean) {
        RequestParams requestParams = new RequestParams();

        // Long.valueOf(...).longValue() yields a primitive long. When getId returns a String, this
        // parses it, so "42" becomes 42, and a null or non-numeric id throws NumberFormatException
        // before any command is built.
        requestParams.putJson("id", Long.valueOf(addPostBean.getId()).longValue());
        requestParams.putJson("contactsName", addPostBean.getContactsName());
        requestParams.putJson("contactsTelephone", addPostBean.getContactsTelephone());
        // Education is sent only when it is non-null and non-empty. The location, name,
        // introduction, jobSalary and category fields around it are put regardless.
        if (!TextUtils.isEmpty(addPostBean.getEducation())) {
            requestParams.putJson("education", addPostBean.getEducation());

        }
        requestParams.putJson("jobAreaId", addPostBean.getJobAreaId());
        requestParams.putJson("jobCityId", addPostBean.getJobCityId());
        requestParams.putJson("jobIntroduce", addPostBean.getJobIntroduce());
        requestParams.putJson("jobName", addPostBean.getJobName());
        requestParams.putJson("jobProvinceId", addPostBean.getJobProvinceId());
        requestParams.putJson("jobSalary", addPostBean.getJobSalary());
        // The two bounds are checked separately. A posting with jobSalaryMin "3000" and an empty
        // jobSalaryMax sends only jobSalaryMin next to jobSalary. These ifs have no braces, so
        // only the single next statement is guarded, and a line added beneath either one would run
        // unconditionally.
        if (!TextUtils.isEmpty(addPostBean.getJobSalaryMax()))
            requestParams.putJson("jobSalaryMax", addPostBean.getJobSalaryMax());
        if (!TextUtils.isEmpty(addPostBean.getJobSalaryMin()))
            requestParams.putJson("jobSalaryMin", addPostBean.getJobSalaryMin());
        requestParams.putJson("jobSiteName", addPostBean.getJobSiteName());

        requestParams.putJson("latitude", addPostBean.getLatitude());
        requestParams.putJson("longitude", addPostBean.getLongitude());
        requestParams.putJson("categoryId", addPostBean.getCategoryId());

        if (!TextUtils.isEmpty(addPostBean.getLeastWork())) {
            requestParams.putJson("leastWork", addPostBean.getLeastWork());

        }
        if (!TextUtils.isEmpty(addPostBean.getSex())) {

            requestParams.putJson("sex", addPostBean.getSex());
        }
        if (!TextUtils.isEmpty(addPostBean.getTempJobCycleWay())) {
            requestParams.putJson("tempJobCycleWay", addPostBean.getTempJobCycleWay());

        }
        if (!TextUtils.isEmpty(addPostBean.getTempJobPayWay())) {
            requestParams.putJson("tempJobPayWay", addPostBean.getTempJobPayWay());

        }
        if (!TextUtils.isEmpty(addPostBean.getWorkingSeniority())) {
            requestParams.putJson("workingSeniority", addPostBean.getWorkingSeniority());


        }
        // Contact channels follow the same TextUtils.isEmpty rule: for example, an empty qq is
        // omitted while a filled email is still sent.
        if (!TextUtils.isEmpty(addPostBean.getQq())) {
            requestParams.putJson("qq", addPostBean.getQq());

        }
        if (!TextUtils.isEmpty(addPostBean.getEmail())) {
            requestParams.putJson("email", addPostBean.getEmail());
        }
        if (!TextUtils.isEmpty(addPostBean.getWechat())) {
            requestParams.putJson("wechat", addPostBean.getWechat());
        }

        return requestParams;
    }

    /**
     * getParams runs first, so any exception raised while building params, such as one from the id
     * conversion, propagates out of request(), and neither callback method runs.
     */
    private HttpCommand newHttpCommand(AddPostBean.DataBean addPostBean) {
        HttpCommand httpCommand = new UpdateJobsCmd(context, getParams(addPostBean));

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
     * Each call builds a new command, so a resubmission after onFailed is simply another call with
     * the bean.
     */
    public void request(AddPostBean.DataBean addPostBean) {
        newHttpCommand(addPostBean).execute();

    }
}
