/*
 * Holds the result of placing a time-limited sale order: DataBean carries a key string and the URL
 * of the order confirmation page, both read-only.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class SeckillOrderPayBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String key;
        private String orderConfirmationUrl;

        public String getKey() {
            return key;
        }

        public String getOrderConfirmationUrl() {
            return orderConfirmationUrl;
        }
    }
}
