/*
 * Response type whose data is a list of past search entries, each with a keyword and an order
 * reference. data is null until set, so callers must handle both a null list and an empty one.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class GetHistoricalSearchInfoResult extends NewBaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Getter and setter per field; insertTime, orderDate and updateTime stay as raw strings and
     * are not parsed here.
     */
    public static class DataBean {

        private String expressCompany;
        /**
         * ID is an int while orderId below is a long, so copying orderId into an int like ID would
         * cut off large values.
         */
        private int ID;
        private String insertTime;
        private String keyWord;
        private String orderDate;
        /**
         * orderId defaults to 0 when an entry carries none, which cannot be told apart from a real
         * id of 0.
         */
        private long orderId;
        private String updateTime;
        public String getExpressCompany() {
            return expressCompany;
        }

        public int getID() {
            return ID;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
