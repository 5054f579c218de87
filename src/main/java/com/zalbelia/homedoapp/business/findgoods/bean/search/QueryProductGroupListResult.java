package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class QueryProductGroupListResult implements Serializable {
    private List<QueryProductGroupListResult.DataBean> data;

    public List<QueryProductGroupListResult.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String list;
        private long productId;

        public String getList() {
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
