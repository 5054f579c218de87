/*
 * Issues the search-match request, handing the child parameters of its RequestParams to
 * getSearchMatchTo.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class SearchMatchCmd extends BaseHttpCmdJava {
    public SearchMatchCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);
    }

    public static final String USER_ID = "userId";

    @Override
    public Call<?> getCall() {
        // Unlike the body-based commands beside it, this sends getParams().getChildParams(), so
        // the values must be in the child map.
        return getApiService().getSearchMatchTo(getParams().getChildParams());
    }
}
