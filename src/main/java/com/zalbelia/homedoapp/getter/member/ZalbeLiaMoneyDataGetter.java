/*
 * Fetches ZalbeLiaMoneyData one page at a time through ZalbeliaMoneyRequest and forwards each
 * response or failure message to the registered listener.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ZalbeLiaMoneyData;
import com.zalbelia.homedoapp.net.request.member.ZalbeliaMoneyRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * Fetches ZalbeLiaMoney data by page. Callbacks call the listener without a null check, so set it
 * before requesting.
 */
public class ZalbeLiaMoneyDataGetter {

	private IZalbeLiaMoneyDataListener mListener;

	private Context mContext;
	private ZalbeliaMoneyRequest moneyRequest;

	public ZalbeLiaMoneyDataGetter(Context context) {
		mContext = context;
		initZalbeLiaMoneyRequest();
	}

	private void initZalbeLiaMoneyRequest() {
		moneyRequest = new ZalbeliaMoneyRequest(mContext);
		// The request's listener is registered once in the constructor, so every later page
		// request reports through this same callback.
		moneyRequest.setListener(new BaseHttpRequest.IRequestListener<ZalbeLiaMoneyData>() {

			@Override
			public void onFailed(String msg, int code) {
				// The server's code is discarded; failures always reach the listener with code 0.
				mListener.onFailZalbeLiaMoneyData(msg, 0);
			}

			@Override
			public void onSuccess(ZalbeLiaMoneyData zalbeLiaMoneyList) {
				mListener.onSuccessZalbeLiaMoneyData(zalbeLiaMoneyList);
			}

		});
	}

	/**
	 * pageIndex is passed unchanged to requstZalbeliaMoney; the result arrives asynchronously
	 * through the listener.
	 */
	public void requestZalbeLiaMoney(int pageIndex) {
		moneyRequest.requstZalbeliaMoney( pageIndex);
	}

	public void setOnZalbeLiaMoneyDataListener(IZalbeLiaMoneyDataListener listener) {
		this.mListener = listener;
	}

	public interface IZalbeLiaMoneyDataListener {
		void onSuccessZalbeLiaMoneyData(ZalbeLiaMoneyData zalbeLiaMoneyList);

		void onFailZalbeLiaMoneyData(String errorMsg, int code);
	}

}
