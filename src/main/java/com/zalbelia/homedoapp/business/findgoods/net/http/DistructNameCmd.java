/*
 * Request command that fetches region information. It extends BaseHttpCmd instead of
 * BaseHttpCmdJava and sends the parent parameter map to getDistructName.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 获取大区信息
 */

public class DistructNameCmd extends BaseHttpCmd {


    public DistructNameCmd(Context ct, RequestParams params) {
        // The third constructor argument is false here, while PromotionQueueCmd passes true.
        super(ct, params,false);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getDistructName(getParams().getParentParams());
    }
}
