/*
 * Returns a Call to huoPinShare built from getBody(); the class also exposes the key constant
 * K_TYPE publicly for code outside it, since getCall itself never reads it.
 */
package com.zalbelia.homedoapp.net.http.share;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 伙拼商品分享后领取分享红包
 */
public class HuoPinShareCmd extends BaseHttpCmdJava {

    /**
     * 客户端传值 分享类型
     */
    public static final String K_TYPE = "type";

    public HuoPinShareCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().huoPinShare(getBody());
    }
}
