/*
 * Holds a paged response with no logic of its own. The top level adds data, date, ip and a
 * permission flag to BaseHttpResult. data (DataBean) carries total and pages counts plus a list of
 * ListBean entries, each with name, id, type, message, residue, share URL and validity date. Every
 * setter stores its argument as given and every getter returns it, with no parsing or checks.
 */
package com.zalbelia.homedoapp.net.request.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class GetSendPackageResult extends BaseHttpResult {

	/**
	 * Null until setData is called, so callers reading getData().getList() must handle both the
	 * holder and the list being null.
	 */
	private DataBean data;
	private String date;
	private String ip;
	/**
	 * Defaults to false when never set.
	 */
	private boolean permission;
	public void setData(DataBean data) {
		this.data = data;
	}


	public void setDate(String date) {
		this.date = date;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setPermission(boolean permission) {
		this.permission = permission;
	}

	public DataBean getData() {
		return data;
	}


	public String getDate() {
		return date;
	}

	public String getIp() {
		return ip;
	}

	public boolean isPermission() {
		return permission;
	}

	public static class DataBean {

		/**
		 * total and pages default to 0 when unset, and nothing here checks them against the size
		 * of list.
		 */
		private int total;
		private int pages;
		private List<ListBean> list;

		public void setTotal(int total) {
			this.total = total;
		}

		public void setPages(int pages) {
			this.pages = pages;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public int getTotal() {
			return total;
		}

		public int getPages() {
			return pages;
		}

		public List<ListBean> getList() {
			return list;
		}

		public static class ListBean {

			/**
			 * residue and validityDate are kept as text, so any numeric or date use must parse
			 * them where it is read.
			 */
			private String residue;
			private String type;
			private String message;
			private String packageName;
			private String packageId;
			/**
			 * This field is written through setIsCounselor and read through isIsCounselor, and
			 * renaming either changes the accessor names other code calls.
			 */
			private boolean isCounselor;
			private String packageShareUrl;
			private String validityDate;

			public void setResidue(String residue) {
				this.residue = residue;
			}

			public void setType(String type) {
				this.type = type;
			}

			public void setMessage(String message) {
				this.message = message;
			}

			public void setPackageName(String packageName) {
				this.packageName = packageName;
			}

			public void setPackageId(String packageId) {
				this.packageId = packageId;
			}

			public void setIsCounselor(boolean isCounselor) {
				this.isCounselor = isCounselor;
			}

			public void setPackageShareUrl(String packageShareUrl) {
				this.packageShareUrl = packageShareUrl;
			}

			public void setValidityDate(String validityDate) {
				this.validityDate = validityDate;
			}

			public String getResidue() {
				return residue;
			}

			public String getType() {
				return type;
			}

			public String getMessage() {
				return message;
			}

			public String getPackageName() {
				return packageName;
			}

			public String getPackageId() {
				return packageId;
			}

			public boolean isIsCounselor() {
				return isCounselor;
			}

			public String getPackageShareUrl() {
				return packageShareUrl;
			}

			public String getValidityDate() {
				return validityDate;
			}
		}
	}
}
