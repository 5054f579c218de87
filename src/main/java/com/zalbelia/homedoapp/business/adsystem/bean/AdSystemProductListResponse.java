/*
 * Response type for an ad product list request: it extends NewBaseHttpResult and adds a data
 * payload that holds a count and a list of product items. Callers go from data to items to each
 * item's ids, name, price and picture. Nothing is computed, so data and items stay null until set.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AdSystemProductListResponse extends NewBaseHttpResult {

    /**
     * Null until setData runs, so a caller reading getData().getItems() has to guard both levels.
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
         * count is stored apart from items, and nothing here ties it to items.size().
         */
        private int count;
        private List<ItemsBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * goodsType is an int that reads 0 when never set; goodsId and productId are two
             * separate String ids kept side by side.
             */
            private int goodsType;
            private String goodsId;
            private String productId;
            private String goodsName;
            /**
             * The price is text, not a number.
             */
            private String goodsPrice;
            private String picUrl;

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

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

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
