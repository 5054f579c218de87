/*
 * Outgoing data with setters only, built in code and then serialized: a group-buying rule item id,
 * a product type and a list of products, each with an id, a count and a promotion id.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class CacheKeyBean {
    private String groupBuyingRuleItemId;
    private String productType;
    private List<Products> products;

    public void setGroupBuyingRuleItemId(String groupBuyingRuleItemId) {
        this.groupBuyingRuleItemId = groupBuyingRuleItemId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public static class Products {
        private String productId;
        /**
         * The count is kept as a string, not a number.
         */
        private String count;
        private String promotionId;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }
    }
}
