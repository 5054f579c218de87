/*
 * Signs up for a need by posting a caller-built JSON string to signUpProject. send wraps the
 * string with jsonParams and submits it through a CpsHttpCmd, with CloseNeedsData as the reply
 * type.
 */
package com.zalbelia.homedoapp.cps.net.need.request.signup;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 报名需求
 */
public class SignUpRequest extends CpsRequest<CloseNeedsData> {

    public SignUpRequest(Context context) {
        super(context);
    }

    /**
     * 提交报名
     */
    public void send(String json) {
        // The caller's json alone decides which need and which details are sent.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().signUpProject(getJsonBody());
            }
        });
    }
}
