/*
 * Holds a product's name, four address strings, review count, promotion fields, service account,
 * shop identity, an activity tag and a display flag, each behind a plain getter and setter with no
 * checks. It has the same fifteen fields as ComputerInfoResult.Data, four of them under other
 * names: computerName, computerUrl, evaluateCount and storeName match computeName, computeUrl,
 * productEvaluateCount and shopName. With only the default constructor, a new instance holds null
 * strings, zero numbers and false flags.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

/**
 *  执行打开产品电脑端页面时需要传递此实体对象
 */
public class ComputerBean {
    //产品名称
    private String computerName;
    //二维码地址
    private String computerUrl;
    //大图二维码地址
    private String bannerUrl;
    //产品评价数
    private int evaluateCount;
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
     * A long, so it reads 0 until setShopId runs, and an unset id reads the same as an id of 0.
     */
    private long shopId;  //店铺ID
    /**
     * Pairs with shopName in ComputerInfoResult.Data, so a field-by-field copy between the two has
     * to map the differing names.
     */
    private String storeName;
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

    public String getComputerName() {
        return computerName;
    }

    public String getComputerUrl() {
        return computerUrl;
    }

    /**
     * Returns 0 until setEvaluateCount runs; the setter keeps any int, negatives included.
     */
    public int getEvaluateCount() {
        return evaluateCount;
    }

    public String getPinDanDetailsUrl() {
        return pinDanDetailsUrl;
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

    public String getStoreName() {
        return storeName;
    }

    /**
     * Independent of promotionId, promotionName and promotionType, so those can hold values while
     * this still reads false.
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

    public void setComputerName(String computerName) {
        this.computerName = computerName;
    }

    public void setComputerUrl(String computerUrl) {
        this.computerUrl = computerUrl;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setInPromotion(boolean inPromotion) {
        this.inPromotion = inPromotion;
    }

    public void setPinDanDetailsUrl(String pinDanDetailsUrl) {
        this.pinDanDetailsUrl = pinDanDetailsUrl;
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

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setWhetherShowChouJiangTag(boolean whetherShowChouJiangTag) {
        this.whetherShowChouJiangTag = whetherShowChouJiangTag;
    }
}
