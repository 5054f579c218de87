/*
 * Stores a money string, a creditUrl string and a list of History entries, each a date, pay and
 * payType string, with plain storage and no calculation.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.ArrayList;
import java.util.List;

public class MyCreditData {
    /**
     * Starts as an empty ArrayList, so getHistory returns a non-null list until setHistory(null)
     * is called. The other fields start null.
     */
    private List<History> history=new ArrayList<>();
    /**
     * Amount kept as text, so parse it before any arithmetic and handle null.
     */
    private String money;
    private String creditUrl;

    public String getCreditUrl() {
        return creditUrl;
    }

    public List<History> getHistory() {
        return history;
    }

    public String getMoney() {
        return money;
    }

    public void setCreditUrl(String creditUrl) {
        this.creditUrl = creditUrl;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * One history row of three independent strings. Nothing orders rows by date, so the list keeps
     * whatever order it was given.
     */
    public static class History {
        private String date;
        private String pay;
        private String payType;

        public String getDate() {
            return date;
        }

        public String getPay() {
            return pay;
        }

        public String getPayType() {
            return payType;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
