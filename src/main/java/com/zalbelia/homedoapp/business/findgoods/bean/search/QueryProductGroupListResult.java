/*
 * Response whose data is a list of DataBean entries, each pairing a long productId with a list of
 * ListBean records that carry only a userName. Any of these lists may be null if never filled.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class QueryProductGroupListResult implements Serializable {
    private List<QueryProductGroupListResult.DataBean> data;

    public List<QueryProductGroupListResult.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * Primitive long, so an entry without a product id reads 0 rather than null.
         */
        private long productId;

        public List<ListBean> getList() {
            return list;
        }

        public long getProductId() {
            return productId;
        }

        public static class ListBean implements Serializable {
            private String userName;

            public String getUserName() {
                return userName;
            }
        }
    }
}
