/*
 * Holds the per-product settlement data that extends CommonGoodsData: promotion and deduction
 * flags, money amounts kept as strings, two rates, time strings and a tag. Every field is read and
 * written through a plain getter or setter with no checks or conversion. The one exception is
 * canReturn, whose accessors override CommonGoodsData's so that they use the field declared here.
 * The class is Serializable, so Java serialization carries all of these fields along with whatever
 * state CommonGoodsData serializes. The stream class id is computed from the class shape, so
 * adding or removing a field stops older serialized instances from being read back.
 */
package com.zalbelia.homedoapp.settle_accounts.bean;

import com.zalbelia.homedoapp.bean.CommonGoodsData;

import java.io.Serializable;

public class OrderProductData extends CommonGoodsData implements Serializable {

    /**
     * These flags default to false until a setter sets them; nothing here checks that they agree
     * with one another.
     */
    private boolean isPromotion;
    private boolean canReturn;
    private boolean canUseZhangQi;
    private boolean canUseCurrentRed;
    /**
     * Money values are kept as the strings they were set with; this class never parses them or
     * computes with them, so any number handling happens in the caller.
     */
    private String moreThanMoney;
    private String subtractMoney;
    private boolean isUnitSubtractType;
    private boolean isNormalSubtractType;
    private boolean isMaiJian;
    private String priceMinus;
    /**
     * hebiRate is a double, while DeductibleRate below is an int; callers must not mix the two
     * when applying rates.
     */
    private double hebiRate;
    private int DeductibleRate;
    private boolean isNeiCai;
    private boolean isZhongChou;
    private boolean canUseHebi;
    private boolean canUseRed;
    private String deposit;
    private String promotionType;
    private String promotionId;
    /**
     * The time fields are plain strings with no format check; isTime is a separate flag and is not
     * derived from them.
     */
    private String defualtTime;
    private String goodsTag;
    private boolean isChanged;
    private String earliest;
    private boolean isTime;
    private String arriveTime;
    /**
     * The explicit false matches the default for boolean; setExchange is the only way to change
     * it.
     */
    private boolean exchange = false;


    /**
     * Prints only the time, tag, promotion and deposit fields; the flags, rates and money amounts
     * are left out, so a log line does not show everything that affects settlement.
     */
    @Override
    public String toString() {
        return "OrderProductData{" +
                "arriveTime='" + arriveTime + '\'' +
                ", defualtTime='" + defualtTime + '\'' +
                ", earliest='" + earliest + '\'' +
                ", isTime=" + isTime +
                ", isChanged=" + isChanged +
                ", goodsTag='" + goodsTag + '\'' +
                ", promotionId='" + promotionId + '\'' +
                ", deposit='" + deposit + '\'' +
                ", promotionType='" + promotionType + '\'' +
                '}';
    }

    public boolean isCanUseZhangQi() {
        return canUseZhangQi;
    }

    public void setCanUseZhangQi(boolean canUseZhangQi) {
        this.canUseZhangQi = canUseZhangQi;
    }

    public boolean isCanUseCurrentRed() {
        return canUseCurrentRed;
    }

    public void setCanUseCurrentRed(boolean canUseCurrentRed) {
        this.canUseCurrentRed = canUseCurrentRed;
    }



    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    /**
     * Overrides the CommonGoodsData accessor, so both reads and writes use the canReturn field in
     * this class.
     */
    @Override
    public boolean isCanReturn() {
        return canReturn;
    }

    @Override
    public void setCanReturn(boolean canReturn) {
        this.canReturn = canReturn;
    }

    /**
     * Returns the raw string as it was set, which may be null if it was never assigned.
     */
    public String getMoreThanMoney() {
        return moreThanMoney;
    }

    public void setMoreThanMoney(String moreThanMoney) {
        this.moreThanMoney = moreThanMoney;
    }

    public String getSubtractMoney() {
        return subtractMoney;
    }

    public void setSubtractMoney(String subtractMoney) {
        this.subtractMoney = subtractMoney;
    }

    public boolean isUnitSubtractType() {
        return isUnitSubtractType;
    }

    public void setIsUnitSubtractType(boolean isUnitSubtractType) {
        this.isUnitSubtractType = isUnitSubtractType;
    }

    public boolean isNormalSubtractType() {
        return isNormalSubtractType;
    }

    public void setIsNormalSubtractType(boolean isNormalSubtractType) {
        this.isNormalSubtractType = isNormalSubtractType;
    }

    public boolean isMaiJian() {
        return isMaiJian;
    }

    public void setIsMaiJian(boolean isMaiJian) {
        this.isMaiJian = isMaiJian;
    }

    public String getPriceMinus() {
        return priceMinus;
    }

    public void setPriceMinus(String priceMinus) {
        this.priceMinus = priceMinus;
    }

    /**
     * Returns the int field DeductibleRate, which defaults to 0 when it was never set.
     */
    public int getDeductibleRate() {
        return DeductibleRate;
    }

    public void setDeductibleRate(int deductibleRate) {
        DeductibleRate = deductibleRate;
    }

    public boolean isZhongChou() {
        return isZhongChou;
    }

    public void setIsZhongChou(boolean isZhongChou) {
        this.isZhongChou = isZhongChou;
    }

    public boolean isNeiCai() {
        return isNeiCai;
    }

    public void setIsNeiCai(boolean isNeiCai) {
        this.isNeiCai = isNeiCai;
    }


    public boolean isCanUseRed() {
        return canUseRed;
    }

    public void setCanUseRed(boolean canUseRed) {
        this.canUseRed = canUseRed;
    }

    /**
     * Returns 0.0 when no rate has been set.
     */
    public double getHebiRate() {
        return hebiRate;
    }

    public void setHebiRate(double hebiRate) {
        this.hebiRate = hebiRate;
    }

    public boolean isCanUseHebi() {
        return canUseHebi;
    }

    public void setCanUseHebi(boolean canUseHebi) {
        this.canUseHebi = canUseHebi;
    }

    /**
     * Like the other money fields, deposit is returned unparsed.
     */
    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }


    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Returns defualtTime exactly as stored; nothing here relates it to earliest or arriveTime.
     */
    public String getDefualtTime() {
        return defualtTime;
    }

    public void setDefualtTime(String defualtTime) {
        this.defualtTime = defualtTime;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setIsChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }

    public String getEarliest() {
        return earliest;
    }

    public void setEarliest(String earliest) {
        this.earliest = earliest;
    }

    public boolean isTime() {
        return isTime;
    }

    public void setIsTime(boolean isTime) {
        this.isTime = isTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    /**
     * Returns false unless setExchange(true) was called.
     */
    public boolean isExchange() {
        return exchange;
    }

    public void setExchange(boolean exchange) {
        this.exchange = exchange;
    }
}
