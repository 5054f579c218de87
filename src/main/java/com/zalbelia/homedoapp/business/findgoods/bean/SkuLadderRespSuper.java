/*
 * Holds tiered price data per SKU: a list of RespListBean, each with a sku id, a unit and a list
 * of SkuLadderListBean tiers. Every class here is Serializable, so the whole tree can go through
 * Java serialization as long as the lists passed in are serializable too.
 */
package com.zalbelia.homedoapp.business.findgoods.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SkuLadderRespSuper implements Serializable {


    private List<RespListBean> respList;

    public List<RespListBean> getRespList() {
        return respList;
    }

    public void setRespList(List<RespListBean> respList) {
        this.respList = respList;
    }

    public static class RespListBean implements Serializable {

        private String skuId;
        private String unit;
        /**
         * Null until set. Tiers are kept in the order given, and nothing here sorts them or checks
         * how their ranges relate.
         */
        private List<SkuLadderListBean> skuLadderList;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public List<SkuLadderListBean> getSkuLadderList() {
            return skuLadderList;
        }

        public void setSkuLadderList(List<SkuLadderListBean> skuLadderList) {
            this.skuLadderList = skuLadderList;
        }

        /**
         * One tier, with its start and end bounds and its level as strings and its price as a
         * BigDecimal. The bounds need parsing before comparison, since as text "10" sorts before
         * "9".
         */
        public static class SkuLadderListBean implements Serializable {

            private String endLadderNum;
            /**
             * BigDecimal keeps the price exact, so adding 0.1 and 0.2 gives 0.3, which double
             * arithmetic does not.
             */
            private BigDecimal ladderPrice;
            private String level;
            private String startLadderNum;

            public String getEndLadderNum() {
                return endLadderNum;
            }

            public void setEndLadderNum(String endLadderNum) {
                this.endLadderNum = endLadderNum;
            }

            public BigDecimal getLadderPrice() {
                return ladderPrice;
            }

            public void setLadderPrice(BigDecimal ladderPrice) {
                this.ladderPrice = ladderPrice;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getStartLadderNum() {
                return startLadderNum;
            }

            public void setStartLadderNum(String startLadderNum) {
                this.startLadderNum = startLadderNum;
            }
        }
    }
}
