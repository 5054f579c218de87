/*
 * Queries one service provider's qualification scope. requestData puts the userId into
 * RequestParams and submits a CpsHttpCmd whose getCall calls getServiceScope with the command's
 * JSON body, with ServiceScopeData as the reply type.
 */
package com.zalbelia.homedoapp.cps.net.homepage;

import android.content.Context;

import com.zalbelia.homedoapp.cps.home_page.bean.ServiceScopeData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 服务方的资质范围
 */
public class ServiceRecordRequest extends CpsRequest<ServiceScopeData> {

    public ServiceRecordRequest(Context context) {
        super(context);
    }

    /**
     * 查询服务方的资质范围
     */
    public void requestData(String userId) {
        RequestParams params = new RequestParams();
        params.putParams("userId", userId);
        executeCmd(new CpsHttpCmd(mContext, params) {
            // getCall only chooses the endpoint; the parameters reach it through this command's
            // getJsonBody.
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getServiceScope(getJsonBody());
            }
        });
    }
}
