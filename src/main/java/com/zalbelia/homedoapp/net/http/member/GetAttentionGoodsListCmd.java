/*
 * Fetches one page of the user's followed products; the caller sets K_PAGENUM and K_PAGESIZE, and
 * the child parameter map goes unchanged to getAttentionGoodsList.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetAttentionGoodsListCmd extends BaseHttpCmdJava {

    public static final String K_PAGESIZE = "pageSize";
    public static final String K_PAGENUM = "pageNum";

    public GetAttentionGoodsListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getAttentionGoodsList(getParams().getChildParams());
    }
}
