/*
 * Loads one page of a provider's service records. requestPage sends the userId, the page number
 * and a fixed page size to getProviderServiceRecords through a CpsHttpCmd, and the reply is typed
 * as ServicesListData.
 */
package com.zalbelia.homedoapp.cps.net.homepage;

import android.content.Context;

import com.zalbelia.homedoapp.cps.home_page.bean.ServicesListData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 服务方的服务记录
 */
public class WorkExperienceRequest extends CpsRequest<ServicesListData> {

    public WorkExperienceRequest(Context context) {
        super(context);
    }

    /**
     * 加载一页服务记录
     */
    public void requestPage(String userId, int pageNo) {
        RequestParams params = new RequestParams();
        params.putParams("userId", userId);
        params.putParams("pageNo", pageNo);
        // Page size is fixed at ten and sent as the string "10", while pageNo is sent as an int,
        // so callers can move between pages but cannot resize them.
        params.putParams("pageSize", "10");
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getProviderServiceRecords(getJsonBody());
            }
        });
    }
}
