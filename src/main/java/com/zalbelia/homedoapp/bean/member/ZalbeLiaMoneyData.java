/*
 * Mutable holder of a money string, an int notice count and a list of History entries, each with a
 * pay type, a date and a pay amount as strings. Every field has a getter and a setter. setHistory
 * keeps the list it is given rather than copying it, so later changes to that list show through
 * getHistory.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class ZalbeLiaMoneyData {
    private int noticeIntegralNum;
    private List<History> history;
    /**
     * money is text that reads null until set, and parsing it is up to the caller.
     */
    private String money;

    public int getNoticeIntegralNum() {
        return noticeIntegralNum;
    }

    public void setNoticeIntegralNum(int noticeIntegralNum) {
        this.noticeIntegralNum = noticeIntegralNum;
    }

    public List<History> getHistory() {
        return history;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public static class History {
        private String payType;
        private String date;
        /**
         * The three History fields are independent strings, and nothing checks their format.
         */
        private String pay;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }
    }

    public static class HistoryBean {
    }
}
