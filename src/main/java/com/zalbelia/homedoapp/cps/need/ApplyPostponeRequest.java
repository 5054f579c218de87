/*
 * Sends a postpone application for a need to the CPS service, and the response is parsed into
 * CloseNeedsData. submit wraps the prebuilt JSON string as request parameters. It then hands
 * executeCmd a command whose getCall builds the applyPostpone call from that JSON body.
 */
package com.zalbelia.homedoapp.cps.need;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 申请需求延期
 */
public class ApplyPostponeRequest extends CpsRequest<CloseNeedsData> {

    public ApplyPostponeRequest(Context context) {
        super(context);
    }

    /**
     * 提交延期申请
     */
    public void submit(String json) {
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().applyPostpone(getJsonBody());
            }
        });
    }
}
