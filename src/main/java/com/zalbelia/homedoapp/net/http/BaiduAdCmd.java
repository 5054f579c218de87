/*
 * Request command that hands getBody() to the API service's baiduAd call. It also holds two
 * integer event codes and the key names for that request's parameters.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * <p>功能描述: 百度广告</p>
 */ 
public class BaiduAdCmd extends BaseHttpCmdJava{
    /**
     * 应用打开
     */
    public static final int OPEN_APP = 1;
    /**
     * 注册
     */
    public static final int REGISTER = 2;

    /**
     * Key names for the parameters; each is a plain string. The event codes above are kept apart
     * from these keys.
     */
    public static final String K_TYPE = "type";
    public static final String K_DEVICEBRAND = "deviceBrand";
    public static final String K_OSVERSION = "osVersion";
    public static final String K_IMEI = "imei";
    public static final String K_ANDROIDID = "androidId";
    public static final String K_NETWORKTYPE = "networkType";
    public static final String K_OAID = "oaid";
    public static final String K_JOINTYPE = "joinType";

    public BaiduAdCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // The only override here: it picks the endpoint and leaves how the call is run to
        // BaseHttpCmdJava.
        return getApiService().baiduAd(getBody());
    }
}
