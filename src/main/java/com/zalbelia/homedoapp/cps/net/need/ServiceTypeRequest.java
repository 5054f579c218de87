/*
 * Fetches the skill tags the user already has. send submits a CpsHttpCmd to getUserSkillTags with
 * no parameters of its own, and the reply is typed as SkillTagIdsResponse.
 */
package com.zalbelia.homedoapp.cps.net.need;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.SkillTagIdsResponse;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 用户已有的技能标签
 */
public class ServiceTypeRequest extends CpsRequest<SkillTagIdsResponse> {

    public ServiceTypeRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void send() {
        // The params stay empty: no user id or filter is put, so nothing in this class selects
        // whose tags come back.
        RequestParams params = new RequestParams();
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getUserSkillTags(getJsonBody());
            }
        });
    }
}
