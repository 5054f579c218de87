/*
 * Models a response listing record rows. getData returns a DataBean, whose list holds ListBean
 * entries with ids, amount, accountName, insertTime, status, statusName and buttonList, all read
 * through getters only. An absent list stays null.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class RechargeRecordResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String ids;
            /**
             * amount is a double. It reads 0.0 when never assigned and carries binary
             * floating-point rounding, so format it before display.
             */
            private double amount;
            private String accountName;
            private String insertTime;
            /**
             * status is text here, not an int. Compare it as a String.
             */
            private String status;
            private String statusName;
            private String buttonList;

            public String getIds() {
                return ids;
            }

            public double getAmount() {
                return amount;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getButtonList() {
                return buttonList;
            }
        }
    }
}
