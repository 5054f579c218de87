/*
 * Fetches a need's payment application records, optionally filtered by status. send puts pid and
 * status into RequestParams and submits a CpsHttpCmd aimed at getApplyFlow, with the reply typed
 * as ApplyFlowData.
 */
package com.zalbelia.homedoapp.cps.net.need.task;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.ApplyFlowData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 付款申请记录
 */
public class ApplyFlowRequest extends CpsRequest<ApplyFlowData> {

    public ApplyFlowRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     *
     * @param pid    需求id
     * @param status 申请状态，空为全部
     */
    public void send(String pid, String status) {
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        // status is put unconditionally, so an empty string is handed to putParams like any other
        // value rather than being left out.
        params.putParams("status", status);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getApplyFlow(getJsonBody());
            }
        });
    }
}
