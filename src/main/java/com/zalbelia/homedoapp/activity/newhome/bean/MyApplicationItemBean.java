/*
 * Holds one application entry: its name, badge, display flags, link target, icon and sort
 * positions. Each accessor reads or writes a single field directly, with no validation. Sort
 * fields use different types: homeSortNum is a String, sortNum is an int and
 * userApplicationSortNum is a nullable Integer. Ordering code must therefore parse one, take the
 * default 0 on another, or null-check the third, depending on which field it sorts by.
 */
package com.zalbelia.homedoapp.activity.newhome.bean;

public class MyApplicationItemBean {
    private String appVersions;
    private String applicationName;
    private String badgeShowStatus;
    private String badgeText;
    private String homeShowStatus;
    /**
     * Sort value held as text; compared as strings "10" comes before "9", so parse it before any
     * numeric ordering.
     */
    private String homeSortNum;
    /**
     * Primitive int, so an id that was never set reads 0, not null.
     */
    private int id;
    /**
     * This flag and the three Is* flags below are boxed Integer, so each may be null; unboxing a
     * null one into an int throws NullPointerException, so check for null or compare with equals.
     */
    private Integer isBrowserOpen;
    private Integer isInMyApplication;
    private Integer isNative;
    private Integer isUserApplication;
    private String linkType;
    private String linkUrl;
    private String paramsValue;
    private String picUrl;
    private String showStatus;
    private int sortNum;
    /**
     * Nullable, unlike sortNum, which reads 0 when it was never set.
     */
    private Integer userApplicationSortNum;

    public String getAppVersions(){
        return this.appVersions;
    }

    public String getApplicationName(){
        return this.applicationName;
    }

    public String getBadgeShowStatus(){
        return this.badgeShowStatus;
    }

    public String getBadgeText(){
        return this.badgeText;
    }

    public String getHomeShowStatus(){
        return this.homeShowStatus;
    }

    public String getHomeSortNum(){
        return this.homeSortNum;
    }

    public int getId(){
        return this.id;
    }

    public Integer getIsBrowserOpen() {
        return isBrowserOpen;
    }

    public Integer getIsInMyApplication() {
        return isInMyApplication;
    }

    public Integer getIsNative() {
        return isNative;
    }

    public Integer getIsUserApplication() {
        return isUserApplication;
    }

    public String getLinkType(){
        return this.linkType;
    }

    public String getLinkUrl(){
        return this.linkUrl;
    }

    public String getParamsValue(){
        return this.paramsValue;
    }

    public String getPicUrl(){
        return this.picUrl;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public int getSortNum(){
        return this.sortNum;
    }

    public Integer getUserApplicationSortNum() {
        return userApplicationSortNum;
    }

    public void setAppVersions(String appVersions){
        this.appVersions = appVersions;
    }

    public void setApplicationName(String applicationName){
        this.applicationName = applicationName;
    }

    public void setBadgeShowStatus(String badgeShowStatus){
        this.badgeShowStatus = badgeShowStatus;
    }

    public void setBadgeText(String badgeText){
        this.badgeText = badgeText;
    }

    public void setHomeShowStatus(String homeShowStatus){
        this.homeShowStatus = homeShowStatus;
    }

    public void setHomeSortNum(String homeSortNum){
        this.homeSortNum = homeSortNum;
    }

    public void setId(int id){
        this.id = id;
    }

    /**
     * Named to pair with getIsBrowserOpen for the same field. The parameter name differs from the
     * field, so no this qualifier is needed; the other Is* setters follow the same pattern.
     */
    public void setIsBrowserOpen(Integer browserOpen) {
        isBrowserOpen = browserOpen;
    }

    public void setIsInMyApplication(Integer inMyApplication) {
        isInMyApplication = inMyApplication;
    }

    public void setIsNative(Integer aNative) {
        isNative = aNative;
    }

    public void setIsUserApplication(Integer userApplication) {
        isUserApplication = userApplication;
    }

    public void setLinkType(String linkType){
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl){
        this.linkUrl = linkUrl;
    }

    public void setParamsValue(String paramsValue){
        this.paramsValue = paramsValue;
    }

    public void setPicUrl(String picUrl){
        this.picUrl = picUrl;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public void setSortNum(int sortNum){
        this.sortNum = sortNum;
    }

    public void setUserApplicationSortNum(Integer userApplicationSortNum) {
        this.userApplicationSortNum = userApplicationSortNum;
    }
}
