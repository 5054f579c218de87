/*
 * Picks one of four project-detail endpoints by detailType and passes this command's child
 * parameters to it.
 */
package com.zalbelia.homedoapp.business.findproject.net.http;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

//清单详情
public class ProjectDetailCmd extends BaseHttpCmdJava {

    private String detailType ;

    public ProjectDetailCmd(Context context, RequestParams params, String detailType) {
        super(context, params);
        this.detailType = detailType;

    }

    @Override
    protected Call<?>getCall() {
        // TextUtils.equals tolerates null, so a null detailType falls through to projectDetail, as
        // does any value other than "1", "2" or "3".
        if (TextUtils.equals("1", detailType)) {
            return getApiService().meCrowdProjectDetail(getParams().getChildParams());
        }else if (TextUtils.equals("2", detailType)){
            return getApiService().meLookProjectDetail(getParams().getChildParams());
        }else if (TextUtils.equals("3", detailType)){
            // This endpoint takes only demandId, which must be stored as a String or be absent, or
            // the cast throws.
            return getApiService().projectDetailSelf((String) getParams().getChildParams().get("demandId"));
        }
        return getApiService().projectDetail(getParams().getChildParams());
    }


}
