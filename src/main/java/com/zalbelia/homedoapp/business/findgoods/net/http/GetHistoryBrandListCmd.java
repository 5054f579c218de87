/*
 * Request command for getHistoryBandList, which getCall feeds with getParams().getChildParams().
 * HISTORY_KEYWORDS holds the key name keyword, the same string the associative-word commands use.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetHistoryBrandListCmd extends BaseHttpCmdJava {
    /**
     * 搜索关键字
     */
    public static final String HISTORY_KEYWORDS = "keyword";

    public GetHistoryBrandListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getHistoryBandList(getParams().getChildParams());
    }
}
