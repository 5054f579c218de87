/*
 * Holds multi-code price entries. The top object carries one DateBean, whose only content is a
 * list of ProductMultiCodeList entries. Each entry is a Java-Serializable holder of display texts,
 * a pid, a unit, an order minimum and a ProductStatusResp, all stored as given with no logic.
 * Every scalar value in an entry is a String, including orderMinCount and showPlusImg, so callers
 * parse numbers or flags themselves.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.business.findgoods.bean.search.ProductStatusResp;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class MorePriceAsyncBean extends NewBaseHttpResult {

    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    /**
     * Not Serializable itself, unlike the entries it holds, so only the entries can go through
     * Java serialization on their own.
     */
    public static class DateBean {
        private List<ProductMultiCodeList> productMultiCodeList;

        public List<ProductMultiCodeList> getProductMultiCodeList() {
            return productMultiCodeList;
        }

        public void setProductMultiCodeList(List<ProductMultiCodeList> productMultiCodeList) {
            this.productMultiCodeList = productMultiCodeList;
        }
    }

    public static class ProductMultiCodeList implements Serializable {

        /**
         * Keep this value unchanged. Java serialization compares it when reading, and a different
         * value makes previously written instances fail with InvalidClassException.
         */
        private static final long serialVersionUID = -1893577309191805111L;
        private String activityTextTag;
        private String descText;
        private String huoPinText;
        /**
         * Stored as text, not a number, unlike the int orderMinCount in ProductPriceAsyncBean.
         */
        private String orderMinCount;
        /**
         * A String id here, while ProductPriceAsyncBean keeps pid as a long.
         */
        private String pid;
        private String plusText;
        private String priceText;
        private String showPlusImg;
        private String unit;
        /**
         * Serializing an entry whose productStatusResp is non-null requires ProductStatusResp to
         * be Serializable too. Otherwise writeObject throws NotSerializableException.
         */
        private ProductStatusResp productStatusResp;

        public String getActivityTextTag() {
            return activityTextTag;
        }

        public String getDescText() {
            return descText;
        }

        public String getHuoPinText() {
            return huoPinText;
        }

        public String getOrderMinCount() {
            return orderMinCount;
        }

        public String getPid() {
            return pid;
        }

        public String getPlusText() {
            return plusText;
        }

        public String getPriceText() {
            return priceText;
        }

        public String getShowPlusImg() {
            return showPlusImg;
        }

        public String getUnit() {
            return unit;
        }

        public void setActivityTextTag(String activityTextTag) {
            this.activityTextTag = activityTextTag;
        }

        public void setDescText(String descText) {
            this.descText = descText;
        }

        public void setHuoPinText(String huoPinText) {
            this.huoPinText = huoPinText;
        }

        public void setOrderMinCount(String orderMinCount) {
            this.orderMinCount = orderMinCount;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPlusText(String plusText) {
            this.plusText = plusText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public void setShowPlusImg(String showPlusImg) {
            this.showPlusImg = showPlusImg;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public ProductStatusResp getProductStatusResp() {
            return productStatusResp;
        }

        public void setProductStatusResp(ProductStatusResp productStatusResp) {
            this.productStatusResp = productStatusResp;
        }
    }
}
