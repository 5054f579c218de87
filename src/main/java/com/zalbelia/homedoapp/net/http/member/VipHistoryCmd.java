/*
 * Builds the paged membership-points history request from the child params.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/*
 *会籍积分
 */
public class VipHistoryCmd extends BaseHttpCmdJava {
	/**
	 * The page key is "index" and the size key is "pageSize".
	 */
	public static final String K_PAGE_PAGE = "index";
	public static final String K_PAGE_COUNT = "pageSize";

	public VipHistoryCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// Only the child params are passed, so the paging keys must be set there.
		return getApiService().getVipHistory(getParams().getChildParams());
	}

}
