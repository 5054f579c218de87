/*
 * Requests a page of credit data through MyCreditRequest and hands the MyCreditData or error
 * message to the listener.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyCreditData;
import com.zalbelia.homedoapp.net.request.member.MyCreditRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class MyCreditDataGetter {

	private IMyCreditDataListener mListener;

	private Context mContext;
	private MyCreditRequest moneyRequest;

	public MyCreditDataGetter(Context context) {
		mContext = context;
		initMyCreditRequest();
	}

	private void initMyCreditRequest() {
		moneyRequest = new MyCreditRequest(mContext);
		moneyRequest.setListener(new BaseHttpRequest.IRequestListener<MyCreditData>() {

			@Override
			public void onFailed(String msg, int code) {
				// The listener is called without a null check, so it must be set before a response
				// arrives; failures always carry code 0.
				mListener.onFailCreditData(msg, 0);
			}

			@Override
			public void onSuccess(MyCreditData list) {
				mListener.onSuccessCreditData(list);
			}

		});
	}

	/**
	 * Sends pageIndex to MyCreditRequest.requestCredit; results come back through the listener
	 * registered in the constructor.
	 */
	public void requestZalbeLiaMoney(int pageIndex) {
		moneyRequest.requestCredit(pageIndex);
	}

	public void setOnMyCreditDataListener(IMyCreditDataListener listener) {
		this.mListener = listener;
	}

	public interface IMyCreditDataListener {
		void onSuccessCreditData(MyCreditData list);

		void onFailCreditData(String errorMsg, int code);
	}

}
