/*
 * Saves the user's skill tags. send wraps the caller's JSON with jsonParams and sends it through a
 * CpsHttpCmd to saveUserSkillTags. AddSkillResult is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.http.cps.user_pager.AddSkillResult;

import retrofit2.Call;

/**
 * 保存用户技能标签
 */
public class SaveSkillRequest extends CpsRequest<AddSkillResult> {

    public SaveSkillRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     */
    public void send(String json) {
        // The JSON is not checked here; an empty or malformed string goes to jsonParams as it is.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().saveUserSkillTags(getJsonBody());
            }
        });
    }
}
