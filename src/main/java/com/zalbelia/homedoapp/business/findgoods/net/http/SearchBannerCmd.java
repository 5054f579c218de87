/*
 * Request command that fetches the search-page banner. It sends the child parameter map to
 * getSearchBanner.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 搜索广告banner
 */

public class SearchBannerCmd extends BaseHttpCmdJava {
    /**
     * Key for the user id that callers add to the child parameters.
     */
    public static final String USER_ID = "userId";
    public SearchBannerCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getSearchBanner(getParams().getChildParams());
    }
}
