/*
 * Builds the paged request for the Zalbelia money records from the child params.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ZalbeliaMoneyCmd extends BaseHttpCmdJava {
	/**
	 * Paging uses "pageNum" and "pageSize", the same as RefundListCmd.
	 */
	public static final String K_PAGE = "pageNum";
	public static final String K_COUNT = "pageSize";

	public ZalbeliaMoneyCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// Only the child params reach the API service here.
		return getApiService().getZalbeliaMoney(getParams().getChildParams());
	}

}
