/*
 * Response type that carries three int balances under data: totalBalance, balance and giveBalance.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ZalbeLiaHomePageRefreshResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three are separate fields, and nothing here checks that totalBalance equals balance
         * plus giveBalance, so each is read as sent.
         */
        private int totalBalance;
        private int balance;
        private int giveBalance;

        public int getTotalBalance() {
            return totalBalance;
        }

        public int getBalance() {
            return balance;
        }

        public int getGiveBalance() {
            return giveBalance;
        }
    }
}
