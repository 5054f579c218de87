/*
 * Adds a work-experience entry, including skill certificates. submit wraps the caller's JSON with
 * jsonParams and sends it through a CpsHttpCmd to addWorkExperience. AddWorkExperienceResult is
 * the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.http.cps.user_pager.AddWorkExperienceResult;

import retrofit2.Call;

/**
 * 新增个人工作经历（含技能证书）
 */
public class PictureUploadRequest extends CpsRequest<AddWorkExperienceResult> {

    public PictureUploadRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     */
    public void submit(String json) {
        // No file is uploaded here; everything is sent in the one JSON string.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().addWorkExperience(getJsonBody());
            }
        });
    }
}
