/*
 * getCall returns the API service's canAutoPopup call and passes getParams().getChildParams()
 * rather than getBody(), which most sibling commands send instead.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：首页弹窗是否可以自动弹出
 */
public class CanAutoPopupCmd extends BaseHttpCmdJava {

    public CanAutoPopupCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().canAutoPopup(getParams().getChildParams());
    }
}
