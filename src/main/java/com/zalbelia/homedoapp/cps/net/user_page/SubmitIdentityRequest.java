package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 提交实名认证
 */
public class SubmitIdentityRequest extends CpsRequest<CloseNeedsData> {

    public SubmitIdentityRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     *
     * @param userId 用户id，空为当前用户
     * @param json   认证信息
     */
    public void submit(final String userId, String json) {
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().submitIdentity(userId, getJsonBody());
            }
        });
    }

    /**
     * 提交
     */
    public void execute(String userId, String json) {
        submit(userId, json);
    }
}
