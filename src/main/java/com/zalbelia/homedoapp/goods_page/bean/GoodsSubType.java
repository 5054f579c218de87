/*
 * Immutable name of one product sub-type, as built by GoodsSubTypeDataProvider.
 */
package com.zalbelia.homedoapp.goods_page.bean;

/**
 * 商品子类型
 */
public class GoodsSubType {

    private String name;

    public GoodsSubType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
