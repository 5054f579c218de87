/*
 * Holds one goods-list row on top of whatever it inherits from CommonGoodsData: match items, an
 * item type, sale and purchase flags, menu settings, promotion fields, storeName and categoryid3.
 * It has no logic of its own. Each accessor reads or writes a single field directly, and the list
 * setters keep the caller's list rather than a copy.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.util.List;

public class GoodsListData extends CommonGoodsData {
	
	/**
	 * Null until setMatchInfo is called, because there is no initializer.
	 */
	private List<GetProductListResult.MatchItem> matchInfo;

	private int itemType;
	
	/**
	 * 是否在售
	 */
	private boolean isSales;

    /**
     * The accessors come before the isShowMenu field they use. With no initializer, that field
     * starts as false.
     */
    public boolean isShowMenu() {
        return isShowMenu;
    }

    public void setShowMenu(boolean showMenu) {
        isShowMenu = showMenu;
    }

    /**
     * 是否显示关于显示菜单按钮默认不显示
     */
    private boolean isShowMenu;
    /**
     * 关于显示菜单  包含的标签
     */
    private List<String> menuList;

	/**
	 * 是否能采购
	 */
	private boolean isPurchase;
	/**
	 * 周年专享
	 */
	private boolean isZhouNian;
	/**
	 * 活动的类型
	 */
	private int type;
	/**
	 * 优惠价格
	 */
	private String preferentialPrice;
	/**
	 * 活动 的id
	 */
	private String promotionId;
	
	private String storeName; 

	private String categoryid3;


	public String getCategoryid3() {
		return categoryid3;
	}

	public void setCategoryid3(String categoryid3) {
		this.categoryid3 = categoryid3;
	}

	
	/**
	 * The isZhouNian flag is separate from isSales and isPurchase. Setting one of these flags
	 * leaves the others unchanged.
	 */
	public boolean isZhouNian() {
		return isZhouNian;
	}

	public void setZhouNian(boolean isZhouNian) {
		this.isZhouNian = isZhouNian;
	}

	public String getPreferentialPrice() {
		return preferentialPrice;
	}

	public void setPreferentialPrice(String preferentialPrice) {
		this.preferentialPrice = preferentialPrice;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isSales() {
		return isSales;
	}

	public void setSales(boolean isSales) {
		this.isSales = isSales;
	}

	public boolean isPurchase() {
		return isPurchase;
	}

	public void setPurchase(boolean isPurchase) {
		this.isPurchase = isPurchase;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public List<GetProductListResult.MatchItem> getMatchInfo() {
		return matchInfo;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up through getMatchInfo.
	 */
	public void setMatchInfo(List<GetProductListResult.MatchItem> matchInfo) {
		this.matchInfo = matchInfo;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}


	/**
	 * Returns null until setMenuList is called. Callers should check for that before iterating.
	 */
	public List<String> getMenuList() {
		return menuList;
	}

	public void setMenuList(List<String> menuList) {
		this.menuList = menuList;
	}
}
