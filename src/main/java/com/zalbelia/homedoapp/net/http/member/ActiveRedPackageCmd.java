/*
 * Builds the Retrofit call that activates a red packet, sending the caller's parameter map, with
 * the packet code under K_CODE, to activeRedPackage.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * ********************************************************************
 * <p/>
 * 类描述：激活一个红包
 * *********************************************************************
 */

public class ActiveRedPackageCmd extends BaseHttpCmdJava {
    public static final String K_CODE = "redKey";


    public ActiveRedPackageCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * The Call is returned unsent; whoever holds it must execute or enqueue it.
     */
    @Override
    public Call<?> getCall() {
        return getApiService().activeRedPackage(super.getParams().getChildParams());
    }

}
