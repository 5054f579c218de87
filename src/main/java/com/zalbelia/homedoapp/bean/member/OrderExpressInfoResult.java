/*
 * Carries an express tracking reply: the inherited base result fields plus a list of DataBean rows
 * and an int total. Each DataBean is a flat record of Strings covering a parcel's name, times,
 * state, type, invoice id, tracking number, company and image, and no value is parsed or checked.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class OrderExpressInfoResult extends NewBaseHttpResult {

	/**
	 * Null until set, while total defaults to 0; the two are set separately, so nothing here ties
	 * total to data.size().
	 */
	private List<DataBean> data;
	private int total;

	public List<DataBean> getData() {
		return data;
	}

	public int getTotal() {
		return total;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * All twelve fields are Strings and start as null, including times such as insertTime and
	 * signatureDate, so any date comparison or sorting must parse them first.
	 */
	public static class DataBean {

		private String name;
		private String insertTime;
		private String stateDesc;
		private String signatureDate;
		/**
		 * state and stateDesc are separate fields; setting one does not change the other.
		 */
		private String state;
		private String expressType;
		private String invoiceId;
		private String expressNumber;
		private String expressCompany;
		private String expressCompanyId;
		private String imageUrl;

		/**
		 * dataType is likewise only stored and returned; no other member reads it.
		 */
		private String dataType;

		public String getName() {
			return name;
		}

		public String getInsertTime() {
			return insertTime;
		}

		public String getStateDesc() {
			return stateDesc;
		}

		public String getSignatureDate() {
			return signatureDate;
		}

		public String getState() {
			return state;
		}

		public String getExpressType() {
			return expressType;
		}

		public String getInvoiceId() {
			return invoiceId;
		}

		public String getExpressNumber() {
			return expressNumber;
		}

		public String getExpressCompany() {
			return expressCompany;
		}

		public String getExpressCompanyId() {
			return expressCompanyId;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getDataType() {
			return dataType;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setInsertTime(String insertTime) {
			this.insertTime = insertTime;
		}

		public void setStateDesc(String stateDesc) {
			this.stateDesc = stateDesc;
		}

		public void setSignatureDate(String signatureDate) {
			this.signatureDate = signatureDate;
		}

		public void setState(String state) {
			this.state = state;
		}

		public void setExpressType(String expressType) {
			this.expressType = expressType;
		}

		public void setInvoiceId(String invoiceId) {
			this.invoiceId = invoiceId;
		}

		public void setExpressNumber(String expressNumber) {
			this.expressNumber = expressNumber;
		}

		public void setExpressCompany(String expressCompany) {
			this.expressCompany = expressCompany;
		}

		public void setExpressCompanyId(String expressCompanyId) {
			this.expressCompanyId = expressCompanyId;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setDataType(String dataType) {
			this.dataType = dataType;
		}
	}
}
