/*
 * Describes one product line of an order, adding to the inherited goods data the flags and values
 * that govern promotions, payment options, delivery timing and returns. Most fields are booleans
 * or Strings with plain accessors; the is-prefixed flags have setters named setIsX, except
 * isPromotion, whose setter is setPromotion. The return flag lives in this class's own field
 * behind overridden accessors, and toString reports only delivery, promotion and deposit details.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;

import java.io.Serializable;

/**
 * 子订单（商品）详情
 */
public class OrderProductData extends CommonGoodsData implements Serializable {

	/**
	 * The two subtraction types are separate booleans; both may be true or both false, and nothing
	 * here keeps them exclusive.
	 */
	private boolean isNormalSubtractType;	//1.正常满减 / false
	private boolean isUnitSubtractType;		//2.梯度满减 / false
	private boolean isTime;//是否时效
	private boolean isChanged;//是否已更改换货信息
	private boolean isZhongChou;
	private boolean isNeiCai;//是否是内采
	/**
	 * Flagged apart from promotionId and promotionType; setting the id does not turn this flag on.
	 */
	private boolean isPromotion;
	private boolean canUseRed;	//true 可以使用红包  false 不可以使用红包
	private boolean canUseCurrentRed;//true 可以使用现金红包  false 不可以使用现金红包

	private boolean canUseZhangQi;//true 可以使用账期  false 不可以使用账期
	private boolean canUseHebi;//true 可以使用和壁  false 不可以使用和壁
	private boolean isMaiJian;//false 散件  true 套件
	/**
	 * The time values are kept as text; nothing here compares earliest with defualtTime or
	 * arriveTime.
	 */
	private String defualtTime;//默认时间
	private String earliest;//最早可以配送的时间
	private String arriveTime;//非时效，直接显示，时效无
	private String goodsTag;
	private String promotionId;
	/**
	 * hebiRate is a double and DeductibleRate an int, both 0 until set and stored with no range
	 * check.
	 */
	private double hebiRate;
	private int DeductibleRate;

	/**
	 * Overrides the inherited pair so that reads and writes made through these methods on this
	 * type use the canReturn field declared below, which starts false.
	 */
	@Override
	public boolean isCanReturn() {
		return canReturn;
	}

	@Override
	public void setCanReturn(boolean canReturn) {
		this.canReturn = canReturn;
	}

	private boolean canReturn;


	/**
	 * deposit, subtractMoney, moreThanMoney and priceMinus are Strings, so any arithmetic needs
	 * parsing first, and null means the value was never set.
	 */
	private String deposit;//购买的商品一定时间内显示对应的保证金金额
	private String promotionType;//商品活动类型
	private String subtractMoney;
	private String moreThanMoney;
	private String priceMinus;
	//自定义一个是否为半成品的字段
	private boolean exchange = false;

	public String getArriveTime() {
		return arriveTime;
	}

	public int getDeductibleRate() {
		return DeductibleRate;
	}

	public String getDefualtTime() {
		return defualtTime;
	}

	public String getDeposit() {
		return deposit;
	}

	public String getEarliest() {
		return earliest;
	}

	public String getGoodsTag() {
		return goodsTag;
	}

	public double getHebiRate() {
		return hebiRate;
	}

	public String getMoreThanMoney() {
		return moreThanMoney;
	}

	public String getPriceMinus() {
		return priceMinus;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public String getSubtractMoney() {
		return subtractMoney;
	}

	public boolean isCanUseCurrentRed() {
		return canUseCurrentRed;
	}

	public boolean isCanUseHebi() {
		return canUseHebi;
	}

	public boolean isCanUseRed() {
		return canUseRed;
	}

	public boolean isCanUseZhangQi() {
		return canUseZhangQi;
	}

	public boolean isChanged() {
		return isChanged;
	}

	/**
	 * Returns the exchange field, which is the only one given an explicit initial value; that
	 * value, false, equals the Java default.
	 */
	public boolean isExchange() {
		return exchange;
	}

	public boolean isMaiJian() {
		return isMaiJian;
	}

	public boolean isNeiCai() {
		return isNeiCai;
	}

	public boolean isNormalSubtractType() {
		return isNormalSubtractType;
	}

	public boolean isPromotion() {
		return isPromotion;
	}

	public boolean isTime() {
		return isTime;
	}

	public boolean isUnitSubtractType() {
		return isUnitSubtractType;
	}

	public boolean isZhongChou() {
		return isZhongChou;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public void setCanUseCurrentRed(boolean canUseCurrentRed) {
		this.canUseCurrentRed = canUseCurrentRed;
	}

	public void setCanUseHebi(boolean canUseHebi) {
		this.canUseHebi = canUseHebi;
	}

	public void setCanUseRed(boolean canUseRed) {
		this.canUseRed = canUseRed;
	}

	public void setCanUseZhangQi(boolean canUseZhangQi) {
		this.canUseZhangQi = canUseZhangQi;
	}

	/**
	 * Writes the capitalised field DeductibleRate; the parameter name differs only in case, so no
	 * this prefix is needed.
	 */
	public void setDeductibleRate(int deductibleRate) {
		DeductibleRate = deductibleRate;
	}

	public void setDefualtTime(String defualtTime) {
		this.defualtTime = defualtTime;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public void setEarliest(String earliest) {
		this.earliest = earliest;
	}

	public void setExchange(boolean exchange) {
		this.exchange = exchange;
	}

	public void setGoodsTag(String goodsTag) {
		this.goodsTag = goodsTag;
	}

	public void setHebiRate(double hebiRate) {
		this.hebiRate = hebiRate;
	}

	public void setIsChanged(boolean isChanged) {
		this.isChanged = isChanged;
	}

	public void setIsMaiJian(boolean isMaiJian) {
		this.isMaiJian = isMaiJian;
	}

	public void setIsNeiCai(boolean isNeiCai) {
		this.isNeiCai = isNeiCai;
	}

	public void setIsNormalSubtractType(boolean isNormalSubtractType) {
		this.isNormalSubtractType = isNormalSubtractType;
	}

	public void setIsTime(boolean isTime) {
		this.isTime = isTime;
	}

	public void setIsUnitSubtractType(boolean isUnitSubtractType) {
		this.isUnitSubtractType = isUnitSubtractType;
	}

	public void setIsZhongChou(boolean isZhongChou) {
		this.isZhongChou = isZhongChou;
	}

	public void setMoreThanMoney(String moreThanMoney) {
		this.moreThanMoney = moreThanMoney;
	}

	public void setPriceMinus(String priceMinus) {
		this.priceMinus = priceMinus;
	}

	/**
	 * Named setPromotion rather than setIsPromotion, yet it writes isPromotion.
	 */
	public void setPromotion(boolean promotion) {
		isPromotion = promotion;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public void setSubtractMoney(String subtractMoney) {
		this.subtractMoney = subtractMoney;
	}

	@Override
	public String toString() {
		// Lists nine fields (arriveTime, defualtTime, earliest, isTime, isChanged, goodsTag,
		// promotionId, deposit, promotionType) and leaves out payment flags, rates and inherited
		// goods fields; a null string prints inside its quotes, e.g. arriveTime='null'.
		return "OrderProductData{" + "arriveTime='" + arriveTime + '\'' + ", defualtTime='" + defualtTime + '\'' + ", earliest='" + earliest + '\'' + ", isTime=" + isTime + ", isChanged=" + isChanged + ", goodsTag='" + goodsTag + '\'' + ", promotionId='" + promotionId + '\'' + ", deposit='" + deposit + '\'' + ", promotionType='" + promotionType + '\'' + '}';
	}
}
