/*
 * Removes a followed product, sending the child parameter map with the product's id under
 * K_PRODUCE_ID, key "id", to deleteAttentionGoods.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class DeleteAttentionGoodsCmd extends BaseHttpCmdJava {

    public static final String K_PRODUCE_ID = "id";

    public DeleteAttentionGoodsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().deleteAttentionGoods(getParams().getChildParams());
    }
}
