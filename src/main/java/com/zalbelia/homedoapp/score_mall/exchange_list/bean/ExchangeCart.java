/*
 * Serializable in-memory model of the exchange cart: a list of groups, each with an id, a display
 * name and goods rows holding product id, name, picture, unit price, count and minimum order
 * count.
 */
package com.zalbelia.homedoapp.score_mall.exchange_list.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 兑换清单：按分组（店铺）分的积分商品
 */
public class ExchangeCart implements Serializable {

    /**
     * Starts as an empty list; the adapter iterates it with no null check.
     */
    private List<ExchangeGoodsGroup> groups = new ArrayList<ExchangeGoodsGroup>();

    public List<ExchangeGoodsGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ExchangeGoodsGroup> groups) {
        this.groups = groups;
    }

    /**
     * 一个分组
     */
    public static class ExchangeGoodsGroup implements Serializable {
        /**
         * Used as the key in the adapter's goods map; the loader sets a fixed value for its single
         * group.
         */
        private String id;
        private String name;
        /**
         * Empty by default, so a group with no goods shows a header and zero rows.
         */
        private List<ExchangeGoods> goods = new ArrayList<ExchangeGoods>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ExchangeGoods> getGoods() {
            return goods;
        }

        public void setGoods(List<ExchangeGoods> goods) {
            this.goods = goods;
        }
    }

    /**
     * 清单里的一件积分商品
     */
    public static class ExchangeGoods implements Serializable {
        /**
         * Identifies the row in the adapter's check set and in the local count lookup; the loader
         * fills it from the comma-separated id string.
         */
        private String productId;
        private String name;
        private String pictureUrl;
        /** 单价（河币） */
        private long price;
        /**
         * Quantity in the list. The adapter multiplies it by price for the total, and the minus
         * button never takes it below max(1, minCount).
         */
        private int count;
        /** 最小起订量 */
        private int minCount;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getMinCount() {
            return minCount;
        }

        public void setMinCount(int minCount) {
            this.minCount = minCount;
        }
    }
}
