/*
 * Response type for a balance view. It holds the same three int balances as the refresh result, a
 * protocol link, a double rechargeRate and a list of recharge options. Each option pairs string
 * amounts and a strategyNo with an int gift amount.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class ZalbeLiaHomePageResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int balance;
        private int giveBalance;
        private String protocolUrl;
        private int totalBalance;
        /**
         * rechargeRate is a double, and nothing here uses it to compute amounts, so callers that
         * derive prices from it must do their own rounding.
         */
        private double rechargeRate;
        private List<DataBean.ZalbeLiaCoinInfoRespListBean> zalbeLiaCoinInfoRespList;

        public int getBalance() {
            return balance;
        }

        public int getGiveBalance() {
            return giveBalance;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }

        public int getTotalBalance() {
            return totalBalance;
        }

        public double getRechargeRate() {
            return rechargeRate;
        }

        public List<DataBean.ZalbeLiaCoinInfoRespListBean> getZalbeLiaCoinInfoRespList() {
            return zalbeLiaCoinInfoRespList;
        }

        public static class ZalbeLiaCoinInfoRespListBean {
            /**
             * rechargeAmount, amount and discount are strings while rechargeGiveAmount is an int,
             * so arithmetic needs parsing first; for example, rechargeAmount "100" must become 100
             * before rechargeGiveAmount 10 can be added to give 110.
             */
            private String rechargeAmount;
            private int rechargeGiveAmount;
            private String amount;
            /**
             * strategyNo is a string; if it is passed on as an int, for example to
             * ZalbeLiaSubmitParamsBean.setStrategyId, Integer.parseInt throws
             * NumberFormatException on non-numeric text.
             */
            private String strategyNo;
            private String discount;

            public String getRechargeAmount() {
                return rechargeAmount;
            }

            public int getRechargeGiveAmount() {
                return rechargeGiveAmount;
            }

            public String getAmount() {
                return amount;
            }

            public String getStrategyNo() {
                return strategyNo;
            }

            public String getDiscount() {
                return discount;
            }
        }
    }
}
