/*
 * Binds the score goods search to searchScoreGoods on the API service with getBody();
 * ScoreGoodsSearchRequest fills the category, keyword, sort, filter and paging params.
 */
package com.zalbelia.homedoapp.request.score.search;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：积分商城：积分商品搜索
 */
public class ScoreGoodsSearchCmd extends BaseHttpCmdJava {

    public ScoreGoodsSearchCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().searchScoreGoods(getBody());
    }
}
