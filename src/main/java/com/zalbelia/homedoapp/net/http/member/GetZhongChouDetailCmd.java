/*
 * Builds the detail request from the parent params of RequestParams, on the BaseHttpCmd base, and
 * passes true as that base's third constructor argument.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/*
 * 获取众筹详情
 */
public class GetZhongChouDetailCmd extends BaseHttpCmd{

	/**
	 * The order id is sent under the one-letter key "o", exactly as written.
	 */
	public static final String K_ORDER_ID = "o";
	
	public GetZhongChouDetailCmd(Context context, RequestParams params) {
		super(context, params, true);
	}

	@Override
	public Call<?> getCall() {
		return getApiService().getZhongChouDetail(getParams().getParentParams());
	}

}
