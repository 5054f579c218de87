/*
 * Fetches a need's settlement information. load puts pid into RequestParams and submits a
 * CpsHttpCmd aimed at getSettlementInfo, with the reply mapped to SettlementInfoResult.
 */
package com.zalbelia.homedoapp.cps.net.need.request;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 需求的结算信息
 */
public class SettlementInfoRequest extends CpsRequest<SettlementInfoResult> {

    public SettlementInfoRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void load(String pid) {
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                // The reply is read into SettlementInfoResult's text and fully-paid flag.
                return getCpsApiService().getSettlementInfo(getJsonBody());
            }
        });
    }
}
