/*
 * Request command that sends getBody() to tencentAd. It also holds three integer event codes and
 * the key names for that request.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * <p>功能描述: 腾讯广告</p>
 */
 
public class TencentAdCmd extends BaseHttpCmdJava{
    /**
     * 应用打开
     */
    public static final int OPEN_APP = 1;
    /**
     * 注册
     */
    public static final int REGISTER = 2;
    /**
     * 下单
     */
    public static final int ORDER = 3;

    public static final String K_TYPE = "type";
    public static final String K_OS = "os";
    public static final String K_MUID = "muid";
    /**
     * The key string is "oaId" here, while BaiduAdCmd uses "oaid" for its key.
     */
    public static final String K_OAID = "oaId";
    public static final String K_ANDROIDID = "androidId";

    public TencentAdCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Same shape as BaiduAdCmd.getCall; only the service method differs.
        return getApiService().tencentAd(getBody());
    }
}
