/*
 * Deletes one work-experience entry. Despite its name, setParams sends at once: it wraps the
 * caller's JSON with jsonParams and passes it to a CpsHttpCmd aimed at deleteWorkExperience.
 * DeleteWorkExperienceResult is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.http.cps.user_pager.DeleteWorkExperienceResult;

import retrofit2.Call;

/**
 * 删除个人工作经历
 */
public class DeleteWorkExperienceRequest extends CpsRequest<DeleteWorkExperienceResult> {

    public DeleteWorkExperienceRequest(Context context) {
        super(context);
    }

    /**
     * 以json参数发起删除
     */
    public void setParams(String json) {
        // Each call makes a new delete request, so calling it twice sends two requests.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().deleteWorkExperience(getJsonBody());
            }
        });
    }
}
