/*
 * A serializable parameter bundle that groups promotion, product and second-product lists with a
 * buy-source string. Each of its three nested row types also serializes on its own. All members
 * are plain fields behind getters and setters, and every id and count is held as a String. Nothing
 * here parses, validates or links the lists, so any matching by PromotionId or ProductId is left
 * to whoever reads them.
 */
package com.zalbelia.homedoapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The explicit serialVersionUID keeps the stream id fixed while members change, as long as this
 * constant stays the same. Each nested class declares its own id for the same reason.
 */
public class Parameterdata implements Serializable {
	private static final long serialVersionUID = 4799436757646346964L;

	// 促销
    private List<Promotion> Promotions;

    // 商品
    private List<Product> Products;

    /**
     * Kept separate from Products and holds ZBProduct rows, which carry a service id and count
     * instead of a promotion link.
     */
    private List<ZBProduct> ZBProducts;

    /**
     * Stored as given; no value is checked or defaulted, so it is null until set.
     */
    private String buySource;

	public List<Promotion> getPromotions() {
		return Promotions;
	}

	public void setPromotions(List<Promotion> promotions) {
		Promotions = promotions;
	}

	public List<Product> getProducts() {
		return Products;
	}

	public void setProducts(List<Product> products) {
		Products = products;
	}

	public List<ZBProduct> getZBProducts() {
		return ZBProducts;
	}

	public void setZBProducts(List<ZBProduct> zBProducts) {
		ZBProducts = zBProducts;
	}


	public String getBuySource() {
		return buySource;
	}

	public void setBuySource(String buySource) {
		this.buySource = buySource;
	}

	/**
	 * ProductIds is one String that may hold several ids. Its format is not parsed here. Count is
	 * text, so numeric checks fall to callers.
	 */
	public static class Promotion implements Serializable{
		private static final long serialVersionUID = 2429333885126174679L;
		private String PromotionId;
        private String ProductIds;
        private String Name;
        private String Count;

		public String getPromotionId() {
			return PromotionId;
		}

		public void setPromotionId(String promotionId) {
			PromotionId = promotionId;
		}

		public String getProductIds() {
			return ProductIds;
		}

		public void setProductIds(String productIds) {
			ProductIds = productIds;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public String getCount() {
			return Count;
		}

		public void setCount(String count) {
			Count = count;
		}
        
        
	}

	/**
	 * Carries PromotionId, the same kind of key Promotion uses, plus an optional PinDanRuleId.
	 * Both are plain strings with no cross-check against the Promotions list.
	 */
	public static class Product implements Serializable{
		private static final long serialVersionUID = 5702865136697617266L;
		private String PromotionId;
        private String ProductId;
        private String Name;
        private String Count;
		private String PinDanRuleId;
		public String getPinDanRuleId() {
			return PinDanRuleId;
		}

		public void setPinDanRuleId(String pinDanRuleId) {
			PinDanRuleId = pinDanRuleId;
		}

		public String getPromotionId() {
			return PromotionId;
		}

		public void setPromotionId(String promotionId) {
			PromotionId = promotionId;
		}

		public String getProductId() {
			return ProductId;
		}

		public void setProductId(String productId) {
			ProductId = productId;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public String getCount() {
			return Count;
		}

		public void setCount(String count) {
			Count = count;
		}
        

		
		
        
	}
	
	/**
	 * ServiceId and ServiceCount are strings. A missing count reads as null, not zero.
	 */
	public static class ZBProduct implements Serializable{
		private static final long serialVersionUID = -7638178873424872059L;
		private String ProductId;
        private String Name;
        private String ServiceCount;

		private String ServiceId;

		public String getServiceId() {
			return ServiceId;
		}

		public void setServiceId(String serviceId) {
			ServiceId = serviceId;
		}
			
		public String getProductId() {
			return ProductId;
		}

		public void setProductId(String productId) {
			ProductId = productId;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public String getServiceCount() {
			return ServiceCount;
		}

		public void setServiceCount(String serviceCount) {
			ServiceCount = serviceCount;
		}
        
        
	}

}
