/*
 * Extends CommonGoodsData with what a goods list page needs for each item: a type code, a menu
 * list with a show-menu flag, a category id, a promotion id, a store name, several boolean flags
 * and a promotional price. Each setter assigns its field and each getter returns it unchanged,
 * with no validation.
 */
package com.zalbelia.homedoapp.goods_page.bean;

import com.zalbelia.homedoapp.bean.CommonGoodsData;

import java.util.List;

/**
 * list 页面展示data
 */
public class GoodsListData extends CommonGoodsData{

	private int type;
	private List<String> menuList;
	private String categoryid3;
	/**
	 * A String here, while GoodsDetailData keeps promotionId as an int.
	 */
	private String promotionId;
	private boolean isPurchase;
	private boolean isZhouNian;
	private String storeName;
	private boolean isSales;
	
	public boolean isSales() {
		return isSales;
	}

	public void setSales(boolean isSales) {
		this.isSales = isSales;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public boolean isZhouNian() {
		return isZhouNian;
	}

	public void setZhouNian(boolean isZhouNian) {
		this.isZhouNian = isZhouNian;
	}

	public boolean isPurchase() {
		return isPurchase;
	}

	public void setPurchase(boolean isPurchase) {
		this.isPurchase = isPurchase;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public String getCategoryid3() {
		return categoryid3;
	}

	public void setCategoryid3(String categoryid3) {
		this.categoryid3 = categoryid3;
	}

	public List<String> getMenuList() {
		return menuList;
	}

	public void setMenuList(List<String> menuList) {
		this.menuList = menuList;
	}

	/**
	 * Raw int, 0 when never set.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public boolean isShowMenu() {
		return isShowMenu;
	}

	public void setShowMenu(boolean isShowMenu) {
		this.isShowMenu = isShowMenu;
	}

	public String getPreferentialPrice() {
		return preferentialPrice;
	}

	public void setPreferentialPrice(String preferentialPrice) {
		this.preferentialPrice = preferentialPrice;
	}

	/**
	 * Kept as a String, with no link to any price field inherited from the parent.
	 */
	private String preferentialPrice;//促销活动中的价格

	private boolean isShowMenu;
	

}
