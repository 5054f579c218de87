/*
 * Request command for the guess-you-like search. It sends the parameters' JSON as a request body
 * with the content type application/json; charset=UTF-8 to getImageSearchData.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;
import android.util.Log;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 获取猜你喜欢
 */

public class FindGoodsSearchCmd extends BaseHttpCmdJava{

    public FindGoodsSearchCmd(Context ct, RequestParams params) {
        super(ct, params);

    }

    @Override
    protected Call<?> getCall() {
        // Writes the child parameter map to the error log under the tag TAG. The request itself is
        // built from getJson, not from that map.
        Log.e("TAG", "find-" + getParams().getChildParams().toString());
        return getApiService().getImageSearchData(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getParams().getJson()));
    }
}
