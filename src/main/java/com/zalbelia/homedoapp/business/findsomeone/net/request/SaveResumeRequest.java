/*
 * Saves a resume. request takes an AddResumeBean.DataBean, and getParams maps its fields into
 * JSON-style RequestParams. Missing expected-location ids are replaced with "0", and optional text
 * fields are left out when empty. The work and project history lists are turned into JSONArrays by
 * workList and projectkList. The params go into a SaveResumeCmd, whose callback relays the
 * GetIntegralResult or the failure to the inherited mListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.SaveResumeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * SaveResumeRequest.
 *
 * desc : 保存简历
 *
 */
public class SaveResumeRequest extends BaseHttpRequest<GetIntegralResult> {


    /**
     * Passed to each SaveResumeCmd this request creates.
     */
    private Context context;

    public SaveResumeRequest(Context context) {
        this.context = context;
    }

    /**
     * A null bean fails at the first getter. The order of the puts does not matter, since each key
     * is written once.
     */
    private RequestParams getParams(AddResumeBean.DataBean addResumeBean) {

        RequestParams params = new RequestParams();

        // abilityQualification is sent only when it is non-empty.
        if (!TextUtils.isEmpty(addResumeBean.getAbilityQualification())){
            params.putJson("abilityQualification",addResumeBean.getAbilityQualification());
        }
        // The expected area, city and province ids always appear in the request. A null or empty
        // id is sent as the string "0", so an unset city goes out as "expectCityId":"0" rather
        // than being left out.
        if (!TextUtils.isEmpty(addResumeBean.getExpectAreaId())){
            params.putJson("expectAreaId",addResumeBean.getExpectAreaId());
        }else {
            params.putJson("expectAreaId","0");
        }

        if (!TextUtils.isEmpty(addResumeBean.getExpectCityId())){
            params.putJson("expectCityId",addResumeBean.getExpectCityId());
        }else {
            params.putJson("expectCityId","0");
        }

        if (!TextUtils.isEmpty(addResumeBean.getExpectProvinceId())){
            params.putJson("expectProvinceId",addResumeBean.getExpectProvinceId());
        }else {
            params.putJson("expectProvinceId","0");
        }
        // The contact channels are optional and are left out when null or empty.
        if (!TextUtils.isEmpty(addResumeBean.getQq())){
            params.putJson("qq",addResumeBean.getQq());
        }
        if (!TextUtils.isEmpty(addResumeBean.getEmail())){
            params.putJson("email",addResumeBean.getEmail());
        }
        if (!TextUtils.isEmpty(addResumeBean.getWechat())){
            params.putJson("wechat",addResumeBean.getWechat());
        }
        // These personal, location and expectation fields are always sent, including when a getter
        // returns null or empty.
        params.putJson("areaId",addResumeBean.getAreaId());
        params.putJson("areaName",addResumeBean.getAreaName());
        params.putJson("birthdate",addResumeBean.getBirthdate());
        params.putJson("cityId",addResumeBean.getCityId());
        params.putJson("education",addResumeBean.getEducation());
        params.putJson("expectJob",addResumeBean.getExpectJob());
        params.putJson("expectSalary",addResumeBean.getExpectSalary());
        params.putJson("expectSalaryMax",addResumeBean.getExpectSalaryMax());
        params.putJson("expectSalaryMin",addResumeBean.getExpectSalaryMin());
        params.putJson("expectSiteName",addResumeBean.getExpectSiteName());
        params.putJson("jobProperty",addResumeBean.getJobProperty());
        params.putJson("jobStatus",addResumeBean.getJobStatus());
        params.putJson("name",addResumeBean.getName());
        params.putJson("personalIntroduce",addResumeBean.getPersonalIntroduce());
        params.putJson("provinceId",addResumeBean.getProvinceId());
        params.putJson("sex",addResumeBean.getSex());
        params.putJson("siteName",addResumeBean.getSiteName());
        params.putJson("telephone",addResumeBean.getTelephone());
        params.putJson("workingSeniority",addResumeBean.getWorkingSeniority());
        params.putJson("categoryId",addResumeBean.getCategoryId());
        // The work history is attached only for a non-null, non-empty list. workList yields one
        // object per entry, so the array is non-empty whenever the list is.
        if (addResumeBean.getPostResumeWorkExpReqList()!=null){
            if (!addResumeBean.getPostResumeWorkExpReqList().isEmpty()){
                JSONArray workListStr = workList(addResumeBean.getPostResumeWorkExpReqList());
                if(workListStr.length()>0){
                    params.putJson("postResumeWorkExpReqList",workListStr);
                }
            }
        }

        // The project history follows the same rule, using projectkList.
        if (addResumeBean.getPostResumeProjectExpReqList()!=null){
            if (!addResumeBean.getPostResumeProjectExpReqList().isEmpty()){
                JSONArray projectkListStr = projectkList(addResumeBean.getPostResumeProjectExpReqList());
                if(projectkListStr.length()>0){
                    params.putJson("postResumeProjectExpReqList",projectkListStr);
                }
            }
        }
        return params;
    }

    /**
     * The params are built when request is called, from the bean's values at that moment.
     */
    private HttpCommand newHttpCommand(AddResumeBean.DataBean addResumeBean) {
        RequestParams params = getParams(addResumeBean);
        HttpCommand httpCommand = new SaveResumeCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<GetIntegralResult>() {
            @Override
            public void onSuccess(Response<GetIntegralResult> response) {

                // If no listener is set, the result is discarded.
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

    /**
     * Turns each project entry into a JSONObject and appends it; a null or empty list gives an
     * empty array. endTime is written only when non-empty, while the other four keys are always
     * written.
     */
    private JSONArray projectkList(List<AddResumeBean.ProjectExpReqList> bean){
        JSONArray jsonArray = new JSONArray();
        if (bean!=null){
            if (bean.size()!=0){
                for (AddResumeBean.ProjectExpReqList dataBean : bean) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // An empty end time leaves the key out, for example for a project that has
                        // not ended.
                        if (!TextUtils.isEmpty(dataBean.getEndTime())){
                            jsonObject.put("endTime", dataBean.getEndTime());
                        }
                        jsonObject.put("projectDescription", dataBean.getProjectDescription());
                        jsonObject.put("projectName", dataBean.getProjectName());
                        jsonObject.put("projectRole", dataBean.getProjectRole());
                        jsonObject.put("startTime", dataBean.getStartTime());
                    } catch (JSONException e) {
                        // A failed put keeps the keys written before it, and the object is still
                        // appended.
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
            }
        }

        return jsonArray;
    }

    /**
     * Builds one JSONObject per work-experience entry with company, job, description, salary and
     * start time. A null or empty list gives an empty array.
     */
    private JSONArray workList(List<AddResumeBean.WorkExpReqList> bean){
        JSONArray jsonArray = new JSONArray();
        if (bean!=null){
            if (bean.size()!=0){
                for (AddResumeBean.WorkExpReqList dataBean : bean) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("companyName", dataBean.getCompanyName());
                        // endTime is omitted when blank, the same rule used for project entries.
                        if(!TextUtils.isEmpty(dataBean.getEndTime())){
                            jsonObject.put("endTime", dataBean.getEndTime());
                        }
                        jsonObject.put("jobDescription", dataBean.getJobDescription());
                        jsonObject.put("jobName", dataBean.getJobName());
                        jsonObject.put("salary", dataBean.getSalary());
                        jsonObject.put("startTime", dataBean.getStartTime());
                    } catch (JSONException e) {
                        // After a failure the partly filled object is still appended, so the array
                        // length always equals the list size.
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
            }
        }

        return jsonArray;
    }

    /**
     * Each call builds and executes a fresh command from the given bean.
     */
    public void request(AddResumeBean.DataBean addResumeBean) {

        newHttpCommand(addResumeBean).execute();
    }
}
