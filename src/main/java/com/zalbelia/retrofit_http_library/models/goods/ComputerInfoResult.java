/*
 * Holds a result whose payload is a Data object of shop, promotion and link details kept as plain
 * strings, ints and a flag. No method computes anything: each setter stores its argument and each
 * getter returns it unchanged, so any field never set keeps the Java default of null, 0 or false.
 */
package com.zalbelia.retrofit_http_library.models.goods;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class ComputerInfoResult extends BaseHttpResult {
	/**
	 * Null until setData is called, so callers chaining getData().getX() need a null check first.
	 */
	private Data data;
	
	public Data getData() {
		return data;
	}
	
	public void setData( Data data ) {
		this.data = data;
	}
	
	/**
	 * Data is a non-static inner class, so code that builds one with new needs an enclosing
	 * ComputerInfoResult, as in result.new Data().
	 */
	public class Data {
		private String computeUrl;
		private String computeName;
		private String shopName;
		private String serviceAccount;
		private String redPacketUrl;
		private int shopId;
		private int productEvaluateCount;
		/**
		 * A primitive field, so a missing value reads as false, the same as an explicit false.
		 */
		private boolean inPromotion;
		private String bannerUrl;
		private String activityTextTag;
		
		/**
		 * These four promotion fields come on top of the ten above, which match the fields of
		 * NewGoodsBaseDetailResult.DataBean.ComputerInfoVOBean; promotionId is a String here but
		 * an int in NewGoodsBaseDetailResult.DataBean.
		 */
		private String promotionName;
		private String promotionId;
		private String promotionType;
		private String pinDanDetailsUrl;
		
		public String getPromotionName() {
			return promotionName;
		}
		
		public void setPromotionName( String promotionName ) {
			this.promotionName = promotionName;
		}
		
		public String getPromotionId() {
			return promotionId;
		}
		
		public void setPromotionId( String promotionId ) {
			this.promotionId = promotionId;
		}
		
		public String getPromotionType() {
			return promotionType;
		}
		
		public void setPromotionType( String promotionType ) {
			this.promotionType = promotionType;
		}
		
		public String getPinDanDetailsUrl() {
			return pinDanDetailsUrl;
		}
		
		public void setPinDanDetailsUrl( String pinDanDetailsUrl ) {
			this.pinDanDetailsUrl = pinDanDetailsUrl;
		}
		
		public String getActivityTextTag() {
			return activityTextTag;
		}
		
		public void setActivityTextTag( String activityTextTag ) {
			this.activityTextTag = activityTextTag;
		}
		
		public String getRedPacketUrl() {
			return redPacketUrl;
		}
		
		public void setRedPacketUrl( String redPacketUrl ) {
			this.redPacketUrl = redPacketUrl;
		}
		
		public String getServiceAccount() {
			return serviceAccount;
		}
		
		public void setServiceAccount( String serviceAccount ) {
			this.serviceAccount = serviceAccount;
		}
		
		public String getShopName() {
			return shopName;
		}
		
		public void setShopName( String shopName ) {
			this.shopName = shopName;
		}
		
		public int getProductEvaluateCount() {
			return productEvaluateCount;
		}
		
		public void setProductEvaluateCount( int productEvaluateCount ) {
			this.productEvaluateCount = productEvaluateCount;
		}
		
		public boolean isInPromotion() {
			return inPromotion;
		}
		
		public void setInPromotion( boolean inPromotion ) {
			this.inPromotion = inPromotion;
		}
		
		public String getBannerUrl() {
			return bannerUrl;
		}
		
		public void setBannerUrl( String bannerUrl ) {
			this.bannerUrl = bannerUrl;
		}
		
		public int getShopId() {
			return shopId;
		}
		
		public void setShopId( int shopId ) {
			this.shopId = shopId;
		}
		
		
		public String getComputeName() {
			return computeName;
		}
		
		public void setComputeName( String computeName ) {
			this.computeName = computeName;
		}
		
		public String getComputeUrl() {
			return computeUrl;
		}
		
		public void setComputeUrl( String computeUrl ) {
			this.computeUrl = computeUrl;
		}
	}
}
