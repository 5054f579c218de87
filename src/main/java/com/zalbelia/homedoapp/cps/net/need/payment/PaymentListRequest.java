/*
 * Loads one page of a need's payment applications. send passes the page number, a fixed page size
 * of ten and pid to getApplyPaymentList through a CpsHttpCmd, with the reply mapped to
 * PaymentListResponse.
 */
package com.zalbelia.homedoapp.cps.net.need.payment;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 付款申请清单
 */
public class PaymentListRequest extends CpsRequest<PaymentListResponse> {

    public PaymentListRequest(Context context) {
        super(context);
    }

    /**
     * 加载一页付款申请
     */
    public void send(int pageNo, String pid) {
        RequestParams params = new RequestParams();
        params.putParams("pageNo", pageNo);
        // Page size is fixed at the string "10"; only pageNo changes between calls.
        params.putParams("pageSize", "10");
        params.putParams("pid", pid);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getApplyPaymentList(getJsonBody());
            }
        });
    }
}
