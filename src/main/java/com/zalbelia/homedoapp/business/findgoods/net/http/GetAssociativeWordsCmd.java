/*
 * Request command for getAssociativeWords. getCall passes getParams().getChildParams() to that API
 * method. The public constants hold the parameter key names keyword and count, so the search text
 * and the result count are looked up under these shared names.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetAssociativeWordsCmd extends BaseHttpCmdJava {
    /**
     * 联想的关键字
     */
    public static final String ASSOCIATIVE_KEYWORDS = "keyword";
    /**
     * 返回联想词的条数
     */
    public static final String ASSOCIATIVE_KEYWORDS_COUNT = "count";

    public GetAssociativeWordsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAssociativeWords(getParams().getChildParams());
    }
}
