/*
 * Fetches a need's payment records. send puts pid into RequestParams and submits a CpsHttpCmd
 * aimed at getPayRecords, with the reply mapped to PayRecordsData.
 */
package com.zalbelia.homedoapp.cps.net.need.request;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.PayRecordsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 支付记录
 */
public class PayRecordRequest extends CpsRequest<PayRecordsData> {

    public PayRecordRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void send(String pid) {
        RequestParams params = new RequestParams();
        // Unlike the paged list requests, this sends no page number or page size.
        params.putParams("pid", pid);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getPayRecords(getJsonBody());
            }
        });
    }
}
