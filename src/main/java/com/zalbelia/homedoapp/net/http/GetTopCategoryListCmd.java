/*
 * Builds the Retrofit call for GetTopCategoryList from the RequestParams child parameters.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetTopCategoryListCmd extends BaseHttpCmdJava {

    public GetTopCategoryListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Child params are used, not the body.
        return getApiService().GetTopCategoryList(getParams().getChildParams());
    }
}
