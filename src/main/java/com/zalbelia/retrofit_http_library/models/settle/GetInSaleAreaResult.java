/*
 * Response that gives each product id a boolean isDis flag. data is a list, so one response covers
 * several products.
 */
package com.zalbelia.retrofit_http_library.models.settle;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 商品在收货地址是否可售
 */
public class GetInSaleAreaResult extends BaseHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String productId;
        private boolean isDis;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * The getter is named isIsDis because the boolean field itself is named isDis.
         */
        public boolean isIsDis() {
            return isDis;
        }

        public void setIsDis(boolean isDis) {
            this.isDis = isDis;
        }
    }
}
