/*
 * Builds the paged membership-history request from the parent params, on BaseHttpCmd with true as
 * its third constructor argument.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 会籍记录
 */
public class RightHistoryCmd extends BaseHttpCmd{
	/**
	 * Count and page are sent under the one-letter keys "s" and "p", exactly as written.
	 */
	public static final String K_COUNT = "s";
	public static final String K_PAGE = "p";

	public RightHistoryCmd(Context context, RequestParams params) {
		super(context, params, true);
	}

	@Override
	public Call<?> getCall() {
		// Only the parent params are passed to the API service.
		return getApiService().getRightHistory(getParams().getParentParams());
	}

}
