/*
 * Carries one goods entry as plain fields, each read through a getter and written through a
 * setter: identity, text, prices, counts, promotion and group flags, gift and item lists, share
 * text and return terms, plus the nested Product type used by the products list. No method
 * computes or checks anything, and each setter stores its argument as given, null included. Each
 * getter hands back the stored value, so a list passed in stays shared with the caller. Unset
 * numbers read as 0, booleans as false and other references as null, except notInSaleArea.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.goods_page.bean.GoodsType;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so goodsType and the elements of products,
 * zengpinItems and itemList must be serializable too, or writeObject throws
 * NotSerializableException; Product below implements Serializable, which covers the products list.
 */
public class CommonGoodsData implements Serializable {
    /**
     *	商品信息：
     */
    private String goodsId;
    /**
     *	商品描述：
     */
    private String goodsDesc;
    /**
     *	商品名称：
     */
    private String goodsName;
    /**
     *	商品主图路径：
     */
    private String goodsPicUrl;
    /**
     *	商品品牌
     */
    private String goodsBrand;
    /**
     *	商品原价：
     */
    private String goodsOriginalPrice;
    /**
     *	商品销售价：
     */
    private String goodsPrice;
    /**
     *	服务数量
     */
    private String serviceCount;
    /**
     *	计价单位：
     */
    private String unit;
    /**
     *	商品空间类型：
     */
    private GoodsType goodsType;
    /**
     *	商品列表：
     */
    private List<Product> products;
    /**
     * An int, so an instance never given setOrderMinCount reads 0; the setter accepts any value,
     * negatives included.
     */
    private int orderMinCount;
    /**
     *	售出数量：
     */
    private String goodsSaleNum;

    /**
     * Unlike serviceCount and goodsSaleNum, which are kept as text, this count is an int and reads
     * 0 until setGoodsCount runs.
     */
    private int goodsCount;
    /**
     *	订单类型：
     */
    private String orderType;
    /**
     *	规格信息：
     */
    private String specInfo;
    /**
     *	快递合作商ID：
     */
    private String orderExpressId;

    /**
     * This and the two strings below are independent plain text, null until set; nothing here ties
     * them to each other or to orderType.
     */
    private String promotionTypeName;
    private String priceAgent;
    private String promotionTypeTag;
    /**
     * 是否拼单
     */
    private boolean IsPinDan=false;
    /**
     * Kept as a String rather than a boolean, so any text, null included, passes through
     * setWhetherShowStyle unchanged.
     */
    private String whetherShowStyle;
    private String activityTextTag;
    private boolean isTaoCan;
    private String subName;

    /**
     * Separate from goodsId: each has its own setter, so setting one never changes the other.
     */
    private String Id; //购物车和商品购买页需要用到此ID

    /**
     * Stored by reference, so later changes to the list the caller passed to setZengpinItems show
     * up through getZengpinItems.
     */
    private List<SettlementInitializeResult.MaiZengList> zengpinItems;

    /**
     * A double, unlike goodsPrice and goodsOriginalPrice, which are text; sums on it follow binary
     * floating point, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double jicaiPrice;//家采商品价格

    private String shopName;// 店铺名称

    /**
     * Not derived from zengpinItems: it changes only through setIsHasZengPin, so filling or
     * clearing that list leaves this flag as it was.
     */
    private boolean isHasZengPin;//是否有赠品

    private boolean canReturn; //	是否可退货

    /**
     * Text rather than a number, so a day count must be parsed before any arithmetic; canReturn
     * neither reads nor changes it.
     */
    private String returnDays; //	退货天数

    private String shareContent;//分享内容

    private String shareTitle;//分享标题

    private String compensateTextTag;  //竞价赔付标签（购物车）

    /**
     * Holds SettlementInitializeResult.ItemList elements in a list separate from zengpinItems,
     * stored by reference like the other lists.
     */
    private List<SettlementInitializeResult.ItemList> itemList;

    /**
     * This flag and currentGroupCanUseRed are independent booleans, each false until its own
     * setter runs.
     */
    private boolean currentGroupCanUseHebi;  //单品当前团购活动类型可使用河币

    private boolean currentGroupCanUseRed;  //单品当前团购活动类型可使用红包

    /**
     * Starts as an empty string rather than null, so reading it before any setter gives a non-null
     * value; setNotInSaleArea(null) still makes it null.
     */
    private String notInSaleArea = ""; // 是否不在该区域销售
    /**
     *  -1  单品
     *   0  购物车
     *   1  套餐
     *   2  赠品
     */
    private int dataType;

    public String getActivityTextTag() {
        return activityTextTag;
    }

    /**
     * Reads the same canReturn field as isCanReturn, so both getters always agree; setCanReturn is
     * the only writer.
     */
    public boolean getCanreturn() {
        return canReturn;
    }

    public String getCompensateTextTag() {
        return compensateTextTag;
    }

    /**
     * Returns 0 for an instance never passed to setDataType, because an int field starts at 0; 0
     * is also one of the four codes listed on the field, so an unset type reads the same as one
     * explicitly set to 0.
     */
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

    public String getOrderType() {
        return orderType;
    }

    public String getPriceAgent() {
        return priceAgent;
    }

    /**
     * Returns the stored list itself, or null if setProducts never ran; edits made through the
     * returned list change this object's contents.
     */
    public List<Product> getProducts() {
        return products;
    }

    public String getPromotionTypeName() {
        return promotionTypeName;
    }

    public String getPromotionTypeTag() {
        return promotionTypeTag;
    }

    public String getReturnDays() {
        return returnDays;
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

    public String getSpecInfo() {
        return specInfo;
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
     * Shares its name with the boolean field it returns; Java keeps methods and fields in separate
     * namespaces, so the two do not clash.
     */
    public boolean isHasZengPin() {
        return isHasZengPin;
    }

    /**
     * Reads the IsPinDan field, whose initializer sets it to false; setIsPinDan is its only
     * writer.
     */
    public boolean isPinDan() {
        return IsPinDan;
    }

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

    /**
     * Stores any int without checking it against the four documented codes, e.g. 5 is kept and
     * returned by getDataType as 5.
     */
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

    /**
     * The parameter is lower-case id and the field upper-case Id, so the plain assignment reaches
     * the field without a this. qualifier.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setIsHasZengPin(boolean isHasZengPin) {
        this.isHasZengPin = isHasZengPin;
    }

    public void setIsPinDan(boolean isPinDan) {
        IsPinDan = isPinDan;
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

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPriceAgent(String priceAgent) {
        this.priceAgent = priceAgent;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and accepts null, after which
     * getProducts returns null.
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

    public void setReturnDays(String returnDays) {
        this.returnDays = returnDays;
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

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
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
     * Static nested, so a Product needs no enclosing CommonGoodsData and is serialized as its own
     * object inside the products list; all five fields are null or 0 until set.
     */
    public static class Product implements Serializable {
        private String name;
        private String subName;
        private double price;
        private int count;
        private String fileName;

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
