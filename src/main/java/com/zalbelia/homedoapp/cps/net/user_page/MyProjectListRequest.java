/*
 * Loads one page of the user's projects for a role. role, pageNo and a fixed pageSize of "10" go
 * into RequestParams, and a CpsHttpCmd sends them to getMyProjectList. ProjectListData is the type
 * argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.ProjectListData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 我的需求、我的服务列表
 */
public class MyProjectListRequest extends CpsRequest<ProjectListData> {

    public MyProjectListRequest(Context context) {
        super(context);
    }

    /**
     * 加载一页
     *
     * @param role   1：我发布的需求，2：我服务的需求
     * @param pageNo 页号
     */
    public void request(String role, int pageNo) {
        RequestParams params = new RequestParams();
        // role is not checked against the two documented values; any string is passed through.
        params.putParams("role", role);
        params.putParams("pageNo", pageNo);
        params.putParams("pageSize", "10");
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getMyProjectList(getJsonBody());
            }
        });
    }
}
