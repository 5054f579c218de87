/*
 * Carries a data payload on top of NewBaseHttpResult as a plain mutable bean. The outer class
 * holds one DataBean reference, and DataBean keeps 47 private fields, each reached through one
 * getter and one setter. No accessor checks, converts or copies a value, so a getter returns the
 * last value its setter stored, or the Java default of 0, false or null when that setter never
 * ran. Neither class overrides toString, equals or hashCode, so printing or comparing instances
 * falls back to Object's identity-based behavior.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class LiveDetailBean extends NewBaseHttpResult {

    /**
     * Stays null until setData is called, so callers of getData must handle null; the getter
     * returns the stored reference itself, so edits made through it change this object's data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be built and passed on without any LiveDetailBean
     * around it; nothing here keeps any two of its fields consistent with each other.
     */
    public static class DataBean {

        private int browseNum;
        /**
         * Held as a plain int with no unit or range check, so a negative or zero value is stored
         * as given; LiveDetailResult.DataBean has no matching field.
         */
        private int countDownSecond;
        private String courseIntroduce;
        private String coverImg;
        /**
         * This count is a String, as are subscribeCnt and the three total fields below, whereas
         * browseNum and playNum are int; callers need to parse these and allow for null or
         * non-numeric text before doing arithmetic.
         */
        private String enrollCnt;
        /**
         * Its accessors are isIsFollowed and setIsFollowed, which keep the whole field name after
         * the prefix; isSetting follows the same pattern.
         */
        private boolean isFollowed;
        private boolean isSetting;
        private int lecturerId;
        private String lecturerImg;
        private String lecturerIntroduce;
        private String lecturerName;
        private String linkAddress;
        private String linkDescription;
        private String linkImage;
        /**
         * Nothing here ties this flag to linkAddress, linkDescription, linkImage or linkUrl, so
         * those can hold values while it is false.
         */
        private boolean linkSwitch;
        private String linkUrl;
        private String playImg;
        /**
         * Exists only in this DataBean, not in LiveDetailResult.DataBean, alongside playImg.
         */
        private String playImgOTO;
        private int playNum;
        private String playType;
        /**
         * Stored as a whole int with no currency unit or scaling applied here, so any conversion
         * for display belongs to the caller.
         */
        private int price;
        private String qrCodeImgUrl;
        private String remark;
        /**
         * Any int is accepted; no set of allowed status codes is enforced by this class.
         */
        private int status;
        private String subTitle;
        private String subscribeCnt;
        private String title;
        private String totalChatNumber;
        private String totalFabulousNumber;
        private String totalWatchNumber;
        private String webinarId;
        private boolean xiaoe;
        private String sharingIntroduction;
        private String courseId;
        private String courseType;
        private String enrollNotice;
        private boolean exist;
        private boolean favorite;
        /**
         * Like countDownSecond, playImgOTO and show, this field has no counterpart in
         * LiveDetailResult.DataBean, so copying values from that class leaves it at its default.
         */
        private String imgUrl;
        private String sharePictures;//动态分享图片
        private String shareTitle;//  分享标题
        private String commentContent;//点赞文案
        private String introduction;//讲师介绍
        private boolean subscribe;//banner引导 已订阅状态
        /**
         * Kept as unparsed text, so no date format is checked here and comparing start times needs
         * parsing by the caller.
         */
        private String startTime;//直播开始时间
        private boolean show;//是否显示图片轮播
        private String groupDescribe;//邀请用户进群描述文案


        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public int getCountDownSecond() {
            return countDownSecond;
        }

        public void setCountDownSecond(int countDownSecond) {
            this.countDownSecond = countDownSecond;
        }

        public String getCourseIntroduce() {
            return courseIntroduce;
        }

        public void setCourseIntroduce(String courseIntroduce) {
            this.courseIntroduce = courseIntroduce;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getEnrollCnt() {
            return enrollCnt;
        }

        public void setEnrollCnt(String enrollCnt) {
            this.enrollCnt = enrollCnt;
        }

        /**
         * Returns the isFollowed field; the doubled prefix comes from keeping the field name
         * intact, unlike LiveDetailResult.DataBean, which exposes the same flag as isFollowed and
         * setFollowed.
         */
        public boolean isIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(boolean isFollowed) {
            this.isFollowed = isFollowed;
        }

        /**
         * Same naming pattern as isIsFollowed, so code mapping this bean onto
         * LiveDetailResult.DataBean has to pair it with isSetting and setSetting by hand.
         */
        public boolean isIsSetting() {
            return isSetting;
        }

        public void setIsSetting(boolean isSetting) {
            this.isSetting = isSetting;
        }

        public int getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(int lecturerId) {
            this.lecturerId = lecturerId;
        }

        public String getLecturerImg() {
            return lecturerImg;
        }

        public void setLecturerImg(String lecturerImg) {
            this.lecturerImg = lecturerImg;
        }

        public String getLecturerIntroduce() {
            return lecturerIntroduce;
        }

        public void setLecturerIntroduce(String lecturerIntroduce) {
            this.lecturerIntroduce = lecturerIntroduce;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
        }

        public String getLinkDescription() {
            return linkDescription;
        }

        public void setLinkDescription(String linkDescription) {
            this.linkDescription = linkDescription;
        }

        public String getLinkImage() {
            return linkImage;
        }

        public void setLinkImage(String linkImage) {
            this.linkImage = linkImage;
        }

        public boolean isLinkSwitch() {
            return linkSwitch;
        }

        public void setLinkSwitch(boolean linkSwitch) {
            this.linkSwitch = linkSwitch;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getPlayImg() {
            return playImg;
        }

        public void setPlayImg(String playImg) {
            this.playImg = playImg;
        }

        public String getPlayImgOTO() {
            return playImgOTO;
        }

        public void setPlayImgOTO(String playImgOTO) {
            this.playImgOTO = playImgOTO;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getQrCodeImgUrl() {
            return qrCodeImgUrl;
        }

        public void setQrCodeImgUrl(String qrCodeImgUrl) {
            this.qrCodeImgUrl = qrCodeImgUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getSubscribeCnt() {
            return subscribeCnt;
        }

        public void setSubscribeCnt(String subscribeCnt) {
            this.subscribeCnt = subscribeCnt;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalChatNumber() {
            return totalChatNumber;
        }

        public void setTotalChatNumber(String totalChatNumber) {
            this.totalChatNumber = totalChatNumber;
        }

        public String getTotalFabulousNumber() {
            return totalFabulousNumber;
        }

        public void setTotalFabulousNumber(String totalFabulousNumber) {
            this.totalFabulousNumber = totalFabulousNumber;
        }

        public String getTotalWatchNumber() {
            return totalWatchNumber;
        }

        public void setTotalWatchNumber(String totalWatchNumber) {
            this.totalWatchNumber = totalWatchNumber;
        }

        public String getWebinarId() {
            return webinarId;
        }

        public void setWebinarId(String webinarId) {
            this.webinarId = webinarId;
        }

        public boolean isXiaoe() {
            return xiaoe;
        }

        public void setXiaoe(boolean xiaoe) {
            this.xiaoe = xiaoe;
        }

        public String getSharingIntroduction() {
            return sharingIntroduction;
        }

        public void setSharingIntroduction(String sharingIntroduction) {
            this.sharingIntroduction = sharingIntroduction;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getEnrollNotice() {
            return enrollNotice;
        }

        public void setEnrollNotice(String enrollNotice) {
            this.enrollNotice = enrollNotice;
        }

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public String getSharePictures() {
            return sharePictures;
        }

        public void setSharePictures(String sharePictures) {
            this.sharePictures = sharePictures;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public boolean isSubscribe() {
            return subscribe;
        }

        public void setSubscribe(boolean subscribe) {
            this.subscribe = subscribe;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Returns false until setShow(true) runs, since an unset boolean field defaults to false.
         */
        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getGroupDescribe() {
            return groupDescribe;
        }

        /**
         * Stores the reference as given, null included; as with every setter here, no trimming or
         * validation takes place.
         */
        public void setGroupDescribe(String groupDescribe) {
            this.groupDescribe = groupDescribe;
        }
    }
}
