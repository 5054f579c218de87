/*
 * Carries the details of one live broadcast as plain mutable state: display text, counters, share
 * data, teacher info, link block and several flags, each read and written through its own getter
 * and setter. No method checks or changes a value, so whatever is stored comes back unchanged.
 * Unset strings and the Integer anchor id stay null, booleans stay false, and the countdown stays
 * 0. The class implements Serializable, and every field is a String, boolean, long or Integer, so
 * a whole instance can go through Java serialization. toString prints only part of the state.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

/**
 * Has no serialVersionUID, so Java serialization computes one from the class shape, and adding or
 * removing fields changes it.
 */
public class LiveDetailsBean implements Serializable {

    /**
     * The link image, address, description and switch are separate fields, and nothing in this
     * class makes the three texts depend on linkSwitch being true.
     */
    private String linkImage;
    private String linkAddress;
    private String linkDescription;
    private boolean linkSwitch;

    /**
     * The field keeps the "is" prefix but its accessors are isSetting()/setSetting(), so the bean
     * property name is "setting" while the field name is "isSetting".
     */
    private boolean isSetting;
    private String qrCodeImage;

    /**
     * Both flags default to false until a setter or a deserializer sets them.
     */
    private boolean xiaoe;
    private boolean subscribe;

    /**
     * The three sharing values are independent strings, and an unset one stays null.
     */
    private String sharingIntroduction;
    private String shareTitle;
    private String sharePictures;

    private String liveSMName;
    /**
     * This is a boxed Integer, unlike the String ids below, so it can be null. Unboxing a null
     * into an int throws NullPointerException.
     */
    private Integer anchorId;
    private String courseType;
    private String courseId;
    /**
     * The comment, watch and like counts are held as text, so any arithmetic or comparison needs
     * parsing first, and "12" sorts before "9" as a string.
     */
    private String liveCommentNum;
    private String liveWatchNum;
    private String liveLikeNum;
    /**
     * Same "is" prefix pattern as isSetting. The accessors are isFollow()/setFollow(), giving
     * property "follow" over field "isFollow".
     */
    private boolean isFollow;

    private boolean liveExist;/* 是否存在 */
    /**
     * Defaults to false, as liveExist above does.
     */
    private boolean liveFavorite;

    /**
     * Held as a String here, while LiveHomeAdBean.ItemsBean keeps webinarId as an int. Matching
     * the two needs a conversion, for example String.valueOf(123) gives "123".
     */
    private String webinarId;
    /**
     * A primitive long, so it is never null and reads 0 when never set. Zero and "no countdown
     * received" look the same.
     */
    private long countDownSecond;
    private String bgUrl;
    private String playType;
    private String liveTitle;
    private String liveDesc;
    private String liveNeed;
    private String liveSubtitle;
    private String liveSubscribePersonNum;
    private String liveStudyPersonNum;
    /**
     * The start time is stored as raw text, and this class never parses or validates its format.
     */
    private String liveStartTime;
    private String introduction;
    private String liveTeacherImg;
    private String liveTeacherName;
    private String liveTeacherPosition;
    private String groupDescribe;
    private String liveEnroll;
    /**
     * linkUrl is a separate field from linkAddress in the link block above, and setting one does
     * not touch the other.
     */
    private String linkUrl;
    private String commentContent;
    private String coverImg;

    /**
     * May return null, because anchorId is an Integer with no default.
     */
    public Integer getAnchorId() {
        return anchorId;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public long getCountDownSecond() {
        return countDownSecond;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGroupDescribe() {
        return groupDescribe;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLiveCommentNum() {
        return liveCommentNum;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public String getLiveEnroll() {
        return liveEnroll;
    }

    public String getLiveLikeNum() {
        return liveLikeNum;
    }

    public String getLiveNeed() {
        return liveNeed;
    }

    public String getLiveSMName() {
        return liveSMName;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public String getLiveStudyPersonNum() {
        return liveStudyPersonNum;
    }

    public String getLiveSubscribePersonNum() {
        return liveSubscribePersonNum;
    }

    public String getLiveSubtitle() {
        return liveSubtitle;
    }

    public String getLiveTeacherImg() {
        return liveTeacherImg;
    }

    public String getLiveTeacherName() {
        return liveTeacherName;
    }

    public String getLiveTeacherPosition() {
        return liveTeacherPosition;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveWatchNum() {
        return liveWatchNum;
    }

    public String getPlayType() {
        return playType;
    }

    public String getQrCodeImage() {
        return qrCodeImage;
    }

    public String getSharePictures() {
        return sharePictures;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSharingIntroduction() {
        return sharingIntroduction;
    }

    public String getWebinarId() {
        return webinarId;
    }

    /**
     * Returns the isFollow field. Paired with setFollow(boolean), not setIsFollow.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public boolean isLinkSwitch() {
        return linkSwitch;
    }

    public boolean isLiveExist() {
        return liveExist;
    }

    public boolean isLiveFavorite() {
        return liveFavorite;
    }

    /**
     * Returns the isSetting field and is paired with setSetting(boolean).
     */
    public boolean isSetting() {
        return isSetting;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public boolean isXiaoe() {
        return xiaoe;
    }

    public void setAnchorId(Integer anchorId) {
        this.anchorId = anchorId;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCountDownSecond(long countDownSecond) {
        this.countDownSecond = countDownSecond;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * The parameter is named follow, so the bare isFollow refers to the field without needing
     * this.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setGroupDescribe(String groupDescribe) {
        this.groupDescribe = groupDescribe;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    public void setLinkSwitch(boolean linkSwitch) {
        this.linkSwitch = linkSwitch;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLiveCommentNum(String liveCommentNum) {
        this.liveCommentNum = liveCommentNum;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public void setLiveEnroll(String liveEnroll) {
        this.liveEnroll = liveEnroll;
    }

    public void setLiveExist(boolean liveExist) {
        this.liveExist = liveExist;
    }

    public void setLiveFavorite(boolean liveFavorite) {
        this.liveFavorite = liveFavorite;
    }

    public void setLiveLikeNum(String liveLikeNum) {
        this.liveLikeNum = liveLikeNum;
    }

    public void setLiveNeed(String liveNeed) {
        this.liveNeed = liveNeed;
    }

    public void setLiveSMName(String liveSMName) {
        this.liveSMName = liveSMName;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setLiveStudyPersonNum(String liveStudyPersonNum) {
        this.liveStudyPersonNum = liveStudyPersonNum;
    }

    public void setLiveSubscribePersonNum(String liveSubscribePersonNum) {
        this.liveSubscribePersonNum = liveSubscribePersonNum;
    }

    public void setLiveSubtitle(String liveSubtitle) {
        this.liveSubtitle = liveSubtitle;
    }

    public void setLiveTeacherImg(String liveTeacherImg) {
        this.liveTeacherImg = liveTeacherImg;
    }

    public void setLiveTeacherName(String liveTeacherName) {
        this.liveTeacherName = liveTeacherName;
    }

    public void setLiveTeacherPosition(String liveTeacherPosition) {
        this.liveTeacherPosition = liveTeacherPosition;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveWatchNum(String liveWatchNum) {
        this.liveWatchNum = liveWatchNum;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setQrCodeImage(String qrCodeImage) {
        this.qrCodeImage = qrCodeImage;
    }

    /**
     * The parameter is named setting, so the bare isSetting assigns the field.
     */
    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public void setSharePictures(String sharePictures) {
        this.sharePictures = sharePictures;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSharingIntroduction(String sharingIntroduction) {
        this.sharingIntroduction = sharingIntroduction;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setWebinarId(String webinarId) {
        this.webinarId = webinarId;
    }

    public void setXiaoe(boolean xiaoe) {
        this.xiaoe = xiaoe;
    }

    /**
     * Prints 19 fields: the flags, texts, counters and teacher data. The link, share, id, course,
     * countdown and type fields are left out. A null string prints in quotes as 'null', so an
     * empty instance starts "LiveDetailsBean{liveExist=false, liveFavorite=false,
     * qrCodeImage='null', bgUrl='null', ...".
     */
    @Override public String toString() {
        return "LiveDetailsBean{" + "liveExist=" + liveExist + ", liveFavorite=" + liveFavorite + ", qrCodeImage='" + qrCodeImage
                + '\'' + ", bgUrl='" + bgUrl + '\'' + ", liveTitle='" + liveTitle + '\'' + ", liveSubtitle='" + liveSubtitle + '\''
                + ", liveDesc='" + liveDesc + '\'' + ", liveNeed='" + liveNeed + '\'' + ", liveSubscribePersonNum='"
                + liveSubscribePersonNum + '\'' + ", liveStudyPersonNum='" + liveStudyPersonNum + '\'' + ", liveWatchNum='"
                + liveWatchNum + '\'' + ", liveLikeNum='" + liveLikeNum + '\'' + ", liveCommentNum='" + liveCommentNum + '\''
                + ", liveStartTime='" + liveStartTime + '\'' + ", liveSMName='" + liveSMName + '\'' + ", liveTeacherImg='"
                + liveTeacherImg + '\'' + ", liveTeacherName='" + liveTeacherName + '\'' + ", liveTeacherPosition='"
                + liveTeacherPosition + '\'' + ", liveEnroll='" + liveEnroll + '\'' + '}';
    }
}
