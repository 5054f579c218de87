/*
 * Saves edits to a work-experience entry. setParams wraps the caller's JSON with jsonParams and
 * sends it at once through a CpsHttpCmd to editWorkExperience. AddWorkExperienceResult, the same
 * type used when adding an entry, is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.http.cps.user_pager.AddWorkExperienceResult;

import retrofit2.Call;

/**
 * 编辑个人工作经历
 */
public class EditWorkExperienceRequest extends CpsRequest<AddWorkExperienceResult> {

    public EditWorkExperienceRequest(Context context) {
        super(context);
    }

    /**
     * 以json参数发起保存
     */
    public void setParams(String json) {
        // The request goes out inside this call, so no separate send step follows.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().editWorkExperience(getJsonBody());
            }
        });
    }
}
