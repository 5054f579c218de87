/*
 * Fetches the full details of one need. execute puts pid into RequestParams and submits a
 * CpsHttpCmd whose getCall targets getProjectDetail, with the reply typed as ProjectDetailData.
 */
package com.zalbelia.homedoapp.cps.net.need.request;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.ProjectDetailData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 需求详情
 */
public class ProjectDetailRequest extends CpsRequest<ProjectDetailData> {

    public ProjectDetailRequest(Context context) {
        super(context);
    }

    /**
     * 查询需求详情
     */
    public void execute(String pid) {
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                // The endpoint receives only the pid body from getJsonBody; no user id is added
                // here.
                return getCpsApiService().getProjectDetail(getJsonBody());
            }
        });
    }
}
