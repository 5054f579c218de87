/*
 * Fetches one payment application's details. send puts the application id and the need id pid into
 * RequestParams and submits a CpsHttpCmd aimed at getApplyPaymentDetail, with the reply mapped to
 * PayDetailInfo.
 */
package com.zalbelia.homedoapp.cps.net.need.payment;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 付款申请详情
 */
public class PayDetailRequest extends CpsRequest<PayDetailInfo> {

    public PayDetailRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     *
     * @param id  付款申请id
     * @param pid 需求id
     */
    public void send(String id, String pid) {
        RequestParams params = new RequestParams();
        params.putParams("id", id);
        // Both ids are sent together, and neither is checked for null or empty here.
        params.putParams("pid", pid);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getApplyPaymentDetail(getJsonBody());
            }
        });
    }
}
