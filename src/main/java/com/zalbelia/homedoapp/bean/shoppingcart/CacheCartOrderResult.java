/*
 * Holds a cart snapshot as two lists of identically shaped entries, products and promotions, plus
 * a single productsKFMode string. The outer class and both nested classes implement Serializable,
 * so the whole graph can be written out as long as the list objects put in are serializable
 * themselves.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class CacheCartOrderResult implements Serializable {

    /**
     * Lists are stored and returned as given, not copied, so a change made through a returned list
     * also changes this object; each field is null until set.
     */
    private List<Products> products;
    private String productsKFMode;
    private List<Promotions> promotions;

    public List<Products> getProducts() {
        return products;
    }

    public String getProductsKFMode() {
        return productsKFMode;
    }

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public void setProductsKFMode(String productsKFMode) {
        this.productsKFMode = productsKFMode;
    }

    public void setPromotions(List<Promotions> promotions) {
        this.promotions = promotions;
    }


    /**
     * Has the same three String fields as Products, but the two are unrelated types, so a
     * Promotions entry cannot go into the products list or the other way round.
     */
    public static class Promotions implements Serializable {

        /**
         * count is a String, so a value such as "3" must be parsed by the caller before any
         * arithmetic, and a null or non-numeric value is not caught here.
         */
        private String count;
        private String productId;
        private String promotionId;

        public String getCount() {
            return count;
        }

        public String getProductId() {
            return productId;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }
    }

    public static class Products implements Serializable {

        private String count;
        private String productId;
        private String promotionId;

        public String getCount() {
            return count;
        }

        public String getProductId() {
            return productId;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }
    }

}
