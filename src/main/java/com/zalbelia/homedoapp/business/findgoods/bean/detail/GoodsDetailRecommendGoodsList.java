/*
 * Models the related-goods recommendation response: the inherited base result plus one DataBean
 * that holds paging numbers (size and startNo) and a list of GoodsList entries. Each GoodsList
 * describes one recommended product with its ids, category ids, names, image and logo URLs,
 * activity tag and background image, flags, prices, sales type and count. It also carries an
 * optional list of MatchInfo items giving text, source and mid. All nested classes only store
 * values through getters and setters, so any paging or price logic lives with the caller.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 *相关商品推荐
 */

public class GoodsDetailRecommendGoodsList extends NewBaseHttpResult {

    /**
     * A single object, not a list; it is null until setData runs, so getData().getList() needs a
     * null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Paging values are stored as received; nothing ties size to the length of list, so the
         * two can differ.
         */
        private int size;
        private int startNo;
        /**
         * Null until setList is called; getList returns this same reference, so changes made
         * through it show up in this bean.
         */
        private List<GoodsList> list;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getStartNo() {
            return startNo;
        }

        public void setStartNo(int startNo) {
            this.startNo = startNo;
        }

        public List<GoodsList> getList() {
            return list;
        }

        public void setList(List<GoodsList> list) {
            this.list = list;
        }

        public static class GoodsList {

            /**
             * Ids come in mixed types: promotionId, productId and the category ids are long, while
             * pid and realProductId are String, so comparing productId with realProductId needs a
             * conversion.
             */
            private long promotionId;
            private long productId;
            /**
             * Boolean fields use an is-prefixed getter and a setter without the prefix, so
             * isCustom() reads this field and setCustom writes it; isSales and isPreparation
             * follow the same pattern.
             */
            private boolean isCustom;
            private String pid;
            /**
             * type and salesType are plain int codes whose meaning is not defined in this class;
             * they default to 0 when unset.
             */
            private int type;
            private String subName;
            private long categoryId3;
            private long categoryId1;
            private String activityTextTag;
            private String brandLogoUrl;
            /**
             * A plain flag with no behaviour attached in this class.
             */
            private boolean temp;
            private boolean isSales;
            private boolean isPreparation;
            /**
             * Prices are doubles, so decimal amounts are approximate, and printing a raw sum can
             * show extra digits: 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double priceMobile;
            private String activityBackImgUrl;
            private String realProductId;
            private double goodsPrice;
            private String goodsImgUrl;
            private int salesType;
            private int count;
            private String goodsName;
            /**
             * Null when absent; otherwise each MatchInfo pairs a text with its source and mid,
             * stored without checks.
             */
            private List<MatchInfo> matchInfo;

            public long getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(long promotionId) {
                this.promotionId = promotionId;
            }

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public boolean isCustom() {
                return isCustom;
            }

            public void setCustom(boolean custom) {
                isCustom = custom;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getSubName() {
                return subName;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public long getCategoryId3() {
                return categoryId3;
            }

            public void setCategoryId3(long categoryId3) {
                this.categoryId3 = categoryId3;
            }

            public long getCategoryId1() {
                return categoryId1;
            }

            public void setCategoryId1(long categoryId1) {
                this.categoryId1 = categoryId1;
            }

            public String getActivityTextTag() {
                return activityTextTag;
            }

            public void setActivityTextTag(String activityTextTag) {
                this.activityTextTag = activityTextTag;
            }

            public String getBrandLogoUrl() {
                return brandLogoUrl;
            }

            public void setBrandLogoUrl(String brandLogoUrl) {
                this.brandLogoUrl = brandLogoUrl;
            }

            public boolean isTemp() {
                return temp;
            }

            public void setTemp(boolean temp) {
                this.temp = temp;
            }

            public boolean isSales() {
                return isSales;
            }

            public void setSales(boolean sales) {
                isSales = sales;
            }

            public boolean isPreparation() {
                return isPreparation;
            }

            public void setPreparation(boolean preparation) {
                isPreparation = preparation;
            }

            public double getPriceMobile() {
                return priceMobile;
            }

            public void setPriceMobile(double priceMobile) {
                this.priceMobile = priceMobile;
            }

            public String getActivityBackImgUrl() {
                return activityBackImgUrl;
            }

            public void setActivityBackImgUrl(String activityBackImgUrl) {
                this.activityBackImgUrl = activityBackImgUrl;
            }

            /**
             * Reads realProductId; the accessor spells it realproductId with a lower-case p, so a
             * search by the field name misses it.
             */
            public String getRealproductId() {
                return realProductId;
            }

            public void setRealproductId(String realproductId) {
                this.realProductId = realproductId;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public void setGoodsImgUrl(String goodsImgUrl) {
                this.goodsImgUrl = goodsImgUrl;
            }

            public int getSalesType() {
                return salesType;
            }

            public void setSalesType(int salesType) {
                this.salesType = salesType;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public List<MatchInfo> getMatchInfo() {
                return matchInfo;
            }

            public void setMatchInfo(List<MatchInfo> matchInfo) {
                this.matchInfo = matchInfo;
            }

            /**
             * Plain holder for one match entry; all three values are strings and none is
             * validated.
             */
            public static class MatchInfo {

                private String text;
                private String source;
                private String mid;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getMid() {
                    return mid;
                }

                public void setMid(String mid) {
                    this.mid = mid;
                }
            }
        }
    }
}
