/*
 * Sends a payment application back by posting a caller-built JSON string to sendBackApplyPayment.
 * send wraps the string with jsonParams and submits it through a CpsHttpCmd, expecting
 * CloseNeedsData.
 */
package com.zalbelia.homedoapp.cps.net.need.payment;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 打回付款申请
 */
public class BackReasonRequest extends CpsRequest<CloseNeedsData> {

    public BackReasonRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     */
    public void send(String json) {
        // Any reason text and ids must already be in json; nothing is added here.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().sendBackApplyPayment(getJsonBody());
            }
        });
    }
}
