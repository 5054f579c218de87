/*
 * Request command that sends getBody() to getGoodsDetailRecommendList. It also exposes three key
 * names: sku id, start number and page size.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * <p>功能描述: 获取更多宝贝接口</p>
 */
 
public class GoodsDetailRecommendCmd extends BaseHttpCmdJava{

    public static String K_SKU_ID = "skuId";
    public static String K_START_NO = "startNo";
    public static String K_SIZE = "size";

    public GoodsDetailRecommendCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Declared public here, where some sibling commands keep getCall protected.
        return getApiService().getGoodsDetailRecommendList(getBody());
    }
}
