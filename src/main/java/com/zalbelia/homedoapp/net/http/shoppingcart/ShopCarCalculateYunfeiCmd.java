/*
 * Asks calculateShopCarYunfei for a cart's Yunfei, sending the entries under K_LIST in the request
 * body.
 */
package com.zalbelia.homedoapp.net.http.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 购物车 计算运费
 */

public class ShopCarCalculateYunfeiCmd extends BaseHttpCmdJava {

    public static final String K_LIST = "list";

    public ShopCarCalculateYunfeiCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Follows the same body-based pattern as the other cart commands; only the API method differs.
     */
    @Override
    public Call<?> getCall() {

        return getApiService().calculateShopCarYunfei(getBody());
    }
}
