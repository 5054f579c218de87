/*
 * Queries a service provider's bid status on a need. load sends the need id pid and the userId to
 * getBidStatus through a CpsHttpCmd, and the reply is typed as BidStatusData.
 */
package com.zalbelia.homedoapp.cps.net.need;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.BidStatusData;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 服务方在需求中的中标状态
 */
public class BidStatusRequest extends CpsRequest<BidStatusData> {

    public BidStatusRequest(Context context) {
        super(context);
    }

    /**
     * 查询中标状态
     */
    public void load(String pid, String userId) {
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        // Both ids go into one body, so the result is keyed by the pair of need and user, not by
        // the need alone.
        params.putParams("userId", userId);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getBidStatus(getJsonBody());
            }
        });
    }
}
