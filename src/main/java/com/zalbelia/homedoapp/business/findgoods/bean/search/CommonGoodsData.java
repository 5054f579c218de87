/*
 * Holds one goods entry as a serializable bean with one getter and one setter per field, plus a
 * nested Product type for its parts. No method holds logic: each reads or writes one field without
 * checks or copies, so lists passed in stay shared with the caller. Names partly break bean style:
 * canReturn has two getters, and the fields Id and IsPinDan are capitalised while their accessors
 * are not.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import com.zalbelia.homedoapp.goods_page.bean.GoodsType;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SettlementInitializeResult;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 结算初始化返回的商品对象
 */
public class CommonGoodsData implements Serializable {

    private String activityTextTag;
    private boolean canReturn;
    private int dataType;
    private String goodsBrand;
    private int goodsCount;
    private String goodsDesc;
    private String goodsId;
    private String goodsName;
    /**
     * goodsOriginalPrice, goodsPrice, goodsSaleNum and serviceCount are Strings and never parsed
     * here, so any arithmetic on them must parse first and handle null or non-numeric text.
     */
    private String goodsOriginalPrice;
    private String goodsPicUrl;
    private String goodsPrice;
    private String goodsSaleNum;
    private GoodsType goodsType;
    /**
     * Capitalised, unlike most fields; getId and setId are its accessors, and anything that maps
     * by field name sees Id.
     */
    private String Id;
    private String orderExpressId;
    /**
     * orderMinCount and goodsCount are ints that default to 0 when never set, and nothing here
     * keeps goodsCount at or above orderMinCount.
     */
    private int orderMinCount;
    private String priceAgent;
    private String promotionTypeTag;
    private String promotionTypeName;
    private String serviceCount;
    private String shareContent;
    private String shareTitle;
    private String unit;
    private boolean currentGroupCanUseHebi;
    private boolean currentGroupCanUseRed;
    private boolean IsPinDan;
    /**
     * Unlike the String prices, jicaiPrice is a double that defaults to 0.0 when never set, so an
     * absent value cannot be told apart from zero.
     */
    private double jicaiPrice;
    /**
     * Defaults to null, not an empty list, so callers that iterate it must check first.
     */
    private List<Product> products;
    private boolean isTaoCan;
    private boolean isHasZengPin;
    private String shopName;

    /**
     * Both lists hold nested types of SettlementInitializeResult. Java serialization of this
     * object succeeds only if those element types and the list implementations are serializable.
     */
    private List<SettlementInitializeResult.ItemList> itemList;
    private List<SettlementInitializeResult.MaiZengList> zengpinItems;
    //赔付标签文本
    private String compensateTextTag;
    private String whetherShowStyle;
    /**
     * The only field with an initial value: it starts as an empty string rather than null, though
     * setNotInSaleArea can still store null.
     */
    private String notInSaleArea = "";
    private String subName;

    public String getActivityTextTag() {
        return activityTextTag;
    }

    /**
     * Reads the same field as isCanReturn.
     */
    public boolean getCanreturn() {
        return canReturn;
    }

    public String getCompensateTextTag() {
        return compensateTextTag;
    }

    public int getDataType() {
        return dataType;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public GoodsType getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return Id;
    }

    public List<SettlementInitializeResult.ItemList> getItemList() {
        return itemList;
    }

    public double getJicaiPrice() {
        return jicaiPrice;
    }

    public String getNotInSaleArea() {
        return notInSaleArea;
    }

    public String getOrderExpressId() {
        return orderExpressId;
    }

    public int getOrderMinCount() {
        return orderMinCount;
    }

    public String getPriceAgent() {
        return priceAgent;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getPromotionTypeName() {
        return promotionTypeName;
    }

    public String getPromotionTypeTag() {
        return promotionTypeTag;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSubName() {
        return subName;
    }

    public String getUnit() {
        return unit;
    }

    public String getWhetherShowStyle() {
        return whetherShowStyle;
    }

    public List<SettlementInitializeResult.MaiZengList> getZengpinItems() {
        return zengpinItems;
    }

    /**
     * Returns the same canReturn value as getCanreturn.
     */
    public boolean isCanReturn() {
        return canReturn;
    }

    public boolean isCurrentGroupCanUseHebi() {
        return currentGroupCanUseHebi;
    }

    public boolean isCurrentGroupCanUseRed() {
        return currentGroupCanUseRed;
    }

    /**
     * Paired with setIsHasZengPin, so bean introspection sees the property hasZengPin for reading
     * and isHasZengPin for writing.
     */
    public boolean isHasZengPin() {
        return isHasZengPin;
    }

    /**
     * Reads the capitalised IsPinDan field. With setIsPinDan as the setter, bean introspection
     * sees the property pinDan for reading and isPinDan for writing.
     */
    public boolean isPinDan() {
        return IsPinDan;
    }

    /**
     * Same split as isPinDan: the reader maps to property taoCan and setIsTaoCan to isTaoCan.
     */
    public boolean isTaoCan() {
        return isTaoCan;
    }

    public void setActivityTextTag(String activityTextTag) {
        this.activityTextTag = activityTextTag;
    }

    public void setCanReturn(boolean canReturn) {
        this.canReturn = canReturn;
    }

    public void setCompensateTextTag(String compensateTextTag) {
        this.compensateTextTag = compensateTextTag;
    }

    public void setCurrentGroupCanUseHebi(boolean currentGroupCanUseHebi) {
        this.currentGroupCanUseHebi = currentGroupCanUseHebi;
    }

    public void setCurrentGroupCanUseRed(boolean currentGroupCanUseRed) {
        this.currentGroupCanUseRed = currentGroupCanUseRed;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsOriginalPrice(String goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSaleNum(String goodsSaleNum) {
        this.goodsSaleNum = goodsSaleNum;
    }

    public void setGoodsType(GoodsType goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsHasZengPin(boolean isHasZengPin) {
        this.isHasZengPin = isHasZengPin;
    }

    public void setIsPinDan(boolean isPindan) {
        this.IsPinDan = isPindan;
    }

    public void setIsTaoCan(boolean isTaoCan) {
        this.isTaoCan = isTaoCan;
    }

    public void setItemList(List<SettlementInitializeResult.ItemList> itemList) {
        this.itemList = itemList;
    }

    public void setJicaiPrice(double jicaiPrice) {
        this.jicaiPrice = jicaiPrice;
    }

    public void setNotInSaleArea(String notInSaleArea) {
        this.notInSaleArea = notInSaleArea;
    }

    public void setOrderExpressId(String orderExpressId) {
        this.orderExpressId = orderExpressId;
    }

    public void setOrderMinCount(int orderMinCount) {
        this.orderMinCount = orderMinCount;
    }

    public void setPriceAgent(String priceAgent) {
        this.priceAgent = priceAgent;
    }

    /**
     * Stores the caller's list as it is, so later changes to that list show through getProducts.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
    }

    public void setPromotionTypeTag(String promotionTypeTag) {
        this.promotionTypeTag = promotionTypeTag;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWhetherShowStyle(String whetherShowStyle) {
        this.whetherShowStyle = whetherShowStyle;
    }

    public void setZengpinItems(List<SettlementInitializeResult.MaiZengList> zengpinItems) {
        this.zengpinItems = zengpinItems;
    }

    /**
     * One part of the goods entry, with a count, name, sub name, file name and price. It must stay
     * Serializable because the outer object holds a list of it.
     */
    public static class Product implements Serializable {

        private int count;
        private String fileName;
        private String name;
        /**
         * A double, unlike the outer String prices; it and count default to 0 when never set.
         */
        private double price;
        private String subName;

        public int getCount() {
            return count;
        }

        public String getFileName() {
            return fileName;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getSubName() {
            return subName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

    }
}
