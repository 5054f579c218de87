/*
 * Holds a list of product promotion entries together with a top-level time value. Each DataBean
 * stores share texts, product and promotion ids, level figures, counts, an end time and a head
 * flag. These are read and written only through getters and setters, with no logic. The outer time
 * is a long, while each entry's systemTime and endTime are Strings, so comparing them needs a
 * conversion that nothing here performs.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MemberHuoPinResult extends NewBaseHttpResult {

    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    private long time;
    /**
     * Returned as stored, not copied, and null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public static class DataBean {

        /**
         * Kept as text, unlike the outer long time, and no format is enforced here.
         */
        private String systemTime;
        private String sharelinkUrl;
        private String shareTitle;
        private String shareContent;
        private long productId;
        private String productImageUrl;
        private String productName;
        private long promotionId;
        private int levelCount;
        /**
         * levelPrice and integralPresentScale are doubles, so a value such as 0.1 is held only
         * approximately. Round it before display or comparison.
         */
        private double levelPrice;
        private double integralPresentScale;
        private String endTime;
        private int totalAccountCount;
        private int totalSKUCount;
        /**
         * Stored as received. Nothing here derives it from levelCount or totalAccountCount, so
         * keeping these values consistent is up to whoever sets them.
         */
        private int differLevelCount;
        /**
         * The field is isHead, and its accessors are isHead() and setHead. No setter named
         * setIsHead exists.
         */
        private boolean isHead;

        public String getSystemTime() {
            return systemTime;
        }

        public String getSharelinkUrl() {
            return sharelinkUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public long getPromotionId() {
            return promotionId;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }

        public void setSharelinkUrl(String sharelinkUrl) {
            this.sharelinkUrl = sharelinkUrl;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public int getLevelCount() {
            return levelCount;
        }

        public double getLevelPrice() {
            return levelPrice;
        }

        public double getIntegralPresentScale() {
            return integralPresentScale;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getTotalAccountCount() {
            return totalAccountCount;
        }

        public int getTotalSKUCount() {
            return totalSKUCount;
        }

        public void setLevelCount(int levelCount) {
            this.levelCount = levelCount;
        }

        public void setLevelPrice(double levelPrice) {
            this.levelPrice = levelPrice;
        }

        public void setIntegralPresentScale(double integralPresentScale) {
            this.integralPresentScale = integralPresentScale;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setTotalAccountCount(int totalAccountCount) {
            this.totalAccountCount = totalAccountCount;
        }

        public void setTotalSKUCount(int totalSKUCount) {
            this.totalSKUCount = totalSKUCount;
        }

        public int getDifferLevelCount() {
            return differLevelCount;
        }

        public void setDifferLevelCount(int differLevelCount) {
            this.differLevelCount = differLevelCount;
        }

        public boolean isHead() {
            return isHead;
        }

        public void setHead(boolean head) {
            isHead = head;
        }
    }
}
