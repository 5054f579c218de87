/*
 * Response type that lists ZalbeLia records as data.items, each with a scene name, an int amount,
 * insert and expiry times as strings, an operation type string and a flag. There are only getters,
 * and nothing here sorts, parses or checks the items.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class ZalbeLiaDetailResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ItemsBean> items;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String sceneName;
            /**
             * amount is an int, so it cannot hold a fraction, and an absent value reads 0.
             */
            private int amount;
            /**
             * Times stay as raw strings; any parsing or formatting is left to the caller.
             */
            private String insertTime;
            private String expiryTime;
            private String operationType;
            /**
             * Defaults to false when absent, so a missing flag reads the same as an explicit
             * false.
             */
            private boolean consumeGiveAwayZalbeLiaBean;

            public String getSceneName() {
                return sceneName;
            }

            public int getAmount() {
                return amount;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getExpiryTime() {
                return expiryTime;
            }

            public String getOperationType() {
                return operationType;
            }

            public boolean isConsumeGiveAwayZalbeLiaBean() {
                return consumeGiveAwayZalbeLiaBean;
            }
        }
    }
}
