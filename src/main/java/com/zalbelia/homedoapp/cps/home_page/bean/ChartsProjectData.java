/*
 * Serializable container for a list of per-user records, each holding eleven String properties
 * such as auth flags, skill tag, income, level and avatar, exposed through plain getters and
 * setters with no validation or conversion. The outer class only wraps the list, and all per-user
 * data lives in the nested ChartsData. ChartsData is Serializable too, so the nested records do
 * not block serializing the wrapper.
 */
package com.zalbelia.homedoapp.cps.home_page.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目单个实体类
 */

public class ChartsProjectData implements Serializable {

    /**
     * Null until setData is called. The setter stores and the getter returns the same reference,
     * so callers share and can change one list.
     */
    private List<ChartsData> data;

    public List<ChartsData> getData() {
        return data;
    }

    public void setData(List<ChartsData> data) {
        this.data = data;
    }

    /**
     * One record per user. Every value, including flags, income and level, is kept as a String
     * exactly as set, so callers must parse or compare the text themselves.
     */
    public static class ChartsData implements Serializable {

        /***
         * 是否实名认证
         **/
        private String isRealNameAuth;

        /***
         * 是否技能认证
         **/
        private String isSkillAuth;

        /***
         * 技能描述
         **/
        private String jobDescription;

        /***
         * 用户id
         **/
        private String uid;

        /***
         * 创建时间
         **/
        private String createTime;

        /***
         * 用户的真实姓名
         **/
        private String realName;

        /***
         * 当前用户的主打项目
         **/
        private String userSkillTag;

        /***
         * 当前用户主打项目对应的技能名称
         **/
        private String skillTagName;

        /***
         * 当前用户的收入
         **/
        private String income;

        /***
         * 当前用户的等级
         **/
        private String identifyLevel;

        /***
         * 对应用户的头像
         **/
        private String avatar;

        /**
         * Returns the raw text flag and there is no boolean form, so checks must compare against
         * whatever string values the data source sends.
         */
        public String getIsRealNameAuth() {
            return isRealNameAuth;
        }

        public void setIsRealNameAuth(String isRealNameAuth) {
            this.isRealNameAuth = isRealNameAuth;
        }

        public String getIsSkillAuth() {
            return isSkillAuth;
        }

        public void setIsSkillAuth(String isSkillAuth) {
            this.isSkillAuth = isSkillAuth;
        }

        public String getJobDescription() {
            return jobDescription;
        }

        public void setJobDescription(String jobDescription) {
            this.jobDescription = jobDescription;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserSkillTag() {
            return userSkillTag;
        }

        public void setUserSkillTag(String userSkillTag) {
            this.userSkillTag = userSkillTag;
        }

        public String getSkillTagName() {
            return skillTagName;
        }

        public void setSkillTagName(String skillTagName) {
            this.skillTagName = skillTagName;
        }

        /**
         * Income comes back as text, so any arithmetic or formatting needs parsing by the caller,
         * which must also handle null or non-numeric values.
         */
        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getIdentifyLevel() {
            return identifyLevel;
        }

        public void setIdentifyLevel(String identifyLevel) {
            this.identifyLevel = identifyLevel;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
