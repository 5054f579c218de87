/*
 * Requests the member's balance through MyBalanceRequest and forwards the resulting
 * MyBalanceDataNew or error message to an optional listener; with no listener set, results are
 * dropped.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyBalanceDataNew;
import com.zalbelia.homedoapp.net.request.member.MyBalanceRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class MyBalanceGetter {
	private Context mContext;
	private IMyBalanceDataListener  mListener;
	private MyBalanceRequest mMyBalanceRequest;

	public MyBalanceGetter(Context context) {
		mContext = context;
		initRequest();
	}

	private void initRequest() {
		
		initUserCenterRequest();
	}

	private void initUserCenterRequest() {
		mMyBalanceRequest = new MyBalanceRequest(mContext);
		mMyBalanceRequest.setListener(new BaseHttpRequest.IRequestListener<MyBalanceDataNew>() {

			@Override
			public void onFailed(String msg, int code) {
				if(mListener != null){
					// The failure code is fixed at 0; the server code is not passed on.
					mListener.onFailGetMyBalanceData(msg, 0);
				}
			}

			@Override
			public void onSuccess(MyBalanceDataNew data) {
				if(mListener != null){
					mListener.onSuccessGetMyBalanceData(data);
				}
			}
			
		});
	}
	
	/**
	 * Takes no arguments; the outcome arrives asynchronously through the listener set via
	 * setOnMyBalanceDataListener.
	 */
	public void requestMyBalanceData(){
		
		mMyBalanceRequest.requestMyBalance();
	}

	public  void setOnMyBalanceDataListener( IMyBalanceDataListener listener){
		this.mListener = listener;
	}
	
	
	public interface IMyBalanceDataListener{
		public void onSuccessGetMyBalanceData(MyBalanceDataNew mreq );
		
		public void onFailGetMyBalanceData(String errorMsg, int code);
		
	}
	
}
