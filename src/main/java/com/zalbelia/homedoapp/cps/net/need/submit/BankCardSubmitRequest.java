/*
 * Submits bank card details. submit serializes a SubmitWorkData object to JSON with Gson, wraps
 * that string with jsonParams and posts it to submitBankCard through a CpsHttpCmd, with the reply
 * typed as Status.
 */
package com.zalbelia.homedoapp.cps.net.need.submit;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.cps.need.bean.SubmitWorkData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.Status;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 提交银行卡认证
 */
public class BankCardSubmitRequest extends CpsRequest<Status> {

    public BankCardSubmitRequest(Context context) {
        super(context);
    }

    /**
     * 提交银行卡信息，以json格式发送
     */
    public void submit(SubmitWorkData work) {
        // The object is serialized here, unlike the other JSON posts, so the body's keys follow
        // SubmitWorkData's fields. A new Gson is made per call, and its default setup leaves out
        // null fields, so unset values are absent from the body rather than sent as null.
        RequestParams params = jsonParams(new Gson().toJson(work));
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().submitBankCard(getJsonBody());
            }
        });
    }
}
