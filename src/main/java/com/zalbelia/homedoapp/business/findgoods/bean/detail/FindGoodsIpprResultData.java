/*
 * Models a paged goods search result: the DataBean payload carries the keyword, paging numbers and
 * total, a brand list, two category trees and the list of goods rows. Goods rows come in two
 * shapes, DetailsListBean under categoryAll and the richer DetailsListBeanX in detailsList, which
 * adds a price text, a platform label, typed match info and a list of ProductMultiCodeList
 * entries. Every class is a mutable holder that implements Serializable and stores lists and
 * nested objects by reference. A serialized copy therefore includes every reachable item, and each
 * object stored must itself be serializable.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds the data slot to NewBaseHttpResult; it stays null until set, and serializing this object
 * carries the whole DataBean tree with it.
 */
public class FindGoodsIpprResultData extends NewBaseHttpResult implements Serializable {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no serialVersionUID, like most nested classes here, so Java computes one from the
     * class shape; adding, removing or retyping a field changes it and makes previously serialized
     * copies unreadable.
     */
    public static class DataBean implements Serializable{

        /**
         * Holds only its own goods list, separate from detailsList below; the two lists use
         * different row classes and nothing here links them.
         */
        private CategoryAllBean categoryAll;
        private String keyword;
        /**
         * pageNum, pageSize and total default to 0 when unset, so a result with total 0 cannot be
         * told apart from one whose total was never filled in.
         */
        private int pageNum;
        /**
         * A caller deriving a page count must guard pageSize: total 45 with pageSize 20 gives (45
         * + 20 - 1) / 20 = 3 pages, while pageSize 0 throws ArithmeticException in integer
         * division.
         */
        private int pageSize;
        private int total;
        /**
         * Brand names as plain strings; getBrandList hands back the stored list itself.
         */
        private List<String> brandList;
        /**
         * Second-level categories, each carrying its third-level children; ids here are ints,
         * while CategoryAllListBean uses string ids.
         */
        private List<Category2Bean> category2;
        private List<CategoryAllListBean> categoryAllList;
        /**
         * The main goods rows of the result, one DetailsListBeanX per entry; null when unset
         * rather than empty.
         */
        private List<DetailsListBeanX> detailsList;

        public List<String> getBrandList() {
            return brandList;
        }

        public List<Category2Bean> getCategory2() {
            return category2;
        }

        public CategoryAllBean getCategoryAll() {
            return categoryAll;
        }

        public List<CategoryAllListBean> getCategoryAllList() {
            return categoryAllList;
        }

        /**
         * Returns the stored list without copying, so sorting or filtering it in place reorders
         * the rows that every other holder of this DataBean sees.
         */
        public List<DetailsListBeanX> getDetailsList() {
            return detailsList;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Returns the stored count, which is set separately from detailsList; nothing here checks
         * that total agrees with the number of rows held.
         */
        public int getTotal() {
            return total;
        }

        public void setBrandList(List<String> brandList) {
            this.brandList = brandList;
        }

        public void setCategory2(List<Category2Bean> category2) {
            this.category2 = category2;
        }

        public void setCategoryAll(CategoryAllBean categoryAll) {
            this.categoryAll = categoryAll;
        }

        public void setCategoryAllList(List<CategoryAllListBean> categoryAllList) {
            this.categoryAllList = categoryAllList;
        }

        public void setDetailsList(List<DetailsListBeanX> detailsList) {
            this.detailsList = detailsList;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Wraps a single list of DetailsListBean rows; it has no paging of its own, so the numbers
         * on DataBean are the only paging fields in this result.
         */
        public static class CategoryAllBean implements Serializable{
            private List<DetailsListBean> detailsList;

            public List<DetailsListBean> getDetailsList() {
                return detailsList;
            }

            public void setDetailsList(List<DetailsListBean> detailsList) {
                this.detailsList = detailsList;
            }

            /**
             * Goods row without price text, platform label, multi-code entries or typed match
             * info; its categoryId3 is an int, where DetailsListBeanX uses a long.
             */
            public static class DetailsListBean implements Serializable{

                private String activityImgUrl;
                private String activityTextTag;
                private String activityTypeTag;
                private int categoryId3;
                private String compensateTextTag;
                private String goodsImgUrl;
                private String goodsName;
                /**
                 * goodsPrice is a double, so 0.1 + 0.2 yields 0.30000000000000004; display code
                 * must format the value rather than print it raw.
                 */
                private double goodsPrice;
                /**
                 * inPromotion is text rather than a boolean, so any flag-like test on it must
                 * compare the string and handle null when it was never set.
                 */
                private String inPromotion;
                private int orderMinCount;
                private String pid;
                /**
                 * Typed as Object, so its runtime class depends on what was stored; callers must
                 * check it with instanceof before casting, and serialization requires that object
                 * to be Serializable.
                 */
                private Object promotionId;
                private String shopName;
                /**
                 * stock and turnover are ints defaulting to 0, so an unset stock reads the same as
                 * an explicit 0.
                 */
                private int stock;
                private String subName;
                private int turnover;
                private int type;
                private String unit;
                /**
                 * whetherPurchase is false both when set false and when never set.
                 */
                private boolean whetherPurchase;
                /**
                 * whetherShowStyle is an int, not a boolean, so it can hold more than two states;
                 * its meaning is fixed by the code that reads it.
                 */
                private int whetherShowStyle;
                /**
                 * List<?> gives elements of unknown type: reading yields Object and needs a cast,
                 * and the compiler accepts only null when adding through this reference.
                 */
                private List<?> matchInfo;
                private List<String> propertyList;

                public String getActivityImgUrl() {
                    return activityImgUrl;
                }

                public String getActivityTextTag() {
                    return activityTextTag;
                }

                public String getActivityTypeTag() {
                    return activityTypeTag;
                }

                public int getCategoryId3() {
                    return categoryId3;
                }

                public String getCompensateTextTag() {
                    return compensateTextTag;
                }

                public String getGoodsImgUrl() {
                    return goodsImgUrl;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public String getInPromotion() {
                    return inPromotion;
                }

                public int getOrderMinCount() {
                    return orderMinCount;
                }

                public String getPid() {
                    return pid;
                }

                public Object getPromotionId() {
                    return promotionId;
                }

                public String getShopName() {
                    return shopName;
                }

                public int getStock() {
                    return stock;
                }

                public String getSubName() {
                    return subName;
                }

                public int getTurnover() {
                    return turnover;
                }

                public int getType() {
                    return type;
                }

                public String getUnit() {
                    return unit;
                }

                public int getWhetherShowStyle() {
                    return whetherShowStyle;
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

                public void setActivityTypeTag(String activityTypeTag) {
                    this.activityTypeTag = activityTypeTag;
                }

                public void setCategoryId3(int categoryId3) {
                    this.categoryId3 = categoryId3;
                }

                public void setCompensateTextTag(String compensateTextTag) {
                    this.compensateTextTag = compensateTextTag;
                }

                public void setGoodsImgUrl(String goodsImgUrl) {
                    this.goodsImgUrl = goodsImgUrl;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public void setInPromotion(String inPromotion) {
                    this.inPromotion = inPromotion;
                }

                public void setOrderMinCount(int orderMinCount) {
                    this.orderMinCount = orderMinCount;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public void setPromotionId(Object promotionId) {
                    this.promotionId = promotionId;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setSubName(String subName) {
                    this.subName = subName;
                }

                public void setTurnover(int turnover) {
                    this.turnover = turnover;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setWhetherPurchase(boolean whetherPurchase) {
                    this.whetherPurchase = whetherPurchase;
                }

                public void setWhetherShowStyle(int whetherShowStyle) {
                    this.whetherShowStyle = whetherShowStyle;
                }

                public List<?> getMatchInfo() {
                    return matchInfo;
                }

                public void setMatchInfo(List<?> matchInfo) {
                    this.matchInfo = matchInfo;
                }

                public List<String> getPropertyList() {
                    return propertyList;
                }

                public void setPropertyList(List<String> propertyList) {
                    this.propertyList = propertyList;
                }
            }
        }

        /**
         * Second-level category node that owns its list of Category3Bean children; an unset
         * category3 is null, so iterate only after a null check.
         */
        public static class Category2Bean implements Serializable{

            private List<Category3Bean> category3;
            private int categoryId2;
            private String categoryName2;

            public List<Category3Bean> getCategory3() {
                return category3;
            }

            public int getCategoryId2() {
                return categoryId2;
            }

            public String getCategoryName2() {
                return categoryName2;
            }

            public void setCategory3(List<Category3Bean> category3) {
                this.category3 = category3;
            }

            public void setCategoryId2(int categoryId2) {
                this.categoryId2 = categoryId2;
            }

            public void setCategoryName2(String categoryName2) {
                this.categoryName2 = categoryName2;
            }

            /**
             * Leaf of the category tree; its int categoryId3 matches the int id on
             * DetailsListBean, and Java widens it to long automatically when compared with ==
             * against the long id on DetailsListBeanX.
             */
            public static class Category3Bean implements Serializable{

                private int categoryId3;
                private String categoryName3;

                public int getCategoryId3() {
                    return categoryId3;
                }

                public String getCategoryName3() {
                    return categoryName3;
                }

                public void setCategoryId3(int categoryId3) {
                    this.categoryId3 = categoryId3;
                }

                public void setCategoryName3(String categoryName3) {
                    this.categoryName3 = categoryName3;
                }
            }
        }

        /**
         * Category node with a string id, name and link plus a list of CategoryListBean children,
         * giving a two-level typed tree whose deeper levels are untyped.
         */
        public static class CategoryAllListBean implements Serializable{

            /**
             * categoryId is a String here, so matching it against the int ids of Category2Bean or
             * Category3Bean needs a conversion; 12 as an int and "12" as text are not equal until
             * one side is converted.
             */
            private String categoryId;
            private String categoryName;
            private String link;
            private List<CategoryListBean> categoryList;

            public String getCategoryId() {
                return categoryId;
            }

            public List<CategoryListBean> getCategoryList() {
                return categoryList;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getLink() {
                return link;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryList(List<CategoryListBean> categoryList) {
                this.categoryList = categoryList;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setLink(String link) {
                this.link = link;
            }

            /**
             * Second level of the CategoryAllListBean tree; same shape as its parent, but its own
             * children are left as an untyped list.
             */
            public static class CategoryListBean implements Serializable{

                private String categoryId;
                private String categoryName;
                private String link;
                /**
                 * Elements come back as Object, so any deeper walk must check each element's type
                 * before use.
                 */
                private List<?> categoryList;//子级未进行定义

                public String getCategoryId() {
                    return categoryId;
                }

                public List<?> getCategoryList() {
                    return categoryList;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getLink() {
                    return link;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCategoryList(List<?> categoryList) {
                    this.categoryList = categoryList;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setLink(String link) {
                    this.link = link;
                }
            }
        }

        /**
         * Per-code variant of a goods row, listed under DetailsListBeanX.productMultiCodeList;
         * every field is text, including orderMinCount.
         */
        public static class ProductMultiCodeList implements Serializable{

            /**
             * The only explicit version id in this file, so for this class alone adding a field
             * still lets older serialized copies load, with the new field left null; changing the
             * number makes those copies fail with InvalidClassException.
             */
            private static final long serialVersionUID = -1893577309191805111L;
            private String activityTextTag;
            private String descText;
            private String huoPinText;
            /**
             * Unlike the int orderMinCount on DetailsListBeanX, this one is a String, so comparing
             * the two needs parsing: Integer.parseInt of "5" gives 5, while a non-numeric value
             * throws NumberFormatException.
             */
            private String orderMinCount;
            private String pid;
            private String priceText;
            private String unit;

            public String getActivityTextTag() {
                return activityTextTag;
            }

            public String getDescText() {
                return descText;
            }

            public String getHuoPinText() {
                return huoPinText;
            }

            public String getOrderMinCount() {
                return orderMinCount;
            }

            public String getPid() {
                return pid;
            }

            public String getPriceText() {
                return priceText;
            }

            public String getUnit() {
                return unit;
            }

            public void setActivityTextTag(String activityTextTag) {
                this.activityTextTag = activityTextTag;
            }

            public void setDescText(String descText) {
                this.descText = descText;
            }

            public void setHuoPinText(String huoPinText) {
                this.huoPinText = huoPinText;
            }

            public void setOrderMinCount(String orderMinCount) {
                this.orderMinCount = orderMinCount;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

        }

        /**
         * Richer goods row used in DataBean.detailsList: the core fields of DetailsListBean plus
         * price text, a platform label, a multi-code flag and list, a dataType int and typed match
         * info.
         */
        public static class DetailsListBeanX implements Serializable{

            private String activityImgUrl;
            private String activityTextTag;
            private String activityTypeTag;
            /**
             * long here but int in DetailsListBean and Category3Bean; narrowing it with a cast
             * keeps only the low 32 bits, so 3000000000 becomes -1294967296.
             */
            private long categoryId3;
            private String compensateTextTag;
            private String goodsImgUrl;
            private String goodsName;
            /**
             * Numeric price next to its text form goodsPriceText; nothing here keeps them
             * consistent, so one can change without the other.
             */
            private double goodsPrice;
            private String goodsPriceText;
            private String inPromotion;
            private String pid;
            private String platformLableText;
            /**
             * Object-typed like its twin on DetailsListBean; check its runtime type before
             * casting.
             */
            private Object promotionId;
            private String shopName;
            private int stock;
            private String subName;
            /**
             * turnover and stock are ints, so values beyond 2147483647 cannot be held, and an
             * unset value reads 0.
             */
            private int turnover;
            private int type;
            private String unit;
            private boolean whetherPurchase;
            /**
             * Same int-coded style field as on DetailsListBean; an unset value reads 0.
             */
            private int whetherShowStyle;
            /**
             * multipleCode and productMultiCodeList are set separately, so the flag can be true
             * with a null or empty list and the reverse; readers must check the list itself.
             */
            private boolean multipleCode;
            /**
             * dataType is a bare int with no constants defined here; an unset value reads as 0.
             */
            private int dataType;
            private int orderMinCount;
            /**
             * Typed MatchInfoBean entries, unlike the List<?> on DetailsListBean, so elements here
             * can be read without casts.
             */
            private List<MatchInfoBean> matchInfo;
            private List<ProductMultiCodeList> productMultiCodeList;
            private List<String> propertyList;

            public String getActivityImgUrl() {
                return activityImgUrl;
            }

            public String getActivityTextTag() {
                return activityTextTag;
            }

            public String getActivityTypeTag() {
                return activityTypeTag;
            }

            public long getCategoryId3() {
                return categoryId3;
            }

            public String getCompensateTextTag() {
                return compensateTextTag;
            }

            public int getDataType() {
                return dataType;
            }

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsPriceText() {
                return goodsPriceText;
            }

            public String getInPromotion() {
                return inPromotion;
            }

            public List<MatchInfoBean> getMatchInfo() {
                return matchInfo;
            }

            public int getOrderMinCount() {
                return orderMinCount;
            }

            public String getPid() {
                return pid;
            }

            public String getPlatformLableText() {
                return platformLableText;
            }

            /**
             * Returns the stored list; entries added through it become part of this row and of any
             * serialized copy.
             */
            public List<ProductMultiCodeList> getProductMultiCodeList() {
                return productMultiCodeList;
            }

            public Object getPromotionId() {
                return promotionId;
            }

            public List<String> getPropertyList() {
                return propertyList;
            }

            public String getShopName() {
                return shopName;
            }

            public int getStock() {
                return stock;
            }

            public String getSubName() {
                return subName;
            }

            public int getTurnover() {
                return turnover;
            }

            public int getType() {
                return type;
            }

            public String getUnit() {
                return unit;
            }

            public int getWhetherShowStyle() {
                return whetherShowStyle;
            }

            public boolean isMultipleCode() {
                return multipleCode;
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

            public void setActivityTypeTag(String activityTypeTag) {
                this.activityTypeTag = activityTypeTag;
            }

            public void setCategoryId3(long categoryId3) {
                this.categoryId3 = categoryId3;
            }

            public void setCompensateTextTag(String compensateTextTag) {
                this.compensateTextTag = compensateTextTag;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public void setGoodsImgUrl(String goodsImgUrl) {
                this.goodsImgUrl = goodsImgUrl;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsPriceText(String goodsPriceText) {
                this.goodsPriceText = goodsPriceText;
            }

            public void setInPromotion(String inPromotion) {
                this.inPromotion = inPromotion;
            }

            public void setMatchInfo(List<MatchInfoBean> matchInfo) {
                this.matchInfo = matchInfo;
            }

            public void setMultipleCode(boolean multipleCode) {
                this.multipleCode = multipleCode;
            }

            public void setOrderMinCount(int orderMinCount) {
                this.orderMinCount = orderMinCount;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setPlatformLableText(String platformLableText) {
                this.platformLableText = platformLableText;
            }

            public void setProductMultiCodeList(List<ProductMultiCodeList> productMultiCodeList) {
                this.productMultiCodeList = productMultiCodeList;
            }

            public void setPromotionId(Object promotionId) {
                this.promotionId = promotionId;
            }

            public void setPropertyList(List<String> propertyList) {
                this.propertyList = propertyList;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public void setTurnover(int turnover) {
                this.turnover = turnover;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setWhetherPurchase(boolean whetherPurchase) {
                this.whetherPurchase = whetherPurchase;
            }

            public void setWhetherShowStyle(int whetherShowStyle) {
                this.whetherShowStyle = whetherShowStyle;
            }

            /**
             * Three string fields per match entry; each defaults to null, and serializing the row
             * includes every entry.
             */
            public static class MatchInfoBean implements Serializable{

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
        }


    }
}
