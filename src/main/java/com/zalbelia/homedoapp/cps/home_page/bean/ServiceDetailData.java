/*
 * Holds the full profile of one service provider: identity, join time, zone, skills, verification
 * states, identity-document details, service count and score, all as Strings. DetailPresenter.bind
 * fills the screen header from the name, join time, job description, real-name state and avatar.
 * The confirm-bid action passes five of these fields on to the listener. Implementing Serializable
 * allows a whole object to be placed in an Intent extra or a Bundle, and every field is a String,
 * so all of them serialize.
 */
package com.zalbelia.homedoapp.cps.home_page.bean;

import java.io.Serializable;

/**
 * 服务方详情
 */
public class ServiceDetailData implements Serializable {
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 头像地址
     */
    private String userAvatar;
    /**
     * 加入时间
     */
    private String joinTime;
    /**
     * 服务区域
     */
    private String zone;
    /**
     * 技能描述，以逗号分隔
     */
    private String jobDescription;
    /**
     * 实名认证状态：0未认证，10待审核，20已认证
     */
    private String isRealNameAuth;
    /**
     * 技能认证状态：0未认证，10待审核，20已认证
     */
    private String isSkillAuth;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 身份证号
     */
    private String idCardNo;
    /**
     * 身份证照片地址
     */
    private String idCardImage;
    /**
     * 服务次数
     */
    private String serviceCount;
    /**
     * 评分
     */
    private String score;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * An empty or null avatar makes DetailPresenter show its built-in default image instead of
     * loading this address.
     */
    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * DetailPresenter appends "加入" to a non-empty value, so "X" is shown as "X加入"; empty or null
     * is shown as blank.
     */
    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    /**
     * The states are string codes, not numbers. DetailPresenter treats only "20" as verified, so
     * the pending "10" is shown as not verified.
     */
    public String getIsRealNameAuth() {
        return isRealNameAuth;
    }

    public void setIsRealNameAuth(String isRealNameAuth) {
        this.isRealNameAuth = isRealNameAuth;
    }

    /**
     * Uses the same "0"/"10"/"20" codes as the real-name state; no code here reads this value.
     */
    public String getIsSkillAuth() {
        return isSkillAuth;
    }

    public void setIsSkillAuth(String isSkillAuth) {
        this.isSkillAuth = isSkillAuth;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardImage() {
        return idCardImage;
    }

    public void setIdCardImage(String idCardImage) {
        this.idCardImage = idCardImage;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    /**
     * Score as text; nothing here checks its range or parses it.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
