/*
 * Binds the hot-word lookup to getSearchWords on the API service with getBody();
 * SearchWordsRequest supplies the hotWords field and the callback.
 */
package com.zalbelia.homedoapp.request.search;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：搜索页：热词对应的搜索词
 */
public class SearchWordsCmd extends BaseHttpCmdJava {

    public SearchWordsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getSearchWords(getBody());
    }
}
