/*
 * Sends a task audit result. The caller's JSON string becomes the parameters through jsonParams,
 * and an anonymous CpsHttpCmd posts it to auditTask. CloseNeedsData is the type argument of
 * CpsRequest.
 */
package com.zalbelia.homedoapp.cps.net.need.task;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 审核作业（通过或打回）
 */
public class CloseNeedsRequest2 extends CpsRequest<CloseNeedsData> {

    public CloseNeedsRequest2(Context context) {
        super(context);
    }

    /**
     * 提交审核结果
     */
    public void send(String json) {
        // The caller's JSON string is the whole payload, so building its fields is up to the
        // caller; nothing here checks them.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().auditTask(getJsonBody());
            }
        });
    }
}
