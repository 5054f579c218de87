/*
 * Fetches one work-experience entry. setParams puts the id under "id" and sends it at once through
 * a CpsHttpCmd to getWorkExperience. AddWorkExperienceInfoData is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.cps_user_page.data.AddWorkExperienceInfoData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 个人工作经历详情
 */
public class GetWorkExperienceRequest extends CpsRequest<AddWorkExperienceInfoData> {

    public GetWorkExperienceRequest(Context context) {
        super(context);
    }

    /**
     * 以工作经历id发起查询
     */
    public void setParams(String id) {
        RequestParams params = new RequestParams();
        // The id is put in as given. setParams itself starts the network call, so no other method
        // needs to be called.
        params.putParams("id", id);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getWorkExperience(getJsonBody());
            }
        });
    }
}
