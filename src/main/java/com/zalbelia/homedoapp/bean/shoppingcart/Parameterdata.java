/*
 * Serializable container of three parameter lists. Products carry a count, name, rule id and
 * promotion id; promotions carry a count and a product-ids string; ZB products pair a product with
 * a service id and a service count. Every value, counts included, is a String, so callers parse
 * numbers themselves. Each nested class is a static Serializable bean with its own
 * serialVersionUID, and every setter stores the list reference it is given.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class Parameterdata  implements Serializable {
	/**
	 * Fixed version id. Default Java serialization also records field names, so data written
	 * before a field rename comes back with that field null even though this id is unchanged.
	 */
	private static final long serialVersionUID = 4799436757646346964L;
	/**
	 * Field names start with capitals while the accessors follow the getProducts pattern, so a
	 * mapper that reads fields and one that reads accessors see different property names.
	 */
	private List<Product> Products;
	private String buySource;
	private List<Promotion> Promotions;
	private List<ZBProduct> ZBProducts;
	public String getBuySource() {
		return buySource;
	}
	public List<Product> getProducts() {
		return Products;
	}
	public List<Promotion> getPromotions() {
		return Promotions;
	}
	public List<ZBProduct> getZBProducts() {
		return ZBProducts;
	}
	public void setBuySource(String buySource) {
		this.buySource = buySource;
	}
	public void setProducts(List<Product> products) {
		this.Products = products;
	}
	public void setPromotions(List<Promotion> promotions) {
		this.Promotions = promotions;
	}
	public void setZBProducts(List<ZBProduct> zBProducts) {
		this.ZBProducts = zBProducts;
	}
	
	public static class Product implements Serializable{
		private static final long serialVersionUID = 5702865136697617266L;
		/**
		 * Quantity as text: a value such as "3" must be parsed, and Integer.parseInt throws
		 * NumberFormatException on null or on non-digit text.
		 */
		private String Count;
		private String Name;
		private String PinDanRuleId;
		private String ProductId;
		private String PromotionId;
		public String getCount() {
			return Count;
		}
		public String getName() {
			return Name;
		}
		public String getPinDanRuleId() {
			return PinDanRuleId;
		}
		public String getProductId() {
			return ProductId;
		}
		public String getPromotionId() {
			return PromotionId;
		}
		public void setCount(String count) {
			Count = count;
		}
		public void setName(String name) {
			Name = name;
		}
		public void setPinDanRuleId(String pinDanRuleId) {
			PinDanRuleId = pinDanRuleId;
		}
		public void setProductId(String productId) {
			ProductId = productId;
		}
		public void setPromotionId(String promotionId) {
			PromotionId = promotionId;
		}
		
	}
	public static class Promotion implements Serializable{
		private static final long serialVersionUID = 2429333885126174679L;
		private String Count;
		private String Name;
		/**
		 * Several product ids packed into one String; this class sets no separator and does no
		 * splitting.
		 */
		private String ProductIds;
		private String PromotionId;
		public String getCount() {
			return Count;
		}
		public String getName() {
			return Name;
		}
		public String getProductIds() {
			return ProductIds;
		}
		public String getPromotionId() {
			return PromotionId;
		}
		public void setCount(String count) {
			Count = count;
		}
		public void setName(String name) {
			Name = name;
		}
		public void setProductIds(String productIds) {
			ProductIds = productIds;
		}
		public void setPromotionId(String promotionId) {
			PromotionId = promotionId;
		}
		
	}
	public static class ZBProduct implements Serializable{
		private static final long serialVersionUID = -7638178873424872059L;
		private String Name;
		private String ProductId;
		/**
		 * Service quantity as text, to be parsed by callers in the same way as Product.Count.
		 */
		private String ServiceCount;
		private String ServiceId;
		public String getName() {
			return Name;
		}
		public String getProductId() {
			return ProductId;
		}
		public String getServiceCount() {
			return ServiceCount;
		}
		public String getServiceId() {
			return ServiceId;
		}
		public void setName(String name) {
			Name = name;
		}
		public void setProductId(String productId) {
			ProductId = productId;
		}
		public void setServiceCount(String serviceCount) {
			ServiceCount = serviceCount;
		}
		public void setServiceId(String serviceId) {
			ServiceId = serviceId;
		}
		
	}
}
