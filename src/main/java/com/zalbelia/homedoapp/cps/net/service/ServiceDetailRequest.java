/*
 * Fetches one service provider's details by user id. send builds the RequestParams and a
 * CpsHttpCmd aimed at getServiceDetail. execute and load are extra entry points that just call
 * send, so all three make the same request.
 */
package com.zalbelia.homedoapp.cps.net.service;

import android.content.Context;

import com.zalbelia.homedoapp.cps.home_page.bean.ServiceDetailData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 服务方详情
 */
public class ServiceDetailRequest extends CpsRequest<ServiceDetailData> {

    public ServiceDetailRequest(Context context) {
        super(context);
    }

    /**
     * 查询服务方详情
     */
    public void send(String userId) {
        RequestParams params = new RequestParams();
        params.putParams("userId", userId);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getServiceDetail(getJsonBody());
            }
        });
    }

    /**
     * 查询服务方详情
     */
    public void execute(String userId) {
        // This delegates unchanged, so any change to the request belongs in send alone. Each call
        // still makes a new request.
        send(userId);
    }

    /**
     * 查询服务方详情
     */
    public void load(String userId) {
        send(userId);
    }
}
