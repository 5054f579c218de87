/*
 * Queries a service provider's work experience by userId. requestData puts the id into
 * RequestParams and submits a CpsHttpCmd whose getCall targets getProviderWorkExperience, with the
 * reply typed as WorkexpData.
 */
package com.zalbelia.homedoapp.cps.net.homepage;

import android.content.Context;

import com.zalbelia.homedoapp.cps.home_page.bean.WorkexpData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 服务方的工作经历（技能展示）
 */
public class SkillsRequest extends CpsRequest<WorkexpData> {

    public SkillsRequest(Context context) {
        super(context);
    }

    /**
     * 查询服务方的工作经历
     */
    public void requestData(String userId) {
        RequestParams params = new RequestParams();
        params.putParams("userId", userId);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                // The userId reaches this endpoint only inside the body returned by getJsonBody on
                // this command.
                return getCpsApiService().getProviderWorkExperience(getJsonBody());
            }
        });
    }
}
