/*
 * Serializable holder for a member's account summary. Account name, VIP status, grade name, a
 * design count, an end date, a total and a file name are all kept as strings, next to a list of
 * RightHistoryResult.MyInterestItem rows. Every member is a plain getter or setter.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;
import java.util.List;

public class MyRightsInterestsData implements Serializable{
	private String AccountName;
	private String VipStatus;
	private String GradeName;
	/**
	 * DesignCount and total are held as text, so numeric use needs parsing by the caller.
	 */
	private String DesignCount;
	private String EndDate;
	private String total;
	private String FileName;
	/**
	 * Java serialization of this object succeeds only if the list assigned here and each item in
	 * it are serializable as well.
	 */
	private List<RightHistoryResult.MyInterestItem> rows;


	public String getAccountName() {
		return AccountName;
	}

	public void setAccountName(String accountName) {
		AccountName = accountName;
	}

	public String getVipStatus() {
		return VipStatus;
	}

	public void setVipStatus(String vipStatus) {
		VipStatus = vipStatus;
	}

	public String getGradeName() {
		return GradeName;
	}

	public void setGradeName(String gradeName) {
		GradeName = gradeName;
	}

	public String getDesignCount() {
		return DesignCount;
	}

	public void setDesignCount(String designCount) {
		DesignCount = designCount;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<RightHistoryResult.MyInterestItem> getRows() {
		return rows;
	}

	public void setRows(List<RightHistoryResult.MyInterestItem> rows) {
		this.rows = rows;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}
}
