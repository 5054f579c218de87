/*
 * Sends a batch request to batchaddtMemberAttention, with the goods under K_LIST in the body from
 * getBody().
 */
package com.zalbelia.homedoapp.net.http.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class BatchaddtMemberAttentionGoodsCmd extends BaseHttpCmdJava {

    /**
     * DeleteCartCmd and ShopCarCalculateYunfeiCmd use the same "list" key text.
     */
    public static final String K_LIST = "list";

    public BatchaddtMemberAttentionGoodsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().batchaddtMemberAttention(getBody());
    }
}
