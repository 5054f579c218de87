/*
 * Response type for a credit summary: getData() gives a DataBean with an amount string, a URL and
 * a CreditListBean whose rows each hold a time, a numeric amount and a name. Access runs through
 * getData().getCreditList().getRows(), and each step may be null.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class CreditResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String creditAmount;
        private String creditUrl;
        private DataBean.CreditListBean creditList;

        public String getCreditAmount() {
            return creditAmount;
        }

        public String getCreditUrl() {
            return creditUrl;
        }

        public DataBean.CreditListBean getCreditList() {
            return creditList;
        }

        public static class CreditListBean {
            private List<DataBean.CreditListBean.RowsBean> rows;

            public List<DataBean.CreditListBean.RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String insertTime;
                /**
                 * Row amounts are doubles while creditAmount stays a string, so summing rows uses
                 * binary floating point, where 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double amount;
                private String name;

                public String getInsertTime() {
                    return insertTime;
                }

                public double getAmount() {
                    return amount;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
