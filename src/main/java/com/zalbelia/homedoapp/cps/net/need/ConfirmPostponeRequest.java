/*
 * Posts a caller-built JSON string to the confirmPostpone endpoint. post wraps the string with
 * jsonParams instead of building fields here, so the caller alone decides the body's keys; the
 * reply is typed as CloseNeedsData.
 */
package com.zalbelia.homedoapp.cps.net.need;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 拒绝延期，关闭需求
 */
public class ConfirmPostponeRequest extends CpsRequest<CloseNeedsData> {

    public ConfirmPostponeRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     */
    public void post(String json) {
        // This method checks and adds no field; whatever the caller puts in json is what
        // jsonParams receives.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().confirmPostpone(getJsonBody());
            }
        });
    }
}
