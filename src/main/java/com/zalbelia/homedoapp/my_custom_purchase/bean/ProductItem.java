/*
 * A Serializable entry for custom and historical purchase lists. It holds either a product id and
 * name or a brand name, and has getters only.
 */
package com.zalbelia.homedoapp.my_custom_purchase.bean;

import java.io.Serializable;

/**
 * 定制采购、历史采购列表里的一项：商品(id、名称)或品牌(品牌名)
 */
public class ProductItem implements Serializable {
    private String productId;
    private String name;
    private String brandName;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }
}
