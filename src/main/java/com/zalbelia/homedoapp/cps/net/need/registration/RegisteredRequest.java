/*
 * Loads one page of the service providers registered for a need. send passes the page number, a
 * fixed page size of ten and pid to getRegisteredServices through a CpsHttpCmd, with the reply
 * typed as RegisteredServiceData.
 */
package com.zalbelia.homedoapp.cps.net.need.registration;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.RegisteredServiceData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 需求的报名服务方
 */
public class RegisteredRequest extends CpsRequest<RegisteredServiceData> {

    public RegisteredRequest(Context context) {
        super(context);
    }

    /**
     * 加载一页报名的服务方
     */
    public void send(int pageNo, String pid) {
        RequestParams params = new RequestParams();
        params.putParams("pageNo", pageNo);
        // Page size is fixed at the string "10", the same as the other paged lists here, so only
        // pageNo varies.
        params.putParams("pageSize", "10");
        params.putParams("pid", pid);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getRegisteredServices(getJsonBody());
            }
        });
    }
}
