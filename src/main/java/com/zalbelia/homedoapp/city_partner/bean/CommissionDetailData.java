/*
 * Serializable holder for one commission-detail row: the user and company names, order type name,
 * order id and insert time as strings, the received amount and after-tax brokerage amount as
 * doubles, and the detail id. It holds no logic; each field has a plain getter and setter, string
 * fields stay null and numeric fields stay 0 until set.
 */
package com.zalbelia.homedoapp.city_partner.bean;

import java.io.Serializable;

/**
 * 提成明细item
 */
public class CommissionDetailData implements Serializable {
	/** 用户名称 */
	private String Name;
	/** 经纪公司名称 */
	private String CompanyName;
	/** 订单类型名称 */
	private String OrderTypeName;
	/** 订单编号*/
	private String OrderId;
	/** 入账时间 */
	private String InsertTime;
	/** 到账金额 */
	private double ReceivedAmount;
	/** 经纪账号金额（税后） */
	private double TaxBrokerageAccount;
	/** 明细ID */
	private String Id;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getOrderTypeName() {
		return OrderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		OrderTypeName = orderTypeName;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getInsertTime() {
		return InsertTime;
	}

	public void setInsertTime(String insertTime) {
		InsertTime = insertTime;
	}

	/**
	 * The amount is a double, so a decimal value such as 0.1 is kept as the nearest binary
	 * fraction rather than exactly.
	 */
	public double getReceivedAmount() {
		return ReceivedAmount;
	}

	public void setReceivedAmount(double receivedAmount) {
		ReceivedAmount = receivedAmount;
	}

	/**
	 * Same double storage as ReceivedAmount; the two amounts are independent, and nothing here
	 * derives one from the other.
	 */
	public double getTaxBrokerageAccount() {
		return TaxBrokerageAccount;
	}

	public void setTaxBrokerageAccount(double taxBrokerageAccount) {
		TaxBrokerageAccount = taxBrokerageAccount;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

}
