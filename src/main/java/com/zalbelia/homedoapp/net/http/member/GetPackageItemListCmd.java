/*
 * Pages through red packet items, with the caller setting index, page size and a state filter
 * under K_PAGE, K_NUM_PERPAGE and K_STATUS; getCall reads the map through super.getParams() and
 * sends it to getNewGetPackageItemList.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetPackageItemListCmd extends BaseHttpCmdJava {

    /**
     * 页数
     */
    public static final String K_PAGE = "index";
    /**
     * 每页条数
     */
    public static final String K_NUM_PERPAGE = "pageSize";
    /**
     * 状态
     */
    public static final String K_STATUS = "redState";

    public GetPackageItemListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getNewGetPackageItemList(super.getParams().getChildParams());
    }
}
