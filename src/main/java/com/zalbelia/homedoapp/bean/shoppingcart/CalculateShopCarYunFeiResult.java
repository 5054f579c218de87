/*
 * Holds a response whose data is a list of DataBean entries, each tied to one shopId and carrying
 * String amounts, two boolean flags, an int ruleType, and both plain and list forms of a title and
 * a text. The list forms are made of ColourAndText pairs, so one line can be split into pieces
 * that each carry their own colour string. Nothing here computes or checks a value; fields are
 * only filled and read through setters and getters.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class CalculateShopCarYunFeiResult extends NewBaseHttpResult {

    /**
     * Null until set and returned as stored, so callers must handle both a null list and an empty
     * one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry per list item, with shopId as its only numeric key, so matching entries to shops
     * compares this long, and a missing shopId reads as 0.
     */
    public static class DataBean {

        /**
         * balance, standard and their All and Base variants are Strings, so amounts keep whatever
         * format was set and can be compared or added only after the caller parses them.
         */
        private String balance;
        private String balanceAll;
        private String balanceBase;
        /**
         * Primitive fields start as false and 0, so an entry whose flags and ruleType were never
         * set reads as both disabled with ruleType 0, indistinguishable from those values set on
         * purpose.
         */
        private boolean enableAll;
        private boolean enableBase;
        private int ruleType;
        private long shopId;
        private String standard;
        private String standardAll;
        private String standardBase;
        private String text;
        private String title;
        /**
         * Both lists are null until set, and nothing here keeps them in step with the
         * single-string text and title fields.
         */
        private List<ColourAndText> textList;
        private List<ColourAndText> titleList;

        public String getBalance() {
            return balance;
        }

        public String getBalanceAll() {
            return balanceAll;
        }

        public String getBalanceBase() {
            return balanceBase;
        }

        public int getRuleType() {
            return ruleType;
        }

        public long getShopId() {
            return shopId;
        }

        public String getStandard() {
            return standard;
        }

        public String getStandardAll() {
            return standardAll;
        }

        public String getStandardBase() {
            return standardBase;
        }

        public String getText() {
            return text;
        }

        public List<ColourAndText> getTextList() {
            return textList;
        }

        public String getTitle() {
            return title;
        }

        public List<ColourAndText> getTitleList() {
            return titleList;
        }

        public boolean isEnableAll() {
            return enableAll;
        }

        public boolean isEnableBase() {
            return enableBase;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBalanceAll(String balanceAll) {
            this.balanceAll = balanceAll;
        }

        public void setBalanceBase(String balanceBase) {
            this.balanceBase = balanceBase;
        }

        public void setEnableAll(boolean enableAll) {
            this.enableAll = enableAll;
        }

        public void setEnableBase(boolean enableBase) {
            this.enableBase = enableBase;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public void setStandardAll(String standardAll) {
            this.standardAll = standardAll;
        }

        public void setStandardBase(String standardBase) {
            this.standardBase = standardBase;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextList(List<ColourAndText> textList) {
            this.textList = textList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleList(List<ColourAndText> titleList) {
            this.titleList = titleList;
        }

    }

    /**
     * Pairs a colour String with a text piece; the colour is stored as given, with no check of its
     * format.
     */
    public static class ColourAndText {

        private String colour;
        private String text;

        public String getColour() {
            return colour;
        }

        public String getText() {
            return text;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
