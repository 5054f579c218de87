/*
 * Request command for getSuggestSearch. Unlike the child-parameter commands, getCall passes
 * getBody(). ASSOCIATIVE_KEYWORDS repeats the keyword key name also defined in
 * GetAssociativeWordsCmd.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetSuggestSearchWordsCmd extends BaseHttpCmdJava {
    /**
     * 联想的关键字
     */
    public static final String ASSOCIATIVE_KEYWORDS = "keyword";

    public GetSuggestSearchWordsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getSuggestSearch(getBody());
    }
}
