/*
 * Carries a delivery check result whose Data holds fee and date text, a compensation tag and a
 * deliverable flag, each stored and returned unchanged by its accessors.
 */
package com.zalbelia.retrofit_http_library.models.goods;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class DeliveryTimeResult extends BaseHttpResult {
	private Data data;
	
	public Data getData() {
		return data;
	}
	
	public void setData( Data data ) {
		this.data = data;
	}
	
	/**
	 * A non-static inner class, so a Data made with new needs an enclosing DeliveryTimeResult
	 * instance.
	 */
	public class Data {
		private String freightInfo; // 配送费
		private String promptMessage; // 要货日期
		/**
		 * Primitive, so when never set it reads false.
		 */
		private boolean distributionArea; // 是否允许配送
		private String compensateTextTag;
		
		public String getCompensateTextTag() {
			return compensateTextTag;
		}
		
		public void setCompensateTextTag( String compensateTextTag ) {
			this.compensateTextTag = compensateTextTag;
		}
		
		public String getFreightInfo() {
			return freightInfo;
		}
		
		public void setFreightInfo( String freightInfo ) {
			this.freightInfo = freightInfo;
		}
		
		public String getPromptMessage() {
			return promptMessage;
		}
		
		public void setPromptMessage( String promptMessage ) {
			this.promptMessage = promptMessage;
		}
		
		public boolean isDistributionArea() {
			return distributionArea;
		}
		
		public void setDistributionArea( boolean distributionArea ) {
			this.distributionArea = distributionArea;
		}
	}
	
}
