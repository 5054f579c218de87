/*
 * Binds the score-mall category list to getScoreCategoryList on the API service with getBody();
 * CategoryListRequest supplies the categoryId param and the callback.
 */
package com.zalbelia.homedoapp.request.score.category;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：积分商城：分类列表
 */
public class CategoryListCmd extends BaseHttpCmdJava {

    public CategoryListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getScoreCategoryList(getBody());
    }
}
