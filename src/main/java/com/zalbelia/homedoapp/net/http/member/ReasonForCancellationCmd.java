/*
 * Builds the request that fetches cancellation reasons; it sends nothing from RequestParams.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

//消单中的第一个接口
public class ReasonForCancellationCmd extends BaseHttpCmdJava{
	
	public ReasonForCancellationCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// The API method takes no argument, so any params given to the constructor reach only the
		// base class.
		return getApiService().reasonForCancellation();
	}
}
