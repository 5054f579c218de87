/*
 * Builds the request to give up membership; it sends nothing from RequestParams.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

//放弃会籍接口
public class RelinquishRightsCmd extends BaseHttpCmdJava{
	
	public RelinquishRightsCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// The API method takes no argument, so any params reach only the base constructor.
		return getApiService().relinquishRights();
	}
}
