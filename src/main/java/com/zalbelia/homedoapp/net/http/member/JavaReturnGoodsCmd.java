/*
 * Builds a paged return-goods list request from the child params of RequestParams, with the page,
 * size and order-id keys below.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 退货列表
 * 
 */
public class JavaReturnGoodsCmd extends BaseHttpCmdJava {
	public static final String K_PAGE_NUM = "pageNum";
	public static final String K_PAGE_SIZE = "pageSize";
	public static final String K_ORDER_ID = "orderId";

	public JavaReturnGoodsCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// Only the child params are given to the API service, so callers must put the keys above
		// there rather than in the parent params.
		return getApiService().getJavaReturnGoodsList(getParams().getChildParams());
	}

}
