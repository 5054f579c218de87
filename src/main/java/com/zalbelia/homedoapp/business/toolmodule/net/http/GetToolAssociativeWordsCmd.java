/*
 * Builds the Retrofit Call for getAssociationList from getParams().getChildParams(). It also
 * exposes "keyWord" as a public constant, so callers building the params can share one spelling of
 * that key.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetToolAssociativeWordsCmd extends BaseHttpCmdJava {
    /**
     * 联想的工具名称关键字
     */
    public static final String ASSOCIATIVE_KEYWORDS = "keyWord";

    public GetToolAssociativeWordsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAssociationList(getParams().getChildParams());
    }
}
