/*
 * Holds price details for several products. Unlike the other results here, data is a list of
 * DateBean entries rather than one object. Each DateBean stores price, unit, shop, VIP, tag and
 * display fields plus a ProductStatusResp, with getters and setters and no derived values. Prices
 * appear both as the double goodsPrice and as the texts goodsPriceText and savePrice, and nothing
 * here keeps them in step. pid and lowestPid are longs, whereas the entries in MorePriceAsyncBean
 * carry pid as a String.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.business.findgoods.bean.search.ProductStatusResp;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class ProductPriceAsyncBean extends NewBaseHttpResult {

    /**
     * Returned as stored and null until setData runs. An empty list and a null list are different
     * cases for callers.
     */
    private List<DateBean> data;

    public List<DateBean> getData() {
        return data;
    }

    public void setData(List<DateBean> data) {
        this.data = data;
    }

    public static class DateBean {
        private String activityImgUrl;
        private String activityTextTag;
        /**
         * Written by two overloaded setters, one taking long and one taking int (see
         * setCategoryId3(int) further down).
         */
        private long categoryId3;
        /**
         * A double, so a price such as 0.1 is held only approximately. goodsPriceText is the text
         * form, and it is set separately.
         */
        private double goodsPrice;
        private String goodsPriceText;
        private boolean multipleCode;
        /**
         * An int here, whereas MorePriceAsyncBean keeps orderMinCount as a String.
         */
        private int orderMinCount;
        private long pid;
        private String reductionTag;
        private String savePrice;
        private String shopType;
        private String shopTypeText;
        private boolean smb;
        private String unit;
        private boolean vipFlag;
        private String vipText;
        private boolean whetherBrowse;
        private boolean whetherPurchase;
        /**
         * Despite the whether prefix, this is an int, not a boolean, and the class does not
         * interpret its values.
         */
        private int whetherShowStyle;
        /**
         * Stored independently of pid, and nothing here checks that it matches any product in
         * data.
         */
        private long lowestPid;
        private String plusText;
        /**
         * Returned as stored, so edits through getPropertyList change this entry.
         */
        private List<String> propertyList;
        private String goodsPicShapeBg;
        private String compensateTextTag;
        /**
         * Package-private, not private, so classes in this package can read or replace it without
         * using the accessors.
         */
        ProductStatusResp productStatusResp;

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public String getActivityTextTag() {
            return activityTextTag;
        }

        public long getCategoryId3() {
            return categoryId3;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsPriceText() {
            return goodsPriceText;
        }

        public int getOrderMinCount() {
            return orderMinCount;
        }

        public long getPid() {
            return pid;
        }

        public String getReductionTag() {
            return reductionTag;
        }

        public String getSavePrice() {
            return savePrice;
        }

        public String getShopType() {
            return shopType;
        }

        public String getShopTypeText() {
            return shopTypeText;
        }

        public String getUnit() {
            return unit;
        }

        public String getVipText() {
            return vipText;
        }

        public int getWhetherShowStyle() {
            return whetherShowStyle;
        }

        public boolean isMultipleCode() {
            return multipleCode;
        }

        public boolean isSmb() {
            return smb;
        }

        public boolean isVipFlag() {
            return vipFlag;
        }

        public boolean isWhetherBrowse() {
            return whetherBrowse;
        }

        public boolean isWhetherPurchase() {
            return whetherPurchase;
        }

        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }

        public void setActivityTextTag(String activityTextTag) {
            this.activityTextTag = activityTextTag;
        }

        public void setCategoryId3(long categoryId3) {
            this.categoryId3 = categoryId3;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsPriceText(String goodsPriceText) {
            this.goodsPriceText = goodsPriceText;
        }

        public void setMultipleCode(boolean multipleCode) {
            this.multipleCode = multipleCode;
        }

        public void setOrderMinCount(int orderMinCount) {
            this.orderMinCount = orderMinCount;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setReductionTag(String reductionTag) {
            this.reductionTag = reductionTag;
        }

        public void setSavePrice(String savePrice) {
            this.savePrice = savePrice;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public void setShopTypeText(String shopTypeText) {
            this.shopTypeText = shopTypeText;
        }

        public void setSmb(boolean smb) {
            this.smb = smb;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVipFlag(boolean vipFlag) {
            this.vipFlag = vipFlag;
        }

        public void setVipText(String vipText) {
            this.vipText = vipText;
        }

        public void setWhetherBrowse(boolean whetherBrowse) {
            this.whetherBrowse = whetherBrowse;
        }

        public void setWhetherPurchase(boolean whetherPurchase) {
            this.whetherPurchase = whetherPurchase;
        }

        public void setWhetherShowStyle(int whetherShowStyle) {
            this.whetherShowStyle = whetherShowStyle;
        }

        public long getLowestPid() {
            return lowestPid;
        }

        public String getPlusText() {
            return plusText;
        }

        public void setLowestPid(long lowestPid) {
            this.lowestPid = lowestPid;
        }

        public void setPlusText(String plusText) {
            this.plusText = plusText;
        }

        public List<String> getPropertyList() {
            return propertyList;
        }

        public void setPropertyList(List<String> propertyList) {
            this.propertyList = propertyList;
        }

        public String getGoodsPicShapeBg() {
            return goodsPicShapeBg;
        }

        public void setGoodsPicShapeBg(String goodsPicShapeBg) {
            this.goodsPicShapeBg = goodsPicShapeBg;
        }

        public String getCompensateTextTag() {
            return compensateTextTag;
        }

        public void setCompensateTextTag(String compensateTextTag) {
            this.compensateTextTag = compensateTextTag;
        }

        /**
         * Overload for int arguments. Java picks this one for an int and the long version for a
         * long. The int is widened to long on assignment, so 42 passed as an int reads back as
         * 42L, the same as the long path.
         */
        public void setCategoryId3(int categoryId3) {
            this.categoryId3 = categoryId3;
        }

        public ProductStatusResp getProductStatusResp() {
            return productStatusResp;
        }

        public void setProductStatusResp(ProductStatusResp productStatusResp) {
            this.productStatusResp = productStatusResp;
        }
    }
}
