/*
 * Extends BaseHttpResult with one payload field, data, of the inner type Data, each reached
 * through a plain getter and setter. Data carries a name, four address strings, a review count,
 * promotion fields, a service account, shop identity, an activity tag and a display flag, with no
 * checks in any setter. Its fifteen fields match ComputerBean's, four under other names:
 * computeName, computeUrl, productEvaluateCount and shopName stand where ComputerBean has
 * computerName, computerUrl, evaluateCount and storeName.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 *  获取到询价（扫码）信息接口
 */
public class ComputerInfoResult extends BaseHttpResult {
    /**
     * Null until setData runs, so a caller must check getData for null before reading any Data
     * field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class: each Data keeps a reference to an enclosing ComputerInfoResult and
     * is created in code as result.new Data(), not new Data() alone.
     */
    public class Data {
        //产品名称
        private String computeName;
        //二维码地址
        private String computeUrl;
        //大图二维码地址
        private String bannerUrl;
        //产品评价数
        private int productEvaluateCount;
        // 套餐促销类型
        private String promotionType;
        //套餐促销名称
        private String promotionName;
        // 套餐促销ID
        private String promotionId;
        // 电话
        private String serviceAccount;
        // 是否在促销
        private boolean inPromotion;
        /**
         * A long that reads 0 until set, so an unset shop id cannot be told apart from 0.
         */
        private long shopId;  //店铺ID
        private String shopName;
        private String activityTextTag;
        private boolean whetherShowChouJiangTag;// 是否展示“抽奖”标记

        private String pinDanDetailsUrl;// 拼单二维码

        /**
         * Plain text, null until setRedPacketUrl runs.
         */
        private String redPacketUrl;

        public String getActivityTextTag() {
            return activityTextTag;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getComputeName() {
            return computeName;
        }

        public String getComputeUrl() {
            return computeUrl;
        }

        public String getPinDanDetailsUrl() {
            return pinDanDetailsUrl;
        }

        /**
         * Returns 0 until setProductEvaluateCount runs; any int is accepted, negatives included.
         */
        public int getProductEvaluateCount() {
            return productEvaluateCount;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getRedPacketUrl() {
            return redPacketUrl;
        }

        public String getServiceAccount() {
            return serviceAccount;
        }

        public long getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        /**
         * Independent of the three promotion string fields, so they can hold values while this
         * reads false.
         */
        public boolean isInPromotion() {
            return inPromotion;
        }

        public boolean isWhetherShowChouJiangTag() {
            return whetherShowChouJiangTag;
        }

        public void setActivityTextTag(String activityTextTag) {
            this.activityTextTag = activityTextTag;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setComputeName(String computeName) {
            this.computeName = computeName;
        }

        public void setComputeUrl(String computeUrl) {
            this.computeUrl = computeUrl;
        }

        public void setInPromotion(boolean inPromotion) {
            this.inPromotion = inPromotion;
        }

        public void setPinDanDetailsUrl(String pinDanDetailsUrl) {
            this.pinDanDetailsUrl = pinDanDetailsUrl;
        }

        public void setProductEvaluateCount(int productEvaluateCount) {
            this.productEvaluateCount = productEvaluateCount;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setRedPacketUrl(String redPacketUrl) {
            this.redPacketUrl = redPacketUrl;
        }

        public void setServiceAccount(String serviceAccount) {
            this.serviceAccount = serviceAccount;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setWhetherShowChouJiangTag(boolean whetherShowChouJiangTag) {
            this.whetherShowChouJiangTag = whetherShowChouJiangTag;
        }
    }
}
