/*
 * Response type whose DataBean holds one list of balance change rows along with size and total
 * counts. data, rows and each row's strings are null until set.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class GetMyBalanceDetailResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RowsBean> rows;
        /**
         * size and total are stored as sent. Nothing here checks them against rows.size(), so
         * paging code should not assume they match.
         */
        private int size;
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One balance entry: a double amount with a raw string time and remark; amount reads 0 if
         * absent.
         */
        public static class RowsBean {

            private double amount;
            private String insertTime;
            private String remark;

            public double getAmount() {
                return amount;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
