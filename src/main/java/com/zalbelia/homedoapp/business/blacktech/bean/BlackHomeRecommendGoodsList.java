/*
 * Response model for a recommended goods list. The base HTTP result holds a data object, and its
 * list holds one entry per good. There is no logic here: values arrive through the setters, and
 * anything not set keeps its Java default. getData, getList and the string and list fields can
 * therefore return null, while multiCode reads false and salesType reads 0.
 */
package com.zalbelia.homedoapp.business.blacktech.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class BlackHomeRecommendGoodsList extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps only the list, so a reader must null-check both data and list before iterating.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One recommended good: product id, name, image, price text, labels and recommend reason
         * for display, an int sales type and a shop link.
         */
        public static class ListBean {

            private String productId;
            private String goodsName;
            private String goodsImgUrl;
            /**
             * The price is held as a String and kept as received, not parsed as a number.
             */
            private String goodsPrice;
            private boolean multiCode;
            /**
             * May be null or empty, independently of the other fields.
             */
            private List<String> labels;
            private String recommendReason;
            private int salesType;
            private String shopUrl;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public void setGoodsImgUrl(String goodsImgUrl) {
                this.goodsImgUrl = goodsImgUrl;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public boolean isMultiCode() {
                return multiCode;
            }

            public void setMultiCode(boolean multiCode) {
                this.multiCode = multiCode;
            }

            public List<String> getLabels() {
                return labels;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }

            public String getRecommendReason() {
                return recommendReason;
            }

            public void setRecommendReason(String recommendReason) {
                this.recommendReason = recommendReason;
            }

            public int getSalesType() {
                return salesType;
            }

            public void setSalesType(int salesType) {
                this.salesType = salesType;
            }

            public String getShopUrl() {
                return shopUrl;
            }

            public void setShopUrl(String shopUrl) {
                this.shopUrl = shopUrl;
            }
        }
    }
}
