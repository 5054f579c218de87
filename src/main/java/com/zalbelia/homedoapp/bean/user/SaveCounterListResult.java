/*
 * Response type that lists saved rows under data.rows, each with an id, an account id, an insert
 * time, a selectCalc string and an image name, all strings with getters only.
 */
package com.zalbelia.homedoapp.bean.user;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class SaveCounterListResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until filled; for callers, a missing list and an empty list are different cases.
         */
        private List<DataBean.RowsBean> rows;

        public List<DataBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;
            private String accountId;
            private String insertTime;
            /**
             * selectCalc is kept as raw text, and nothing here parses or evaluates it.
             */
            private String selectCalc;
            private String imgName;

            public String getId() {
                return id;
            }

            public String getAccountId() {
                return accountId;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getSelectCalc() {
                return selectCalc;
            }

            public String getImgName() {
                return imgName;
            }
        }
    }
}
