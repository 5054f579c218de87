/*
 * Builds the request for the most recent red-packet sending records through getBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/*
 * 查询页面最近发红包记录
 */
public class RecentSendRedCmd extends BaseHttpCmdJava {


	public RecentSendRedCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// No key constants are defined here, so the caller's RequestParams decide the whole body.
		return getApiService().getRecentSendRed(getBody());
	}

}
