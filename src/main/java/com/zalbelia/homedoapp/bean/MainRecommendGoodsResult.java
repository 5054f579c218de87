/*
 * Holds one page of recommended goods. The top object carries one DataBean, which holds the Items
 * list and the page, size and startNo numbers. Each Items entry can carry its own MatchInfo and
 * TagList lists and a ProductStatusResp. Every class only stores private fields behind public
 * getters and setters, so nothing here checks, copies or derives a value. Objects and lists stay
 * null, and numbers stay 0 or false, until a setter runs, so readers must handle unset fields
 * themselves.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.business.findgoods.bean.search.ProductStatusResp;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MainRecommendGoodsResult extends NewBaseHttpResult {

    /**
     * Null until setData runs, and the list and paging numbers can only be reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs the list with its paging numbers. Nothing here ties page, size and startNo to each
     * other or to the list length, so the list may hold fewer or more entries than size.
     */
    public static class DataBean {
        private List<Items> list;

        private int page;
        private int size;
        private int startNo;

        public List<Items> getList() {
            // Returns the stored list itself, not a copy, so adding or removing entries through
            // the result changes this bean.
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public int getStartNo() {
            return startNo;
        }

        public void setList(List<Items> list) {
            this.list = list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartNo(int startNo) {
            this.startNo = startNo;
        }
    }


    /**
     * One recommended product. The boolean fields isCustom, isPreparation and isSales are read
     * with isCustom(), isPreparation() and isSales() but written with setCustom, setPreparation
     * and setSales. The field names and setter names therefore differ, which matters when renaming
     * either.
     */
    public static class Items {

        private String activityBackImgUrl;
        private String activityTextTag;
        private String brandLogoUrl;
        private long categoryId1;
        private long categoryId3;
        private int count;
        private String goodsId;
        private String goodsImgUrl;
        private String goodsName;
        /**
         * The price is kept as text, so any formatting is whatever the setter received, and no
         * arithmetic is done on it here.
         */
        private String goodsPrice;
        private boolean isCustom;

        private boolean isPreparation;

        private boolean isSales;
        private String joinUrl;
        private List<MatchInfo> matchInfo;
        private String plusUrl;
        private long productId;
        private long promotionId;
        /**
         * The field is spelled realProductId, while its accessors are getRealproductId and
         * setRealproductId with a lowercase p. Keep both spellings in mind when renaming or
         * searching.
         */
        private String realProductId;
        private int salesType;
        private String skuId;
        private String subName;
        /**
         * Unlike the other boolean fields, this one has no is prefix, yet its getter is still
         * isTemp.
         */
        private boolean temp;
        /**
         * An int code held apart from TagList.type. It reads 0 when never set.
         */
        private int type;
        private List<TagList> tagList;
        /**
         * MorePriceAsyncBean and ProductPriceAsyncBean entries carry a field of the same type, so
         * status handling written against it applies to all three results.
         */
        private ProductStatusResp productStatusResp;

        public String getActivityBackImgUrl() {
            return activityBackImgUrl;
        }

        public String getActivityTextTag() {
            return activityTextTag;
        }

        public String getBrandLogoUrl() {
            return brandLogoUrl;
        }

        public long getCategoryId1() {
            return categoryId1;
        }

        public long getCategoryId3() {
            return categoryId3;
        }

        public int getCount() {
            return count;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getJoinUrl() {
            return joinUrl;
        }

        public List<MatchInfo> getMatchInfo() {
            return matchInfo;
        }

        public String getPlusUrl() {
            return plusUrl;
        }

        public long getProductId() {
            return productId;
        }

        public long getPromotionId() {
            return promotionId;
        }

        public String getRealproductId() {
            return realProductId;
        }

        public int getSalesType() {
            return salesType;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSubName() {
            return subName;
        }

        public List<TagList> getTagList() {
            return tagList;
        }

        public int getType() {
            return type;
        }

        public boolean isCustom() {
            return isCustom;
        }

        public boolean isPreparation() {
            return isPreparation;
        }

        public boolean isSales() {
            return isSales;
        }

        public boolean isTemp() {
            return temp;
        }

        public void setActivityBackImgUrl(String activityBackImgUrl) {
            this.activityBackImgUrl = activityBackImgUrl;
        }

        public void setActivityTextTag(String activityTextTag) {
            this.activityTextTag = activityTextTag;
        }

        public void setBrandLogoUrl(String brandLogoUrl) {
            this.brandLogoUrl = brandLogoUrl;
        }

        public void setCategoryId1(long categoryId1) {
            this.categoryId1 = categoryId1;
        }

        public void setCategoryId3(long categoryId3) {
            this.categoryId3 = categoryId3;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCustom(boolean custom) {
            isCustom = custom;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setJoinUrl(String joinUrl) {
            this.joinUrl = joinUrl;
        }

        public void setMatchInfo(List<MatchInfo> matchInfo) {
            this.matchInfo = matchInfo;
        }

        public void setPlusUrl(String plusUrl) {
            this.plusUrl = plusUrl;
        }

        public void setPreparation(boolean preparation) {
            isPreparation = preparation;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public void setRealproductId(String realproductId) {
            this.realProductId = realproductId;
        }

        public void setSales(boolean sales) {
            isSales = sales;
        }

        public void setSalesType(int salesType) {
            this.salesType = salesType;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setTagList(List<TagList> tagList) {
            this.tagList = tagList;
        }

        public void setTemp(boolean temp) {
            this.temp = temp;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ProductStatusResp getProductStatusResp() {
            return productStatusResp;
        }

        public void setProductStatusResp(ProductStatusResp productStatusResp) {
            this.productStatusResp = productStatusResp;
        }
    }


    /**
     * Three text values per match entry, all stored as given, with no parsing.
     */
    public static class MatchInfo {
        private String mid;
        private String source;
        private String text;

        public String getMid() {
            return mid;
        }

        public String getSource() {
            return source;
        }

        public String getText() {
            return text;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setText(String text) {
            this.text = text;
        }
    }


    /**
     * Pairs a text value with an int type. This class does not interpret the type codes, so their
     * meaning lies with the code that reads them.
     */
    public static class TagList {
        private String tagValue;
        private int type;

        public String getTagValue() {
            return tagValue;
        }

        public int getType() {
            return type;
        }

        public void setTagValue(String tagValue) {
            this.tagValue = tagValue;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
