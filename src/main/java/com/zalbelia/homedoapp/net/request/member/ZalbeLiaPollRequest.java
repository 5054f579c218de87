/*
 * Sends one request keyed by an order number and hands back the ZalbeLiaPollResult body unchanged.
 * Each request call builds fresh parameters and a new ZalbeLiaPollCmd and executes it. Repeated
 * checks therefore need repeated calls from the caller, since this class keeps no timer or count
 * of its own.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ZalbeLiaPollResult;
import com.zalbelia.homedoapp.net.http.member.ZalbeLiaPollCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 轮询充值成功接口
 *
 */
public class ZalbeLiaPollRequest extends BaseHttpRequest<ZalbeLiaPollResult> {
	private Context context;

	public ZalbeLiaPollRequest(Context context) {
		this.context = context;
	}

	/**
	 * orderNo goes in as the single "orderNo" entry through putParams, and null or empty values
	 * are not checked here.
	 */
	private RequestParams getParams( String orderNo) {
		RequestParams params = new RequestParams();
		params.putParams("orderNo", orderNo);
		return params;
	}

	private HttpCommand newHttpCommand( String orderNo) {
		HttpCommand cmd = new ZalbeLiaPollCmd(context, getParams( orderNo));
		cmd.setCallback(new NewBaseCallback<ZalbeLiaPollResult>() {
			@Override
			public void onSuccess(Response<ZalbeLiaPollResult> response) {
				// Both outcomes go only to the current listener; with none set, a reply is dropped
				// and the caller learns nothing about that order.
				if (mListener != null) {
					mListener.onSuccess(response.body());
				}
			}

			@Override
			public void onFailed(String msg, int errorCode) {
				if (mListener != null) {
					mListener.onFailed(msg, errorCode);
				}
			}
		});
		return cmd;
	}

	public void request( String orderNo) {
		HttpCommand cmd = newHttpCommand( orderNo);
		cmd.execute();
	}
}
