/*
 * Models a response that carries a list of rows. getData returns a DataBean, and its rows list
 * holds RowsBean entries with an amount, status code and name, insert time, account name, ids and
 * a button list. The fields have only getters, so the values come from whatever fills the private
 * fields. The list is null, not empty, when never set.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class GetTixianResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.RowsBean> rows;

        public List<DataBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * buttonList is a single String, not a List, so any splitting into separate buttons
             * happens outside this class.
             */
            private String buttonList;
            private String ids;
            /**
             * amount is text, so callers must parse it before doing arithmetic. A malformed or
             * null value fails at that parse, not here.
             */
            private String amount;
            /**
             * status is an int that defaults to 0, and statusName is separate text. Nothing here
             * keeps the two consistent.
             */
            private int status;
            private String insertTime;
            private String accountName;
            private String statusName;

            public String getButtonList() {
                return buttonList;
            }

            public String getIds() {
                return ids;
            }

            public String getAmount() {
                return amount;
            }

            public int getStatus() {
                return status;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
