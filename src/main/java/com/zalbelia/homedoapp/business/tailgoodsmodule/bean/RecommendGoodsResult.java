/*
 * Wraps a list of listing summaries in data, on top of NewBaseHttpResult. Each DateBean gives an
 * id, a name, a picture list, a negotiable flag and a numeric price.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 尾货首页推荐货源 / 求购
 */
public class RecommendGoodsResult extends NewBaseHttpResult {
    private List<DateBean> data;

    public List<DateBean> getData() {
        return data;
    }

    public void setData(List<DateBean> data) {
        this.data = data;
    }

    public static class DateBean {
        private long regularId;
        private String productName;
        /**
         * Callers indexing into this list need to check for null and for an empty list first.
         */
        private List<String> productPicList;
        // 1 为面议
        private int allowDisc;
        /**
         * allowDisc above treats any value other than 1, including the default 0 of an unset
         * field, as not the negotiable case. price is a double, so a value such as 0.1 is held
         * only approximately, and printing it raw can show a long fraction.
         */
        private double price;

        public long getRegularId() {
            return regularId;
        }

        public void setRegularId(long regularId) {
            this.regularId = regularId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public List<String> getProductPicList() {
            return productPicList;
        }

        public void setProductPicList(List<String> productPicList) {
            this.productPicList = productPicList;
        }

        public int getAllowDisc() {
            return allowDisc;
        }

        public void setAllowDisc(int allowDisc) {
            this.allowDisc = allowDisc;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
