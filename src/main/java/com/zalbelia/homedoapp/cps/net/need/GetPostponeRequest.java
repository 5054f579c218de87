/*
 * Fetches the postponement details of one need. request puts the need id pid into RequestParams
 * and submits a CpsHttpCmd whose getCall targets getPostponeInfo, with the reply typed as
 * PostponeInfoData.
 */
package com.zalbelia.homedoapp.cps.net.need;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.PostponeInfoData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 需求的延期信息
 */
public class GetPostponeRequest extends CpsRequest<PostponeInfoData> {

    public GetPostponeRequest(Context context) {
        super(context);
    }

    /**
     * 查询延期信息
     */
    public void request(String pid) {
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                // getPostponeInfo receives the body holding pid through this command's
                // getJsonBody.
                return getCpsApiService().getPostponeInfo(getJsonBody());
            }
        });
    }
}
