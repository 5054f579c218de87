/*
 * Pairs a data payload with NewBaseHttpResult. The outer class holds one DataBean, and DataBean
 * stores 43 private fields, each with one getter and one setter that store or return the value
 * unchanged. Its fields match LiveDetailBean.DataBean except that countDownSecond, playImgOTO,
 * imgUrl and show are absent, and the flags isFollowed and isSetting use the accessor pairs
 * isFollowed/setFollowed and isSetting/setSetting. Both levels override toString, with the outer
 * text embedding the inner one, giving a one-line dump that lists only part of the fields.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 网络请求接口返回数据Bean:
 */

public class LiveDetailResult extends NewBaseHttpResult {

    /**
     * Null until setData runs; toString then prints data=null instead of the nested text.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can exist without an outer LiveDetailResult; unset fields read back as
     * 0, false or null, the Java defaults.
     */
    public static class DataBean {

        private int browseNum;
        /**
         * courseId is text here, while lecturerId below is an int, so the two identifiers cannot
         * be compared or stored the same way without conversion.
         */
        private String courseId;
        private String courseIntroduce;
        private String courseType;
        private String coverImg;
        /**
         * Count kept as a String, like subscribeCnt and the total chat, fabulous and watch fields,
         * whereas browseNum and playNum are int; parse with care for null or non-numeric text.
         */
        private String enrollCnt;
        private String enrollNotice;
        private boolean exist;
        private boolean favorite;
        private int lecturerId;
        private String lecturerImg;
        private String lecturerIntroduce;
        private String lecturerName;
        /**
         * This flag is independent of linkUrl, linkAddress, linkDescription and linkImage in this
         * class; any of those may hold values while it is false.
         */
        private boolean linkSwitch;
        private String playImg;
        private int playNum;
        private String playType;
        /**
         * Whole int with no unit or scaling applied here; toString prints it as a bare number, for
         * example price=0 when unset.
         */
        private int price;
        private String qrCodeImgUrl;
        private String remark;
        /**
         * Unparsed text with no format check, so ordering or countdown logic has to parse it
         * first.
         */
        private String startTime;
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
        /**
         * Printed by toString, unlike linkAddress, linkDescription and linkImage below.
         */
        private String linkUrl;//直播间跳转URL
        private String linkAddress;
        private String linkDescription;
        private String linkImage;
        /**
         * Neither this nor shareTitle is part of the toString output.
         */
        private String sharePictures;//动态分享图片
        private String shareTitle;//  分享标题
        /**
         * Unlike its neighbors, this field's accessors drop the is prefix from the field name:
         * isFollowed reads it and setFollowed writes it.
         */
        private boolean isFollowed;//banner引导 关注主播
        private String commentContent;//点赞文案
        private String introduction;//讲师介绍
        private boolean subscribe;//banner引导 已订阅状态
        /**
         * Accessors are isSetting and setSetting, which matters when mapping to
         * LiveDetailBean.DataBean's isIsSetting and setIsSetting.
         */
        private boolean isSetting;
        private String groupDescribe;//邀请用户进群描述文案

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseIntroduce() {
            return courseIntroduce;
        }

        public void setCourseIntroduce(String courseIntroduce) {
            this.courseIntroduce = courseIntroduce;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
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

        public boolean isLinkSwitch() {
            return linkSwitch;
        }

        public void setLinkSwitch(boolean linkSwitch) {
            this.linkSwitch = linkSwitch;
        }

        public String getPlayImg() {
            return playImg;
        }

        public void setPlayImg(String playImg) {
            this.playImg = playImg;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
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

        /**
         * Returns false until setFollowed(true) runs, since an unset boolean field defaults to
         * false.
         */
        public boolean isFollowed() {
            return isFollowed;
        }

        /**
         * The parameter is named followed, so the bare isFollowed on the left can only mean the
         * field and needs no this.
         */
        public void setFollowed(boolean followed) {
            isFollowed = followed;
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

        public boolean isSubscribe() {
            return subscribe;
        }

        public void setSubscribe(boolean subscribe) {
            this.subscribe = subscribe;
        }

        public boolean isSetting() {
            return isSetting;
        }

        /**
         * Same as setFollowed: the parameter name differs from the field, so the plain assignment
         * writes the field.
         */
        public void setSetting(boolean setting) {
            isSetting = setting;
        }

        public String getGroupDescribe() {
            return groupDescribe;
        }

        /**
         * Last setter here; it stores the reference as given, null included, and its value never
         * shows in toString.
         */
        public void setGroupDescribe(String groupDescribe) {
            this.groupDescribe = groupDescribe;
        }

        /**
         * Concatenates 28 of the 43 fields into one line; coverImg, lecturerId, linkSwitch,
         * linkAddress, linkDescription, linkImage, sharingIntroduction, sharePictures, shareTitle,
         * isFollowed, commentContent, introduction, subscribe, isSetting and groupDescribe are not
         * included. A null String prints as the text null inside the quotes, so with browseNum 5
         * and no courseId the output begins DataBean{browseNum=5, courseId='null', which looks the
         * same as a courseId holding the literal text null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "browseNum=" + browseNum +
                    ", courseId='" + courseId + '\'' +
                    ", courseIntroduce='" + courseIntroduce + '\'' +
                    ", courseType='" + courseType + '\'' +
                    ", enrollCnt='" + enrollCnt + '\'' +
                    ", enrollNotice='" + enrollNotice + '\'' +
                    ", exist=" + exist +
                    ", favorite=" + favorite +
                    ", lecturerImg='" + lecturerImg + '\'' +
                    ", lecturerIntroduce='" + lecturerIntroduce + '\'' +
                    ", lecturerName='" + lecturerName + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", playImg='" + playImg + '\'' +
                    ", playNum=" + playNum +
                    ", playType='" + playType + '\'' +
                    ", price=" + price +
                    ", qrCodeImgUrl='" + qrCodeImgUrl + '\'' +
                    ", remark='" + remark + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", status=" + status +
                    ", subTitle='" + subTitle + '\'' +
                    ", subscribeCnt='" + subscribeCnt + '\'' +
                    ", title='" + title + '\'' +
                    ", totalChatNumber='" + totalChatNumber + '\'' +
                    ", totalFabulousNumber='" + totalFabulousNumber + '\'' +
                    ", totalWatchNumber='" + totalWatchNumber + '\'' +
                    ", webinarId='" + webinarId + '\'' +
                    ", xiaoe=" + xiaoe +
                    '}';
        }
    }

    /**
     * Prints only the data field, which calls DataBean.toString; with no data set the result is
     * LiveDetailResult{data=null}, and nothing from NewBaseHttpResult is added here.
     */
    @Override
    public String toString() {
        return "LiveDetailResult{" +
                "data=" + data +
                '}';
    }
}
