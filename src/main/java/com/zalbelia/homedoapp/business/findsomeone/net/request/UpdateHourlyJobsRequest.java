/*
 * Submits an edited hourly job posting. request(bean) turns an AddSpotPostBean.DataBean into
 * RequestParams, wraps them in an UpdateHourlyJobsCmd and executes it. The params are built before
 * the command exists, so an exception thrown by a getter stops the request before anything is
 * sent. The listener inherited from BaseHttpRequest gets the StringResult body on success or the
 * message and code on failure, and it is read at callback time.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UpdateHourlyJobsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateHourlyJobsRequest extends BaseHttpRequest<StringResult> {
    private Context context;


    public UpdateHourlyJobsRequest(Context context) {
        this.context = context;
    }


    /**
     * The first eleven fields, from id through typeBusinessId, are put without any check, so an
     * unset id or coordinate is handed to putJson as it is. Only the text fields after them are
     * optional.
     */
    private RequestParams getParams(AddSpotPostBean.DataBean addPostBean) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("id", addPostBean.getId());
        requestParams.putJson("contactsName", addPostBean.getContactsName());
        requestParams.putJson("contactsTelephone", addPostBean.getContactsTelephone());
        requestParams.putJson("jobAreaId", addPostBean.getJobAreaId());
        requestParams.putJson("jobCityId", addPostBean.getJobCityId());
        requestParams.putJson("jobProvinceId", addPostBean.getJobProvinceId());
        requestParams.putJson("jobSiteName", addPostBean.getJobSiteName());
        requestParams.putJson("latitude", addPostBean.getLatitude());
        requestParams.putJson("longitude", addPostBean.getLongitude());
        requestParams.putJson("systemId", addPostBean.getSystemId());
        requestParams.putJson("typeBusinessId", addPostBean.getTypeBusinessId());


        // Each optional text field is put only when TextUtils.isEmpty is false, meaning it is
        // neither null nor "". An empty timeLimit therefore leaves its key out entirely, while a
        // value of a single space is still sent.
        if (!TextUtils.isEmpty(addPostBean.getCommencementDate())) {
            requestParams.putJson("commencementDate", addPostBean.getCommencementDate());
        }
        if (!TextUtils.isEmpty(addPostBean.getConstructionWay())) {
            requestParams.putJson("constructionWay", addPostBean.getConstructionWay());
        }
        if (!TextUtils.isEmpty(addPostBean.getElectricTool())) {
            requestParams.putJson("electricTool", addPostBean.getElectricTool());
        }
        if (!TextUtils.isEmpty(addPostBean.getHandTools())) {
            requestParams.putJson("handTools", addPostBean.getHandTools());
        }
        if (!TextUtils.isEmpty(addPostBean.getIsAerialWork())) {
            requestParams.putJson("isAerialWork", addPostBean.getIsAerialWork());
        }
        if (!TextUtils.isEmpty(addPostBean.getIsHaveFoodhome())) {
            requestParams.putJson("isHaveFoodhome", addPostBean.getIsHaveFoodhome());
        }
        if (!TextUtils.isEmpty(addPostBean.getIsUseComputer())) {
            requestParams.putJson("isUseComputer", addPostBean.getIsUseComputer());
        }
        if (!TextUtils.isEmpty(addPostBean.getOtherTools())) {
            requestParams.putJson("otherTools", addPostBean.getOtherTools());
        }
        if (!TextUtils.isEmpty(addPostBean.getQualificationsCertificate())) {
            requestParams.putJson("qualificationsCertificate", addPostBean.getQualificationsCertificate());
        }
        if (!TextUtils.isEmpty(addPostBean.getTimeLimit())) {
            requestParams.putJson("timeLimit", addPostBean.getTimeLimit());
        }
        // Contact channels follow the same rule. A posting with only a wechat id filled in sends
        // wechat and omits qq and email.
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
     * The getters run inside getParams before the callback is attached, so the bean must be
     * non-null when request() is called.
     */
    private HttpCommand newHttpCommand(AddSpotPostBean.DataBean addPostBean) {
        HttpCommand httpCommand = new UpdateHourlyJobsCmd(context, getParams(addPostBean));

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
     * Each call builds and executes a new command, so resubmitting after onFailed is just another
     * call with the same bean.
     */
    public void request(AddSpotPostBean.DataBean addPostBean) {
        newHttpCommand(addPostBean).execute();

    }
}
