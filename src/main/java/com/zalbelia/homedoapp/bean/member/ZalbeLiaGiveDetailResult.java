/*
 * Response type that returns data.items, each an amount and expiry-time pair of strings. It has
 * the same two fields as ZalbeLiaGiveDetailBean but is read-only, and this code does not convert
 * between the two.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class ZalbeLiaGiveDetailResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until filled, so callers check it before iterating.
         */
        private List<DataBean.ItemsBean> items;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String amount;
            private String expiryTime;

            public String getAmount() {
                return amount;
            }

            public String getExpiryTime() {
                return expiryTime;
            }
        }
    }
}
