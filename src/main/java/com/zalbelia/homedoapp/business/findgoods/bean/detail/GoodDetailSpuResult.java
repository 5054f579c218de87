/*
 * Serializable result holding a list of entries, each with an int code, a name, a product id and a
 * real product id, all read-only through getters.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;
import java.util.List;

public class GoodDetailSpuResult implements Serializable {
    private java.util.List<GoodDetailSpuResult.SpuDetailResultData> data;

    public java.util.List<GoodDetailSpuResult.SpuDetailResultData> getData() {
        return data;
    }

    public static class SpuDetailResultData implements Serializable {
        /**
         * Reads 0 when never written.
         */
        private int code;
        private String name;
        private String productId;
        /**
         * Kept apart from productId; both are strings.
         */
        private String realProductId;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getProductId() {
            return productId;
        }

        public String getRealProductId() {
            return realProductId;
        }
    }
}
