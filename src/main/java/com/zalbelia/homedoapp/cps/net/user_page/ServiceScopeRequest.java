package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.cps_user_page.bean.ServiceScopeData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 用户的服务范围
 */
public class ServiceScopeRequest extends CpsRequest<ServiceScopeData> {

    public ServiceScopeRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void send() {
        RequestParams params = new RequestParams();
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getUserServiceScope(getJsonBody());
            }
        });
    }
}
