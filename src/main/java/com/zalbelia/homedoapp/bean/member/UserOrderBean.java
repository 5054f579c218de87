/*
 * Represents one order row as plain mutable fields: amounts, status codes, button labels, flags
 * and a single UserOrderGoodsData product, each returned by its getter exactly as last set.
 * Nothing in the class computes, parses or cross-checks values. Related groups, such as buttonList
 * and buttons, or orderStatusCode, orderStatusDesc and statusName, stay consistent only if whoever
 * fills the bean sets them together.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class UserOrderBean
{
	private String shopName;
	/**
	 * showType, productNum, dataType and giftNum are ints that read 0 until set, so an unset value
	 * cannot be told apart from a 0 that was sent.
	 */
	private int showType;
	private String statusName;
	private int productNum;
	private String orderStatusCode;
	private String orderStatusDesc;
	private String orderId;
	/**
	 * buttonList holds the buttons as one String while buttons holds a List. The two are set
	 * separately, and neither is derived from the other.
	 */
	private String buttonList;
	/**
	 * getButtons returns this same list reference, so edits made through it change the bean.
	 */
	private List<String> buttons;
	/**
	 * payableDeposit, actualAmount and payAmount, like balanceToBePaid below, are Strings, so
	 * comparing or adding them requires parsing first. For example, 10.5 and 10.50 differ as text
	 * but are the same amount.
	 */
	private String payableDeposit;
	private String actualAmount;
	private boolean isDingjinDouble;
	private String payAmount;
	private int dataType;
	/**
	 * An instance whose setType was never called reads 0, the same value as an explicit 0, so it
	 * falls into that case.
	 */
	private int type; //"type":0   当此值为0时 表示商品普通订单1：商品团购订单2：定金订单3：拼团订单4：服务费
	private boolean isPindan;
	//服务费面议	1为服务费面议，其他情况不显示
	private String ServiceFeePrice;
	//已开通VIP会员免服务费	true为VIP免服务费，其他情况不显示
	private String ServiceFeeCount;

	/**
	 * Holds one product per order bean as a reference. productNum is a separate count and is not
	 * checked against it.
	 */
	private UserOrderGoodsData product;

	private String cancelAutomaticallyTime;
	private String systemRemark;
	private String expressNumber;
	private String orderTypeCode;
	private String orderType;
	private int giftNum;
	private String accountId;
	private String pinDanCategory;
	/**
	 * These fields start with a capital letter, but their accessors isCreditPeriod/setCreditPeriod
	 * and isCyclePeriod/setCyclePeriod expose bean properties named creditPeriod and cyclePeriod.
	 */
	private boolean IsCreditPeriod;
	private boolean IsCyclePeriod;

	private String balanceToBePaid;
	private boolean isBalancePay;
	
	public String getAccountId()
	{
		return accountId;
	}
	public String getActualAmount()
	{
		return actualAmount;
	}
	public String getBalanceToBePaid()
	{
		return balanceToBePaid;
	}
	public String getButtonList()
	{
		return buttonList;
	}
	public List<String> getButtons()
	{
		return buttons;
	}
	public String getCancelAutomaticallyTime()
	{
		return cancelAutomaticallyTime;
	}
	public int getDataType()
	{
		return dataType;
	}
	public String getExpressNumber()
	{
		return expressNumber;
	}
	public int getGiftNum()
	{
		return giftNum;
	}
	public String getOrderId()
	{
		return orderId;
	}
	public String getOrderStatusCode()
	{
		return orderStatusCode;
	}
	public String getOrderStatusDesc()
	{
		return orderStatusDesc;
	}
	public String getOrderType()
	{
		return orderType;
	}
	public String getOrderTypeCode()
	{
		return orderTypeCode;
	}
	public String getPayAmount()
	{
		return payAmount;
	}
	public String getPayableDeposit()
	{
		return payableDeposit;
	}
	public String getPinDanCategory()
	{
		return pinDanCategory;
	}
	public UserOrderGoodsData getProduct()
	{
		return product;
	}
	public int getProductNum()
	{
		return productNum;
	}
	/**
	 * ServiceFeeCount and ServiceFeePrice are Strings, so the flag values they carry are compared
	 * as text. A check against 1 or true needs String equality, not a numeric or boolean test.
	 */
	public String getServiceFeeCount()
	{
		return ServiceFeeCount;
	}
	public String getServiceFeePrice()
	{
		return ServiceFeePrice;
	}

	public String getShopName()
	{
		return shopName;
	}

	public int getShowType()
	{
		return showType;
	}

	public String getStatusName()
	{
		return statusName;
	}

	public String getSystemRemark()
	{
		return systemRemark;
	}

	public int getType()
	{
		return type;
	}

	public boolean isBalancePay()
	{
		return isBalancePay;
	}
	public boolean isCreditPeriod()
	{
		return IsCreditPeriod;
	}
	public boolean isCyclePeriod()
	{
		return IsCyclePeriod;
	}

	/**
	 * The field isDingjinDouble, like isPindan and isBalancePay, keeps the is prefix, while its
	 * getter and setter expose the property dingjinDouble. Reflection on fields and JavaBeans
	 * introspection therefore see different names.
	 */
	public boolean isDingjinDouble()
	{
		return isDingjinDouble;
	}

	public boolean isPindan()
	{
		return isPindan;
	}

	public void setAccountId(String accountId)
	{
		this.accountId = accountId;
	}

	public void setActualAmount(String actualAmount)
	{
		this.actualAmount = actualAmount;
	}

	public void setBalancePay(boolean balancePay)
	{
		isBalancePay = balancePay;
	}

	public void setBalanceToBePaid(String balanceToBePaid)
	{
		this.balanceToBePaid = balanceToBePaid;
	}

	public void setButtonList(String buttonList)
	{
		this.buttonList = buttonList;
	}

	public void setButtons(List<String> buttons)
	{
		this.buttons = buttons;
	}

	public void setCancelAutomaticallyTime(String cancelAutomaticallyTime)
	{
		this.cancelAutomaticallyTime = cancelAutomaticallyTime;
	}

	public void setCreditPeriod(boolean creditPeriod)
	{
		IsCreditPeriod = creditPeriod;
	}

	public void setCyclePeriod(boolean cyclePeriod)
	{
		IsCyclePeriod = cyclePeriod;
	}

	public void setDataType(int dataType)
	{
		this.dataType = dataType;
	}

	public void setDingjinDouble(boolean dingjinDouble)
	{
		isDingjinDouble = dingjinDouble;
	}

	public void setExpressNumber(String expressNumber)
	{
		this.expressNumber = expressNumber;
	}

	public void setGiftNum(int giftNum)
	{
		this.giftNum = giftNum;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setOrderStatusCode(String orderStatusCode)
	{
		this.orderStatusCode = orderStatusCode;
	}

	public void setOrderStatusDesc(String orderStatusDesc)
	{
		this.orderStatusDesc = orderStatusDesc;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	public void setOrderTypeCode(String orderTypeCode)
	{
		this.orderTypeCode = orderTypeCode;
	}

	public void setPayAmount(String payAmount)
	{
		this.payAmount = payAmount;
	}

	public void setPayableDeposit(String payableDeposit)
	{
		this.payableDeposit = payableDeposit;
	}

	public void setPinDanCategory(String pinDanCategory)
	{
		this.pinDanCategory = pinDanCategory;
	}

	public void setPindan(boolean pindan)
	{
		isPindan = pindan;
	}

	public void setProduct(UserOrderGoodsData product)
	{
		this.product = product;
	}

	public void setProductNum(int productNum)
	{
		this.productNum = productNum;
	}

	public void setServiceFeeCount(String serviceFeeCount)
	{
		ServiceFeeCount = serviceFeeCount;
	}

	public void setServiceFeePrice(String serviceFeePrice)
	{
		ServiceFeePrice = serviceFeePrice;
	}

	public void setShopName(String shopName)
	{
		this.shopName = shopName;
	}

	public void setShowType(int showType)
	{
		this.showType = showType;
	}

	public void setStatusName(String statusName)
	{
		this.statusName = statusName;
	}

	public void setSystemRemark(String systemRemark)
	{
		this.systemRemark = systemRemark;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
