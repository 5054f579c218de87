/*
 * Publishes a job position. request takes an AddPostBean.DataBean, and getParams maps its fields
 * into JSON-style RequestParams: core location, contact and job fields are always sent, and
 * optional strings only when non-empty. The params then go into a SaveJobInfoCmd, whose callback
 * relays the GetIntegralResult, or the reason and status code on failure, to the inherited
 * mListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.SaveJobInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * SaveJobInfoRequest.
 * <p/>
 * desc : 发布职位
 */
public class SaveJobInfoRequest extends BaseHttpRequest<GetIntegralResult> {

    /**
     * Passed to each SaveJobInfoCmd this request builds.
     */
    private Context context;

    public SaveJobInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * A null bean fails at the first getter. Unconditional keys are sent even when their getter
     * returns null or empty.
     */
    private RequestParams getParams(AddPostBean.DataBean addPostBean) {

        RequestParams params = new RequestParams();
        params.putJson("accountType", addPostBean.getAccountType());
        params.putJson("contactsName", addPostBean.getContactsName());
        params.putJson("contactsTelephone", addPostBean.getContactsTelephone());
        // The optional fields in this method share one rule: null or "" leaves the key out of the
        // request entirely.
        if (!TextUtils.isEmpty((addPostBean.getEducation()))) {
            params.putJson("education", addPostBean.getEducation());
        }
        params.putJson("jobAreaId", addPostBean.getJobAreaId());
        params.putJson("jobCityId", addPostBean.getJobCityId());
        params.putJson("jobIntroduce", addPostBean.getJobIntroduce());
        params.putJson("jobName", addPostBean.getJobName());
        params.putJson("jobProvinceId", addPostBean.getJobProvinceId());
        // The value sent under the jobSalaryType key comes from getJobSalary.
        params.putJson("jobSalaryType", addPostBean.getJobSalary());
        params.putJson("categoryId", addPostBean.getCategoryId());
        // The salary bounds are sent independently, so giving only a minimum sends just
        // jobSalaryMin.
        if (!TextUtils.isEmpty((addPostBean.getJobSalaryMax()))) {
            params.putJson("jobSalaryMax", addPostBean.getJobSalaryMax());
        }
        if (!TextUtils.isEmpty((addPostBean.getJobSalaryMin()))) {
            params.putJson("jobSalaryMin", addPostBean.getJobSalaryMin());
        }
        // Site name and coordinates are always included, whether or not the bean holds values for
        // them.
        params.putJson("jobSiteName", addPostBean.getJobSiteName());
        params.putJson("latitude", addPostBean.getLatitude());
        params.putJson("longitude", addPostBean.getLongitude());
        if (!TextUtils.isEmpty((addPostBean.getLeastWork()))) {
            params.putJson("leastWork", addPostBean.getLeastWork());
        }

        if (!TextUtils.isEmpty((addPostBean.getSex()))) {
            params.putJson("sex", addPostBean.getSex());
        }
        if (!TextUtils.isEmpty((addPostBean.getTempJobCycleWay()))) {
            params.putJson("tempJobCycleWay", addPostBean.getTempJobCycleWay());
        }
        if (!TextUtils.isEmpty((addPostBean.getTempJobPayWay()))) {
            params.putJson("tempJobPayWay", addPostBean.getTempJobPayWay());
        }
        if (!TextUtils.isEmpty((addPostBean.getWorkingSeniority()))) {
            params.putJson("workingSeniority", addPostBean.getWorkingSeniority());
        }
        // The contact channels are optional and follow the same empty check as the other fields.
        if (!TextUtils.isEmpty((addPostBean.getQq()))) {
            params.putJson("qq", addPostBean.getQq());
        }
        if (!TextUtils.isEmpty((addPostBean.getEmail()))) {
            params.putJson("email", addPostBean.getEmail());
        }
        if (!TextUtils.isEmpty((addPostBean.getWechat()))) {
            params.putJson("wechat", addPostBean.getWechat());
        }
        return params;
    }

    /**
     * The params are read from the bean when this runs, at the time request is called.
     */
    private HttpCommand newHttpCommand(AddPostBean.DataBean addPostBean) {
        RequestParams params = getParams(addPostBean);
        HttpCommand httpCommand = new SaveJobInfoCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<GetIntegralResult>() {
            @Override
            public void onSuccess(Response<GetIntegralResult> response) {

                // Without a listener the response is discarded.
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

    /**
     * Each call creates and executes a new command, so calling it twice publishes twice.
     */
    public void request(AddPostBean.DataBean addPostBean) {

        newHttpCommand(addPostBean).execute();
    }
}
