/*
 * Request command that fetches gift information for a product. It sends the child parameter map to
 * getGifts.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 获取赠品信息
 */

public class MaiZengCmd extends BaseHttpCmdJava {
    /**
     * Key for the product id whose gifts are requested.
     */
    public static final String K_PID ="pid";

    public MaiZengCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getGifts(getParams().getChildParams());
    }
}
