/*
 * Serializable holder for one partner entry: display name, application and approval times as
 * strings, company name and photo name, plus five boolean flags that are all false until set. Each
 * boolean is read through an isX getter and written through a setIsX setter, so getter and setter
 * names differ for every flag.
 */
package com.zalbelia.homedoapp.city_partner.bean;

import java.io.Serializable;

public class FriendDeatilData implements Serializable {
	/** 昵称 */
	private String Name;
	/** 申请时间 */
	private String InsertTime;
	/** 同意时间 */
	private String ApprovedTime;
	/** 经纪公司名称*/
	private String CompanyName;
	/** 头像*/
	private String PhotoName;

	/** 是否是城市合伙人 -- true:是   false: 否*/
	private boolean IsCityPartner;
	/**
	 * Defaults to false; read through isWorkPartner and written through setIsWorkPartner.
	 */
	private boolean IsWorkPartner;
	/** 是否是循环客户 -- true:是   false: 否 */
	private boolean IsCycleClient;
	/**
	 * Defaults to false; read through isJiCaiClient and written through setIsJiCaiClient.
	 */
	private boolean IsJiCaiClient;

	/** 是否同意合作 */
	private boolean IsApprove;

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getPhotoName() {
		return PhotoName;
	}

	public void setPhotoName(String photoName) {
		PhotoName = photoName;
	}

	/**
	 * The getter drops the Is prefix that the setter keeps, as with every boolean in this class.
	 */
	public boolean isJiCaiClient() {
		return IsJiCaiClient;
	}

	public void setIsJiCaiClient(boolean isJiCaiClient) {
		IsJiCaiClient = isJiCaiClient;
	}

	public boolean isCycleClient() {
		return IsCycleClient;
	}

	public void setIsCycleClient(boolean isCycleClient) {
		IsCycleClient = isCycleClient;
	}

	public String getApprovedTime() {
		return ApprovedTime;
	}

	public void setApprovedTime(String approvedTime) {
		ApprovedTime = approvedTime;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getInsertTime() {
		return InsertTime;
	}

	public void setInsertTime(String insertTime) {
		InsertTime = insertTime;
	}

	public boolean isCityPartner() {
		return IsCityPartner;
	}

	public void setIsCityPartner(boolean isCityPartner) {
		IsCityPartner = isCityPartner;
	}

	/**
	 * Only reports the stored flag; ApprovedTime is held separately and is never checked against
	 * it here.
	 */
	public boolean isApprove() {
		return IsApprove;
	}

	public void setIsApprove(boolean isApprove) {
		IsApprove = isApprove;
	}

	public boolean isWorkPartner() {
		return IsWorkPartner;
	}

	public void setIsWorkPartner(boolean isWorkPartner) {
		IsWorkPartner = isWorkPartner;
	}


}
