/*
 * Request command that follows a product. It sends the child parameter map of its RequestParams to
 * the addAttentionGoods endpoint.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 关注商品
 */

public class AddAttentionGoodsCmd extends BaseHttpCmdJava {

    /**
     * Key under which callers put the id of the product to follow.
     */
    public static final String K_D="productId";

    public AddAttentionGoodsCmd(Context ct, RequestParams params) {

        super(ct, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().addAttentionGoods(getParams().getChildParams());
    }
}
