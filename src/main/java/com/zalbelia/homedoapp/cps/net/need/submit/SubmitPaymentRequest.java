/*
 * Pays right after a task passes review by posting a caller-built JSON string to submitPayment.
 * submit wraps the string with jsonParams and submits it through a CpsHttpCmd, with CloseNeedsData
 * as the reply type.
 */
package com.zalbelia.homedoapp.cps.net.need.submit;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 作业审核通过后立即支付
 */
public class SubmitPaymentRequest extends CpsRequest<CloseNeedsData> {

    public SubmitPaymentRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     */
    public void submit(String json) {
        // The payment fields come only from the caller's json; this method adds none.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().submitPayment(getJsonBody());
            }
        });
    }
}
