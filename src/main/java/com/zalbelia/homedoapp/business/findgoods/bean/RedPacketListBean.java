/*
 * Holds a red packet list response: a list of DataBean entries, each with an id, an amount,
 * descriptions, a count, a status and an expiry flag, plus a local click flag. Values are kept
 * exactly as given. The amount and status are strings, so comparing or summing them needs parsing
 * by the caller.
 */
package com.zalbelia.homedoapp.business.findgoods.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class RedPacketListBean extends NewBaseHttpResult {

    /**
     * Null until setData is called; a missing list and an empty list are different states for
     * callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * redAmountType is an int kept apart from the string redAmount; nothing in this class
         * checks that the two agree.
         */
        private int redAmountType;
        private String redAmount;
        private String redPackedDesc;
        private String redAmountRuleDesc;
        /**
         * Count as an int, beside redPackedCountDesc, a separate display string that is not
         * derived from it.
         */
        private int redPackedCount;
        private String redPackedCountDesc;
        private String redPackedExplain;
        private String redPackedStatus;
        /**
         * Primitive, so it is false until setIsExpire(true) is called. Its getter is named
         * isIsExpire, not isExpire.
         */
        private boolean isExpire;

        /**
         * Starts true for every new entry, unlike the other flags, which start false. It is
         * package-private, so code in this package can change it without calling setClicked.
         */
        boolean isClicked = true;

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRedAmountType() {
            return redAmountType;
        }

        public void setRedAmountType(int redAmountType) {
            this.redAmountType = redAmountType;
        }

        public String getRedAmount() {
            return redAmount;
        }

        public void setRedAmount(String redAmount) {
            this.redAmount = redAmount;
        }

        public String getRedPackedDesc() {
            return redPackedDesc;
        }

        public void setRedPackedDesc(String redPackedDesc) {
            this.redPackedDesc = redPackedDesc;
        }

        public String getRedAmountRuleDesc() {
            return redAmountRuleDesc;
        }

        public void setRedAmountRuleDesc(String redAmountRuleDesc) {
            this.redAmountRuleDesc = redAmountRuleDesc;
        }

        public int getRedPackedCount() {
            return redPackedCount;
        }

        public void setRedPackedCount(int redPackedCount) {
            this.redPackedCount = redPackedCount;
        }

        public String getRedPackedCountDesc() {
            return redPackedCountDesc;
        }

        public void setRedPackedCountDesc(String redPackedCountDesc) {
            this.redPackedCountDesc = redPackedCountDesc;
        }

        public String getRedPackedExplain() {
            return redPackedExplain;
        }

        public void setRedPackedExplain(String redPackedExplain) {
            this.redPackedExplain = redPackedExplain;
        }

        public String getRedPackedStatus() {
            return redPackedStatus;
        }

        public void setRedPackedStatus(String redPackedStatus) {
            this.redPackedStatus = redPackedStatus;
        }

        public boolean isIsExpire() {
            return isExpire;
        }

        public void setIsExpire(boolean isExpire) {
            this.isExpire = isExpire;
        }
    }
}
