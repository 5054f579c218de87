/*
 * Sends a whole resume, taken from an AddResumeBean.DataBean, to the server as an update.
 * getParams maps the bean's fields onto RequestParams. newHttpCommand wraps them in an
 * UpdateResumeCmd with the stored Context and a callback that relays failure or the StringResult
 * body to mListener, and request() builds and executes that command. Each call builds its own
 * parameters, command and callback, so one instance can send several updates.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UpdateResumeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateResumeRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public UpdateResumeRequest(Context context) {
        this.context = context;
    }

    /**
     * dataBean must be non-null, or the first getter call throws. Fields fall into three groups:
     * optional text sent only when non-empty, expected-location ids that fall back to "0", and the
     * rest, written unconditionally.
     */
    private RequestParams getParams(AddResumeBean.DataBean dataBean) {
        RequestParams params = new RequestParams();

        // TextUtils.isEmpty is true for null or zero length, so empty ability text leaves the key
        // out of the request entirely rather than sending a blank.
        if (!TextUtils.isEmpty(dataBean.getAbilityQualification()))
            params.putJson("abilityQualification", dataBean.getAbilityQualification());

        // Unlike the optional fields, this key is always written: a null or empty area id becomes
        // "0". For example, getExpectAreaId() returning "" sends expectAreaId "0", while "12" is
        // sent unchanged. City and province below work the same way.
        if (!TextUtils.isEmpty(dataBean.getExpectAreaId()))//期望工作区
            params.putJson("expectAreaId", dataBean.getExpectAreaId());
        else
            params.putJson("expectAreaId", "0");

        if (!TextUtils.isEmpty(dataBean.getExpectCityId()))
            params.putJson("expectCityId", dataBean.getExpectCityId());
        else
            params.putJson("expectCityId", "0");

        if (!TextUtils.isEmpty(dataBean.getExpectProvinceId()))
            params.putJson("expectProvinceId", dataBean.getExpectProvinceId());
        else
            params.putJson("expectProvinceId", "0");

        // QQ, email and WeChat follow the same omit-when-empty rule as abilityQualification.
        if (!TextUtils.isEmpty(dataBean.getQq()))
            params.putJson("qq", dataBean.getQq());

        if (!TextUtils.isEmpty(dataBean.getEmail()))
            params.putJson("email", dataBean.getEmail());

        if (!TextUtils.isEmpty(dataBean.getWechat()))
            params.putJson("wechat", dataBean.getWechat());

        // From here on, every getter's value is passed to putJson as returned, with no empty check
        // or default.
        params.putJson("areaId", dataBean.getAreaId());
        params.putJson("areaName", dataBean.getAreaName());
        params.putJson("birthdate", dataBean.getBirthdate());

        params.putJson("cityId", dataBean.getCityId());
        params.putJson("education", dataBean.getEducation());
        params.putJson("expectJob", dataBean.getExpectJob());
        params.putJson("expectSalary", dataBean.getExpectSalary());
        params.putJson("expectSalaryMax", dataBean.getExpectSalaryMax());
        params.putJson("expectSalaryMin", dataBean.getExpectSalaryMin());
        params.putJson("expectSiteName", dataBean.getExpectSiteName());

        params.putJson("jobProperty", dataBean.getJobProperty());
        params.putJson("jobStatus", dataBean.getJobStatus());
        params.putJson("name", dataBean.getName());
        params.putJson("personalIntroduce", dataBean.getPersonalIntroduce());
        params.putJson("provinceId", dataBean.getProvinceId());
        params.putJson("sex", dataBean.getSex());
        params.putJson("siteName", dataBean.getSiteName());

        params.putJson("telephone", dataBean.getTelephone());
        params.putJson("workingSeniority", dataBean.getWorkingSeniority());
        params.putJson("id", dataBean.getId());
        params.putJson("categoryId", dataBean.getCategoryId());
        return params;
    }

    private HttpCommand newHttpCommand(AddResumeBean.DataBean dataBean) {
        RequestParams params = getParams(dataBean);
        HttpCommand cmd = new UpdateResumeCmd(context, params);
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (mListener != null) mListener.onFailed(errorMsg, statusCode);

            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) mListener.onSuccess(response.body());
            }
        });

        return cmd;
    }

    public void request(AddResumeBean.DataBean dataBean) {
        HttpCommand cmd = newHttpCommand(dataBean);
        cmd.execute();
    }
}
