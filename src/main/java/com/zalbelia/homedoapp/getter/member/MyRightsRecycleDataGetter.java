/*
 * Holds a context and a listener that can receive a list of MyRightsItemData.ProjectDesign entries
 * or a failure message with a code.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyRightsItemData;

import java.util.List;

public class MyRightsRecycleDataGetter {

	private IGetEquityDetailListener  mListener;

	private Context mContext;


	public MyRightsRecycleDataGetter (Context context ) {
		mContext = context ;
		initAgentInfoRequest();
		  }
	

	public  void setOnGetMemDataListener( IGetEquityDetailListener listener){
		this.mListener = listener;
	}
	
	
	/**
	 * Callback contract: success delivers the project design list, and failure delivers a message
	 * and a code.
	 */
	public interface IGetEquityDetailListener{

		void onSuccessGetEquityDetailData(List<MyRightsItemData.ProjectDesign> myRightsItemData);
		
		void onFailGetMsgList(String errorMsg, int code);

		
	}
	
	
	private void initAgentInfoRequest() {
	}
	public void requestAgentDetail(int page){
	}

}
