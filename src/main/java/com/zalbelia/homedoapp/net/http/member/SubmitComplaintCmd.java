/*
 * Builds the complaint-submission request through getBody(). It sends the order id, a description,
 * contact name and number, and file names.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 我要投诉
 * 
 * 
 */
public class SubmitComplaintCmd extends BaseHttpCmdJava {
	public static final String K_ORDER_ID = "orderId";
	public static final String K_ORDER_COMPLAIN_DESC = "describe";
	public static final String K_CONTACTS = "contacts";
	/**
	 * The key string "contactsMoble" is sent exactly as written, so changing its spelling changes
	 * what goes out.
	 */
	public static final String K_CONTACTS_MOBLE = "contactsMoble";
	public static final String K_ORDER_FILES = "fileName";

	public SubmitComplaintCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	protected Call<?> getCall() {
		// getCall is protected here, as in RefundListCmd and SubmitComplaint's sibling commands
		// with protected overrides.
		return getApiService().submitComplaint(getBody());
	}

}
