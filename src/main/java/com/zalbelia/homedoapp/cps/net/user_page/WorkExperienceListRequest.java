package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.cps_user_page.data.WorkExperienceListData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 当前用户的个人工作经历列表
 */
public class WorkExperienceListRequest extends CpsRequest<WorkExperienceListData> {

    public WorkExperienceListRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void request() {
        RequestParams params = new RequestParams();
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getWorkExperienceList(getJsonBody());
            }
        });
    }
}
