/*
 * Wraps one skuId string under data, and either level may be null.
 */
package com.zalbelia.homedoapp.bean;

public class MultiCodeMinPriceSkuIdBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String skuId;

        public String getSkuId() {
            return skuId;
        }
    }
}
