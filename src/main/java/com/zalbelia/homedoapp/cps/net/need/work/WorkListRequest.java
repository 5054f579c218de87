/*
 * Fetches the task summary of one need, filtered by status. pid and status go into RequestParams,
 * and an anonymous CpsHttpCmd sends the body to getWorkList. NeedsWorkListData is the type
 * argument.
 */
package com.zalbelia.homedoapp.cps.net.need.work;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.NeedsWorkListData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 需求的作业汇总
 */
public class WorkListRequest extends CpsRequest<NeedsWorkListData> {

    public WorkListRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void loadWorkList(String pid, String status) {
        // Both values are put in as given, so a null pid or status goes into the params unchecked.
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        params.putParams("status", status);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getWorkList(getJsonBody());
            }
        });
    }
}
