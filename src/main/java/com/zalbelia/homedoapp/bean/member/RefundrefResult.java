/*
 * Holds the reply to a refund-application request. It is a NewBaseHttpResult subclass whose one
 * data field carries a DataBean with shop, order-line and refund values, plus lists of apply
 * reasons and voucher image URLs. Values arrive through the setters, or through whatever fills
 * this class reflectively, and come back unchanged through the matching getters. No method here
 * computes, converts or checks anything, so any parsing or range check on the amounts and counts
 * belongs to the caller.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class RefundrefResult extends NewBaseHttpResult{
    /**
     * Null until setData is called or a deserializer assigns it, so a reader must check it before
     * touching any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat value holder for one order line under refund. Each getter returns its field as stored,
     * and each setter overwrites it without validation. Most values, including ids, prices and
     * counts, are kept as strings, while orderPrice, orderTime, reOrderNum and orderNum are
     * primitives.
     */
    public static class DataBean {
        private String shopId;
        private String imageUrl;
        private String oid;
        private String shopName; //商店名称
        /**
         * maxRefundPrice, refundAmount and singleItemPrice are text while orderPrice is a double,
         * so comparing a refund amount against either limit needs a parse first. A null, blank or
         * non-numeric string makes that parse fail.
         */
        private String maxRefundPrice;
        private String title;
        private String refundAmount;
        /**
         * 申请原因
         */
        private List<String> applyReasonList;
        /**
         * maxApplyCount and hasApplyNum are strings, so comparing them as text puts "10" before
         * "9". Both must be parsed to numbers before checking whether another application is
         * allowed.
         */
        private String maxApplyCount;
        private String itemId;
        private double orderPrice; //订单总价
        private String specInfo; //选择的sku
        private String reReason;
        /**
         * A raw long with no unit fixed here. It stays 0 when never set, which a caller cannot
         * tell apart from a stored 0.
         */
        private long orderTime;
        private String hasApplyNum;
        private String tid;
        private String skuId;
        /**
         * reOrderNum and orderNum are primitive ints, so a missing value reads as 0 rather than
         * null, unlike the string fields around them.
         */
        private int reOrderNum;

        private String tradeStatus;
        private String refundTypeText;

        private String refundType;
        private String aftersalesType;
        private int orderNum;
        private String refundDescribe;
        private String singleItemPrice;

        private String userId;
        /**
         * Same reference rules as applyReasonList: whatever List is passed to setVoucherImageUrl
         * is the one getVoucherImageUrl returns, or null if none was set.
         */
        private List<String> voucherImageUrl;

        private String giftData;

        public String getReReason() {
            return reReason;
        }

        public void setReReason(String reReason) {
            this.reReason = reReason;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getHasApplyNum() {
            return hasApplyNum;
        }

        public void setHasApplyNum(String hasApplyNum) {
            this.hasApplyNum = hasApplyNum;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getReOrderNum() {
            return reOrderNum;
        }

        public void setReOrderNum(int reOrderNum) {
            this.reOrderNum = reOrderNum;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public String getRefundTypeText() {
            return refundTypeText;
        }

        public void setRefundTypeText(String refundTypeText) {
            this.refundTypeText = refundTypeText;
        }

        public String getRefundType() {
            return refundType;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public String getAftersalesType() {
            return aftersalesType;
        }

        public void setAftersalesType(String aftersalesType) {
            this.aftersalesType = aftersalesType;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getRefundDescribe() {
            return refundDescribe;
        }

        public void setRefundDescribe(String refundDescribe) {
            this.refundDescribe = refundDescribe;
        }

        public String getSingleItemPrice() {
            return singleItemPrice;
        }

        public void setSingleItemPrice(String singleItemPrice) {
            this.singleItemPrice = singleItemPrice;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<String> getVoucherImageUrl() {
            return voucherImageUrl;
        }

        public void setVoucherImageUrl(List<String> voucherImageUrl) {
            this.voucherImageUrl = voucherImageUrl;
        }

        public String getGiftData() {
            return giftData;
        }

        public void setGiftData(String giftData) {
            this.giftData = giftData;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getMaxRefundPrice() {
            return maxRefundPrice;
        }

        public void setMaxRefundPrice(String maxRefundPrice) {
            this.maxRefundPrice = maxRefundPrice;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public List<String> getApplyReasonList() {
            return applyReasonList;
        }

        public void setApplyReasonList(List<String> applyReasonList) {
            this.applyReasonList = applyReasonList;
        }

        public String getMaxApplyCount() {
            return maxApplyCount;
        }

        public void setMaxApplyCount(String maxApplyCount) {
            this.maxApplyCount = maxApplyCount;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        /**
         * Primitive double, so it reads 0.0 when never set. Being a binary floating-point value, a
         * price such as 0.1 is held only approximately.
         */
        public double getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }

    }
}
