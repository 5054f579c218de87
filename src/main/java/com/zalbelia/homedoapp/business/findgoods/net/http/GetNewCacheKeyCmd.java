/*
 * Request command that posts a cached-order payload to getNewCacheKey using getBody(). Unlike
 * GetCacheKeyCmd, it defines a single value key instead of separate pid and pcount keys.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 传入数据，服务端会批量缓存数据，并返回
 */
public class GetNewCacheKeyCmd extends BaseHttpCmdJava {

    //K->V，k为任意key值，val必须为k=pid,pcount=n,setMeal=(0,1,2)(服务端获取key对应的val，获取统一下单信息)
    public static final String KEY_VALUE ="value";

    public GetNewCacheKeyCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getNewCacheKey(getBody());
    }

}
