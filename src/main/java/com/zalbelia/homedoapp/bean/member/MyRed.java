/*
 * Holds one red-packet or coupon record with its ids, amount, validity dates and several flags,
 * plus an isCheck selection mark. Most fields are public and also have getters and setters, so a
 * value can be read or changed either way, and both paths reach the same field. IsCommonUsed,
 * IsPromotionUsed and currencyType are private and reachable only through their accessors. The
 * class implements Serializable without declaring a serialVersionUID, so the JVM computes one from
 * the class shape, and adding or renaming members changes it.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

/**
 * 描述:我的红包bean
 */

public class MyRed implements Serializable {

    /**
     * 礼包ID
     */
    public String PackageId;
    /**
     * 本金
     */
    public String RiverQuota;
    /**
     * 优惠券ID
     */
    public String Id;
    /**
     * 礼包名称
     */
    public String PName;
    /**
     * 红包名称
     */
    public String Rule;
    /**
     * 额度
     */
    public double AmountAllow;
    /**
     * 有效期开始时间
     */
    public String StartDate;
    /**
     * 有效期结束时间
     */
    public String EndDate;
    /**
     * 平台名称
     */
    public String UsePlatformName;
    /**
     * 是否可以使用
     */
    public String CanUse;
    /**
     * 是否是有效期
     */
    public String IsUse;
    /**
     * 表示是否是普通红包
     */
    private boolean IsCommonUsed;
    /**
     * Kept as text like CanUse and IsUse, so callers compare strings rather than booleans and must
     * agree on the exact values.
     */
    public String IsReceive;
    /**
     * 表示是否是红包活动
     */
    private boolean IsPromotionUsed;
    /**
     * A single string; if it holds several ids, the caller must split them.
     */
    public String promotionIds;

    /**
     * Not transient, so the selection state is written out along with the record when it is
     * serialized.
     */
    public boolean isCheck; // 标记是不是被选中了

    /**
     * Defaults to 0 when unset.
     */
    private int currencyType;

    public String getPackageId() {
        return PackageId;
    }

    public String getRiverQuota() {
        return RiverQuota;
    }

    public String getId() {
        return Id;
    }

    public String getPName() {
        return PName;
    }

    public String getRule() {
        return Rule;
    }

    /**
     * Stored as a double, so amounts are binary floating point, and sums of several values can
     * carry small rounding errors.
     */
    public double getAmountAllow() {
        return AmountAllow;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getUsePlatformName() {
        return UsePlatformName;
    }

    public String getCanUse() {
        return CanUse;
    }

    public String getIsUse() {
        return IsUse;
    }

    public String getIsReceive() {
        return IsReceive;
    }

    /**
     * Java lets a method and a field share the name isCheck; this getter and the public field give
     * the same value.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public String getPromotionIds() {
        return promotionIds;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public void setRiverQuota(String riverQuota) {
        RiverQuota = riverQuota;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

    public void setAmountAllow(double amountAllow) {
        AmountAllow = amountAllow;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setUsePlatformName(String usePlatformName) {
        UsePlatformName = usePlatformName;
    }

    public void setCanUse(String canUse) {
        CanUse = canUse;
    }

    public void setIsUse(String isUse) {
        IsUse = isUse;
    }

    public void setIsReceive(String isReceive) {
        IsReceive = isReceive;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setPromotionIds(String promotionIds) {
        this.promotionIds = promotionIds;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }
    /**
     * These four accessors are the only way outside the class to read or set the two private
     * flags.
     */
    public boolean isCommonUsed() {
        return IsCommonUsed;
    }
    public boolean isPromotionUsed() {
        return IsPromotionUsed;
    }

    public void setCommonUsed(boolean commonUsed) {
        IsCommonUsed = commonUsed;
    }
    public void setPromotionUsed(boolean promotionUsed) {
        IsPromotionUsed = promotionUsed;
    }
}
