/*
 * Fetches one page of cooperation projects. load packs the page number and page size into
 * RequestParams and wraps them in a CpsHttpCmd whose getCall targets getCooperationProjects. It
 * then hands that command to executeCmd, with CooperationProjectData as the reply type.
 */
package com.zalbelia.homedoapp.cps.net.cooperation;

import android.content.Context;

import com.zalbelia.homedoapp.cps.home_page.bean.CooperationProjectData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 合作项目列表
 */
public class ProjectRequest extends CpsRequest<CooperationProjectData> {

    public ProjectRequest(Context context) {
        super(context);
    }

    /**
     * 加载一页合作项目
     */
    public void load(int pageNo, String pageSize) {
        RequestParams params = new RequestParams();
        params.putParams("pageNo", pageNo);
        // Unlike the other list requests here, the caller chooses the page size, and it is passed
        // through as a string.
        params.putParams("pageSize", pageSize);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getCooperationProjects(getJsonBody());
            }
        });
    }
}
