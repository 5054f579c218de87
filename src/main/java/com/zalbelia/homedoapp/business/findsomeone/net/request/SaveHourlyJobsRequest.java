/*
 * Publishes an hourly job post. request takes an AddSpotPostBean.DataBean, and getParams copies
 * its fields into a JSON-style RequestParams. Required fields are always written, while optional
 * strings are written only when non-empty. The list of hourly details is turned into a JSONArray
 * by filtList. The resulting params go into a SaveHourlyJobsCmd, whose callback relays the
 * GetIntegralResult or the failure to the inherited mListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.SaveHourlyJobsCmd;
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
 * SaveHourlyJobsRequest.
 *
 * desc : 发布按时速成兼职
 *
 */
public class SaveHourlyJobsRequest extends BaseHttpRequest<GetIntegralResult> {


    /**
     * Passed to the SaveHourlyJobsCmd built for each request.
     */
    private Context context;

    public SaveHourlyJobsRequest(Context context) {
        this.context = context;
    }

    /**
     * Turns each hourly-detail entry into one JSONObject with eight fixed keys and appends it. A
     * null or empty list gives an empty array, and a list of three entries gives an array of
     * length three.
     */
    private JSONArray filtList(List<AddSpotPostBean.PostJobHourlyDetailsReq> bean){
        JSONArray jsonArray = new JSONArray();
        if (bean!=null){
            if (bean.size()!=0){
                for (AddSpotPostBean.PostJobHourlyDetailsReq data : bean) {
                    JSONObject jsonObject = new JSONObject();
                    // All eight keys are written in one try block. If one put fails, the keys
                    // before it stay set and the later keys are skipped.
                    try {
                        jsonObject.put("hourlyNum", data.getHourlyNum());
                        jsonObject.put("jobDescribe", data.getJobDescribe());
                        jsonObject.put("jobSalaryMax", data.getJobSalaryMax());
                        jsonObject.put("jobSalaryMin", data.getJobSalaryMin());
                        jsonObject.put("jobSalaryType", data.getJobSalaryType());
                        jsonObject.put("payWay", data.getPayWay());
                        jsonObject.put("requirement", data.getRequirement());
                        jsonObject.put("typeName", data.getTypeName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The object is appended even after a failed put, so the array keeps one
                    // object per input entry.
                    jsonArray.put(jsonObject);
                }
            }
        }

        return jsonArray;
    }

    /**
     * Reads the bean directly, so a null bean fails at the first getter. Nothing here checks the
     * values of the required fields.
     */
    private RequestParams getParams(AddSpotPostBean.DataBean addPostBean) {

        RequestParams params = new RequestParams();

        // These eleven keys are always sent, whatever their values.
        params.putJson("accountType",addPostBean.getAccountType());
        params.putJson("contactsName",addPostBean.getContactsName());
        params.putJson("contactsTelephone",addPostBean.getContactsTelephone());
        params.putJson("jobAreaId",addPostBean.getJobAreaId());
        params.putJson("jobCityId",addPostBean.getJobCityId());
        params.putJson("jobProvinceId",addPostBean.getJobProvinceId());
        params.putJson("jobSiteName",addPostBean.getJobSiteName());
        params.putJson("latitude",addPostBean.getLatitude());
        params.putJson("longitude",addPostBean.getLongitude());
        params.putJson("systemId",addPostBean.getSystemId());
        params.putJson("typeBusinessId",addPostBean.getTypeBusinessId());
        // Each optional string field is sent only when it is neither null nor empty, so the server
        // sees the key absent rather than blank.
        if(!TextUtils.isEmpty(addPostBean.getCommencementDate())) {params.putJson("commencementDate",addPostBean.getCommencementDate());}
        if(!TextUtils.isEmpty(addPostBean.getConstructionWay())) params.putJson("constructionWay",addPostBean.getConstructionWay());
        if(!TextUtils.isEmpty(addPostBean.getElectricTool())) params.putJson("electricTool",addPostBean.getElectricTool());
        if(!TextUtils.isEmpty(addPostBean.getHandTools())) params.putJson("handTools",addPostBean.getHandTools());
        if(!TextUtils.isEmpty(addPostBean.getIsAerialWork())) params.putJson("isAerialWork",addPostBean.getIsAerialWork());
        if(!TextUtils.isEmpty(addPostBean.getIsHaveFoodhome())) params.putJson("isHaveFoodhome",addPostBean.getIsHaveFoodhome());
        if(!TextUtils.isEmpty(addPostBean.getIsUseComputer())) params.putJson("isUseComputer",addPostBean.getIsUseComputer());
        if(!TextUtils.isEmpty(addPostBean.getOtherTools())) params.putJson("otherTools",addPostBean.getOtherTools());
        if(!TextUtils.isEmpty(addPostBean.getQualificationsCertificate())) params.putJson("qualificationsCertificate",addPostBean.getQualificationsCertificate());
        if(!TextUtils.isEmpty(addPostBean.getTimeLimit())) params.putJson("timeLimit",addPostBean.getTimeLimit());

        // The details array is attached only for a non-null, non-empty list. Because filtList
        // yields one object per entry, the length check passes whenever the list has entries.
        if (addPostBean.getPostJobHourlyDetailsReqList()!=null){
            if (!addPostBean.getPostJobHourlyDetailsReqList().isEmpty()){
                JSONArray filListStr = filtList(addPostBean.getPostJobHourlyDetailsReqList());
                if (filListStr.length()>0){
                    params.putJson("postJobHourlyDetailsReqList",filListStr);
                }
            }
        }
        // The contact channels qq, email and wechat are likewise sent only when filled in.
        if (!TextUtils.isEmpty(addPostBean.getQq())){
            params.putJson("qq",addPostBean.getQq());
        }
        if (!TextUtils.isEmpty(addPostBean.getEmail())){
            params.putJson("email",addPostBean.getEmail());
        }
        if (!TextUtils.isEmpty(addPostBean.getWechat())){
            params.putJson("wechat",addPostBean.getWechat());
        }
        return params;
    }

    /**
     * The params are built here, when request is called, so the bean's values at that moment are
     * what get sent.
     */
    private HttpCommand newHttpCommand(AddSpotPostBean.DataBean addPostBean) {
        RequestParams params = getParams(addPostBean);
        HttpCommand httpCommand = new SaveHourlyJobsCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<GetIntegralResult>() {
            @Override
            public void onSuccess(Response<GetIntegralResult> response) {

                // No listener means the outcome is dropped.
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
     * Each call builds and executes a new command from the given bean.
     */
    public void request(AddSpotPostBean.DataBean addPostBean) {

        newHttpCommand(addPostBean).execute();
    }
}
