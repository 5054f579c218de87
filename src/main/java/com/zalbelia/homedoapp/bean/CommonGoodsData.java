/*
 * A serializable holder for one goods entry as shown in shop, order and settlement screens. It
 * carries names, prices, counts and display tags, the settlement item and gift lists, and a nested
 * list of Product rows. Every member is a stored field behind a getter and setter. No method
 * computes or checks anything, so callers must fill in whatever they later read. Unset String and
 * List fields stay null, numbers stay 0 and flags stay false; the one exception is notInSaleArea.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.goods_page.bean.GoodsType;
import com.zalbelia.retrofit_http_library.models.settle.SettlementInitializeResult;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's members. Adding,
 * removing or retyping a member changes that id, and bytes written before the change then fail to
 * read back with InvalidClassException. Writing an instance also needs every non-null field to be
 * serializable, including the elements of both settlement lists and goodsType. If one is not,
 * writeObject throws NotSerializableException.
 */
public class CommonGoodsData implements Serializable {
    /**
     * Read through isHasZengPin() and written through setIsHasZengPin(); the "is" prefix is part
     * of the field name.
     */
    private boolean isHasZengPin;
    private boolean isTaoCan;
    /**
     * The same flag is returned by two getters, isCanReturn() and getCanreturn(), so both always
     * agree.
     */
    private boolean canReturn;
    private String goodsId;
    private String goodsName;
    /**
     * Kept as text and never parsed here. jicaiPrice and Product.price are doubles, so callers
     * convert between the two forms themselves.
     */
    private String goodsPrice;

    private int goodsCount;
    private String shopName;
    private String goodsDesc;
    private String goodsSaleNum;
    private String goodsPicUrl;
    /**
     * Capitalized field behind getId()/setId(); it is separate from goodsId, and nothing here
     * keeps the two in step.
     */
    private String Id;
    private String goodsBrand;
    private String goodsOriginalPrice;

    /**
     * getItemList() returns this same list object, so edits through the returned list change this
     * entry too.
     */
    private List<SettlementInitializeResult.ItemList> itemList;
    /**
     * Stored and returned by reference, like itemList, and null until setZengpinItems is called.
     */
    private List<SettlementInitializeResult.MaiZengList> zengpinItems;

    private String unit;
    private String promotionTypeTag;
    private String promotionTypeName;
    private GoodsType goodsType;
    private String subName;
    /**
     * As an int it reads 0 when never set, which callers cannot tell apart from an explicit zero.
     */
    private int orderMinCount;//起订量
    /**
     * Starts as an empty string rather than null, so getNotInSaleArea() returns "" until a setter
     * call. The setter can still store null.
     */
    private String notInSaleArea = "";
    private String activityTextTag;

    /**
     * Both group flags default to false, so an entry built without them reads as unable to use
     * either.
     */
    private boolean currentGroupCanUseRed;
    private boolean currentGroupCanUseHebi;

    private String compensateTextTag;
    private String whetherShowStyle;

    private String shareTitle;
    private String shareContent;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getWhetherShowStyle() {
        return whetherShowStyle;
    }

    public void setWhetherShowStyle(String whetherShowStyle) {
        this.whetherShowStyle = whetherShowStyle;
    }

    public String getCompensateTextTag() {
        return compensateTextTag;
    }

    public void setCompensateTextTag(String compensateTextTag) {
        this.compensateTextTag = compensateTextTag;
    }

    public boolean isCurrentGroupCanUseRed() {
        return currentGroupCanUseRed;
    }

    public void setCurrentGroupCanUseRed(boolean currentGroupCanUseRed) {
        this.currentGroupCanUseRed = currentGroupCanUseRed;
    }

    public boolean isCurrentGroupCanUseHebi() {
        return currentGroupCanUseHebi;
    }

    public void setCurrentGroupCanUseHebi(boolean currentGroupCanUseHebi) {
        this.currentGroupCanUseHebi = currentGroupCanUseHebi;
    }

    public String getActivityTextTag() {
        return activityTextTag;
    }

    public void setActivityTextTag(String activityTextTag) {
        this.activityTextTag = activityTextTag;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getNotInSaleArea() {
        return notInSaleArea;
    }

    public void setNotInSaleArea(String notInSaleArea) {
        this.notInSaleArea = notInSaleArea;
    }

    public int getOrderMinCount() {
        return orderMinCount;
    }

    public void setOrderMinCount(int orderMinCount) {
        this.orderMinCount = orderMinCount;
    }


    public GoodsType getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(GoodsType goodsType) {
        this.goodsType = goodsType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPromotionTypeTag() {
        return promotionTypeTag;
    }

    public void setPromotionTypeTag(String promotionTypeTag) {
        this.promotionTypeTag = promotionTypeTag;
    }

    public String getPromotionTypeName() {
        return promotionTypeName;
    }

    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
    }

    public boolean isHasZengPin() {
        return isHasZengPin;
    }

    public void setIsHasZengPin(boolean isHasZengPin) {
        this.isHasZengPin = isHasZengPin;
    }

    public List<SettlementInitializeResult.MaiZengList> getZengpinItems() {
        return zengpinItems;
    }

    public void setZengpinItems(List<SettlementInitializeResult.MaiZengList> zengpinItems) {
        this.zengpinItems = zengpinItems;
    }

    public List<SettlementInitializeResult.ItemList> getItemList() {
        return itemList;
    }

    public boolean isTaoCan() {
        return isTaoCan;
    }

    public void setIsTaoCan(boolean isTaoCan) {
        this.isTaoCan = isTaoCan;
    }


    /**
     * Stays null until setProducts is called. The getter hands back the stored list itself, not a
     * copy.
     */
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Both values are strings and are not parsed or validated here.
     */
    private String serviceCount;
    private String priceAgent;

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    public String getPriceAgent() {
        return priceAgent;
    }

    public void setPriceAgent(String priceAgent) {
        this.priceAgent = priceAgent;
    }

    public boolean isCanReturn() {
        return canReturn;
    }

    /**
     * Capitalized field written by setIsPinDan and read by isPinDan(); it defaults to false.
     */
    private boolean IsPinDan;

    public boolean isPinDan() {
        return IsPinDan;
    }

    public void setIsPinDan(boolean isPinDan) {
        IsPinDan = isPinDan;
    }

    /**
     * Defaults to 0.0 when never set. Being a double, it takes the usual binary rounding of
     * decimal amounts.
     */
    private double jicaiPrice;

    public double getJicaiPrice() {
        return jicaiPrice;
    }

    public void setJicaiPrice(double jicaiPrice) {
        this.jicaiPrice = jicaiPrice;
    }

    public String getOrderExpressId() {
        return orderExpressId;
    }

    public void setOrderExpressId(String orderExpressId) {
        this.orderExpressId = orderExpressId;
    }

    private String orderExpressId;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * Defaults to 0. The setter accepts any int, including negatives; orderMinCount is not
     * enforced here.
     */
    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public void setGoodsOriginalPrice(String goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public void setGoodsSaleNum(String goodsSaleNum) {
        this.goodsSaleNum = goodsSaleNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setCanReturn(boolean canReturn) {
        this.canReturn = canReturn;
    }

    /**
     * Second accessor for canReturn, returning exactly what isCanReturn() returns.
     */
    public boolean getCanreturn() {
        return canReturn;
    }

    /**
     * A nested row type stored in the products list. It implements Serializable so the outer
     * object can be written together with its rows. Count is an int and price a double; no total
     * is computed from them here.
     */
    public static class Product implements Serializable {
        private String name;
        private String subName;
        private int count;
        private double price;
        private String fileName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * Stores the caller's list reference as given, with no copy and no null check.
     */
    public void setItemList(List<SettlementInitializeResult.ItemList> itemList) {
        this.itemList = itemList;
    }
}
