/*
 * Models a paged list of live or course entries: the outer object extends NewBaseHttpResult and
 * carries one DataBean, which holds paging numbers and a list of ItemList records. Reading an
 * entry goes getData(), then getItems(), then an element's getters; each step can yield null when
 * that part was never set, so a reader has to check each level. Every getter returns the stored
 * value or list as is, and every setter replaces it with no validation.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class HomeLiveBean extends NewBaseHttpResult {

	/**
	 * Null until setData runs; nothing here creates a default DataBean.
	 */
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {

		/**
		 * count, page and size start at 0 and are stored exactly as set; no method here relates
		 * them to each other or to the length of items.
		 */
		private int count;
		private int page;
		private int size;
		/**
		 * getItems returns this same list object, not a copy, so adding or removing through the
		 * returned list changes this bean's contents.
		 */
		private List<ItemList> items;

		public int getCount() {
			return count;
		}

		public List<ItemList> getItems() {
			return items;
		}

		public int getPage() {
			return page;
		}

		public int getSize() {
			return size;
		}

		public void setCount(int count) {
			this.count = count;
		}

		/**
		 * setItems stores the given list itself; a null argument is kept, so getItems then returns
		 * null.
		 */
		public void setItems(List<ItemList> items) {
			this.items = items;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public void setSize(int size) {
			this.size = size;
		}
	}

	/**
	 * One entry of the list, mostly strings with a few int, boolean and double fields; unset ints
	 * and the double read as 0, booleans as false and strings as null.
	 */
	public static class ItemList {

		/**
		 * Several tallies (this one, totalFabulousNumber, enrollCnt, subscribeCnt,
		 * totalChatNumber) are kept as strings, while browseNum and playNum are ints, so any
		 * arithmetic on the string ones needs parsing by the caller.
		 */
		private String totalWatchNumber;
		private String remark;
		private int courseId;
		private String enrollNotice;
		private int browseNum;
		private String courseType;
		private String totalFabulousNumber;
		private String lecturerImg;
		/**
		 * The three boolean fields use is-prefixed getters (isFavorite, isExist, isXiaoe) and
		 * plain set-prefixed setters, following the JavaBeans pattern for boolean properties.
		 */
		private boolean favorite;
		private String enrollCnt;
		private String courseIntroduce;
		private String subTitle;
		private String subscribeCnt;
		private boolean exist;
		private String linkUrl;
		private String playImg;
		private String coverImg;
		private String lecturerName;
		private String qrCodeImgUrl;
		/**
		 * status is a raw int; no constants or checks here limit which values it may take.
		 */
		private int status;
		private int playNum;
		private String totalChatNumber;
		private boolean xiaoe;
		private String title;
		/**
		 * courseId and webinarId are separate int ids; neither is checked for being positive or
		 * unique.
		 */
		private int webinarId;
		private String lecturerIntroduce;
		private double price;
		private String playType;

		public String getTotalWatchNumber() {
			return totalWatchNumber;
		}

		public String getRemark() {
			return remark;
		}

		public int getCourseId() {
			return courseId;
		}

		public String getEnrollNotice() {
			return enrollNotice;
		}

		public int getBrowseNum() {
			return browseNum;
		}

		public String getCourseType() {
			return courseType;
		}

		public String getTotalFabulousNumber() {
			return totalFabulousNumber;
		}

		public String getLecturerImg() {
			return lecturerImg;
		}

		public boolean isFavorite() {
			return favorite;
		}

		public String getEnrollCnt() {
			return enrollCnt;
		}

		public String getCourseIntroduce() {
			return courseIntroduce;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public String getSubscribeCnt() {
			return subscribeCnt;
		}

		public boolean isExist() {
			return exist;
		}

		public String getLinkUrl() {
			return linkUrl;
		}

		public String getPlayImg() {
			return playImg;
		}

		public String getCoverImg() {
			return coverImg;
		}

		public String getLecturerName() {
			return lecturerName;
		}

		public String getQrCodeImgUrl() {
			return qrCodeImgUrl;
		}

		public int getStatus() {
			return status;
		}

		public int getPlayNum() {
			return playNum;
		}

		public String getTotalChatNumber() {
			return totalChatNumber;
		}

		public boolean isXiaoe() {
			return xiaoe;
		}

		public String getTitle() {
			return title;
		}

		public int getWebinarId() {
			return webinarId;
		}

		public String getLecturerIntroduce() {
			return lecturerIntroduce;
		}

		public double getPrice() {
			return price;
		}

		public String getPlayType() {
			return playType;
		}

		public void setTotalWatchNumber(String totalWatchNumber) {
			this.totalWatchNumber = totalWatchNumber;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setCourseId(int courseId) {
			this.courseId = courseId;
		}

		public void setEnrollNotice(String enrollNotice) {
			this.enrollNotice = enrollNotice;
		}

		public void setBrowseNum(int browseNum) {
			this.browseNum = browseNum;
		}

		public void setCourseType(String courseType) {
			this.courseType = courseType;
		}

		public void setTotalFabulousNumber(String totalFabulousNumber) {
			this.totalFabulousNumber = totalFabulousNumber;
		}

		public void setLecturerImg(String lecturerImg) {
			this.lecturerImg = lecturerImg;
		}

		public void setFavorite(boolean favorite) {
			this.favorite = favorite;
		}

		public void setEnrollCnt(String enrollCnt) {
			this.enrollCnt = enrollCnt;
		}

		public void setCourseIntroduce(String courseIntroduce) {
			this.courseIntroduce = courseIntroduce;
		}

		public void setSubTitle(String subTitle) {
			this.subTitle = subTitle;
		}

		public void setSubscribeCnt(String subscribeCnt) {
			this.subscribeCnt = subscribeCnt;
		}

		public void setExist(boolean exist) {
			this.exist = exist;
		}

		public void setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
		}

		public void setPlayImg(String playImg) {
			this.playImg = playImg;
		}

		public void setCoverImg(String coverImg) {
			this.coverImg = coverImg;
		}

		public void setLecturerName(String lecturerName) {
			this.lecturerName = lecturerName;
		}

		public void setQrCodeImgUrl(String qrCodeImgUrl) {
			this.qrCodeImgUrl = qrCodeImgUrl;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setPlayNum(int playNum) {
			this.playNum = playNum;
		}

		public void setTotalChatNumber(String totalChatNumber) {
			this.totalChatNumber = totalChatNumber;
		}

		public void setXiaoe(boolean xiaoe) {
			this.xiaoe = xiaoe;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setWebinarId(int webinarId) {
			this.webinarId = webinarId;
		}

		public void setLecturerIntroduce(String lecturerIntroduce) {
			this.lecturerIntroduce = lecturerIntroduce;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public void setPlayType(String playType) {
			this.playType = playType;
		}
	}

}
