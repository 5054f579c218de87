/*
 * Loads one page of case entries from the CPS service and hands the CaseData to the listener.
 */
package com.zalbelia.homedoapp.cps.net.cases;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.CaseData;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 案例列表
 */
public class CaseRequest extends CpsRequest<CaseData> {

    public CaseRequest(Context context) {
        super(context);
    }

    /**
     * 加载一页案例
     */
    public void load(int pageNo, String pageSize) {
        RequestParams params = new RequestParams();
        // pageNo is put as an int and pageSize as a String, matching the types the callers pass
        // in.
        params.putParams("pageNo", pageNo);
        params.putParams("pageSize", pageSize);
        // Each load builds a new command, so asking for the next page starts a separate request.
        // Earlier requests are not cancelled here.
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getCaseList(getJsonBody());
            }
        });
    }
}
