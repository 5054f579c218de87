/*
 * Holds one shop's freight breakdown (base price, goods freight, surcharge, shop name and shipping
 * method) as Serializable string fields with getters and setters.
 */
package com.zalbelia.homedoapp.adapter.member;

import java.io.Serializable;

/**
 * Amounts are stored as the strings given; nothing here parses, checks or adds them.
 */
public class FreightDetailBean implements Serializable {

	/**
	 * 起步价
	 */
	private String baseFreight;
	/**
	 * 商品所要运费
	 */
	private String freight;
	/**
	 * 附加价格
	 */
	private String fuJiaFreight;
	/**
	 * 店铺名称
	 */
	private String shopName;
	/**
	 * 物流方式
	 */
	private String type;

	public String getBaseFreight() {
		return baseFreight;
	}

	public String getFreight() {
		return freight;
	}

	public String getFuJiaFreight() {
		return fuJiaFreight;
	}

	public String getShopName() {
		return shopName;
	}

	public String getType() {
		return type;
	}

	public void setBaseFreight(String baseFreight) {
		this.baseFreight = baseFreight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public void setFuJiaFreight(String fuJiaFreight) {
		this.fuJiaFreight = fuJiaFreight;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setType(String type) {
		this.type = type;
	}
}
