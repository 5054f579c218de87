/*
 * Builds the Call for postTranfer_getAssociativeWordSearch from getArraysBody(), not getBody() or
 * the child params map, so callers must put the search input where getArraysBody reads it.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：关键字搜索
 */
public class GetAssociativeWordSearchCmd extends BaseHttpCmdJava {

    public GetAssociativeWordSearchCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().postTranfer_getAssociativeWordSearch(getArraysBody());
    }
}
