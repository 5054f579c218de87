/*
 * Holds the detail of one spot-work post as a response object. getData() returns a single DataBean
 * with post status, site, tools, schedule, contact, company and follow fields, plus a list of
 * JobHourlyDetailResp entries, one per work type. Nearly every value is a String kept exactly as
 * set, with no conversion to numbers, booleans or dates. The int fields read 0 when unset. Getters
 * return stored references, lists included, so a caller that mutates a returned list changes this
 * bean.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 点工岗位详情
 */
public class SpotWorkPostDetailBean extends NewBaseHttpResult {
    /**
     * Null until setData is called, so detail screens must check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one post. Fields are independent: any may be null, and no field is derived
     * from another.
     */
    public static class DataBean {
        /**
         * type is free-form text and must be compared with equals.
         */
        private String type;
        // 0 为已下架
        private String mark;
        // 1 为公司
        private String accountType;
        // 项目业态
        private String typeBusiness;
        /**
         * systemId is a String like ServiceSystemBean.DataBean.systemId, so matching the two needs
         * an equals comparison on the text.
         */
        private String systemId;
        private String jobSiteName;
        private String createdTime;
        /**
         * The tool and certificate fields are Strings stored unchanged; empty and null are
         * distinct states the class does not merge.
         */
        private String qualificationsCertificate;
        /**
         * The is-prefixed fields are Strings, not booleans; the class stores and returns them
         * unconverted, so callers decide how to read their text.
         */
        private String isHaveFoodhome;
        private String isUseComputer;
        private String electricTool;
        private String handTools;
        private String otherTools;
        /**
         * commencementDate and timeLimit are raw text; nothing here parses them or checks that
         * they are consistent with each other.
         */
        private String commencementDate;
        private String timeLimit;
        private String constructionWay;
        private String isAerialWork;
        /**
         * Each contact channel may be set or null on its own; nothing requires that at least one
         * of them is present.
         */
        private String contactsName;
        private String contactsTelephone;
        private String qq;
        private String email;
        private String wechat;
        // 公司名称
        private String name;
        /**
         * The company fields repeat names found in UserByIdBean.DataBean, but the two types share
         * no supertype, so moving data between them means copying field by field.
         */
        private String companyNumber;
        private String companyNature;
        private String companyAddress;
        private String companyIntroduction;
        // 0 为已关注
        private int isAtt;
        /**
         * Null until set. Each entry describes one work type with its own headcount and pay.
         */
        private List<JobHourlyDetailResp> jobHourlyDetailList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * mark is a String, so the state noted on the field is tested with "0".equals(mark);
         * comparing it to the number 0 will not compile.
         */
        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        /**
         * accountType is also a String, so the company case is tested as "1".equals(accountType).
         */
        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getTypeBusiness() {
            return typeBusiness;
        }

        public void setTypeBusiness(String typeBusiness) {
            this.typeBusiness = typeBusiness;
        }

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public String getJobSiteName() {
            return jobSiteName;
        }

        public void setJobSiteName(String jobSiteName) {
            this.jobSiteName = jobSiteName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getQualificationsCertificate() {
            return qualificationsCertificate;
        }

        public void setQualificationsCertificate(String qualificationsCertificate) {
            this.qualificationsCertificate = qualificationsCertificate;
        }

        public String getIsHaveFoodhome() {
            return isHaveFoodhome;
        }

        public void setIsHaveFoodhome(String isHaveFoodhome) {
            this.isHaveFoodhome = isHaveFoodhome;
        }

        public String getIsUseComputer() {
            return isUseComputer;
        }

        public void setIsUseComputer(String isUseComputer) {
            this.isUseComputer = isUseComputer;
        }

        public String getElectricTool() {
            return electricTool;
        }

        public void setElectricTool(String electricTool) {
            this.electricTool = electricTool;
        }

        public String getHandTools() {
            return handTools;
        }

        public void setHandTools(String handTools) {
            this.handTools = handTools;
        }

        public String getOtherTools() {
            return otherTools;
        }

        public void setOtherTools(String otherTools) {
            this.otherTools = otherTools;
        }

        public String getCommencementDate() {
            return commencementDate;
        }

        public void setCommencementDate(String commencementDate) {
            this.commencementDate = commencementDate;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }

        public String getConstructionWay() {
            return constructionWay;
        }

        public void setConstructionWay(String constructionWay) {
            this.constructionWay = constructionWay;
        }

        public String getIsAerialWork() {
            return isAerialWork;
        }

        public void setIsAerialWork(String isAerialWork) {
            this.isAerialWork = isAerialWork;
        }

        public String getContactsName() {
            return contactsName;
        }

        public void setContactsName(String contactsName) {
            this.contactsName = contactsName;
        }

        public String getContactsTelephone() {
            return contactsTelephone;
        }

        public void setContactsTelephone(String contactsTelephone) {
            this.contactsTelephone = contactsTelephone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyNumber() {
            return companyNumber;
        }

        public void setCompanyNumber(String companyNumber) {
            this.companyNumber = companyNumber;
        }

        public String getCompanyNature() {
            return companyNature;
        }

        public void setCompanyNature(String companyNature) {
            this.companyNature = companyNature;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyIntroduction() {
            return companyIntroduction;
        }

        public void setCompanyIntroduction(String companyIntroduction) {
            this.companyIntroduction = companyIntroduction;
        }

        /**
         * isAtt is a primitive int, so a value that was never set reads as 0. That is the same
         * value the field comment gives for the followed state, so this bean alone cannot tell the
         * two apart.
         */
        public int getIsAtt() {
            return isAtt;
        }

        public void setIsAtt(int isAtt) {
            this.isAtt = isAtt;
        }

        /**
         * Returns the stored list, not a copy; it may be null, so iterate only after a null check.
         */
        public List<JobHourlyDetailResp> getJobHourlyDetailList() {
            return jobHourlyDetailList;
        }

        public void setJobHourlyDetailList(List<JobHourlyDetailResp> jobHourlyDetailList) {
            this.jobHourlyDetailList = jobHourlyDetailList;
        }
    }

    /**
     * 点工的一个工种
     */
    public static class JobHourlyDetailResp {
        /**
         * typeName is the label of this work type, kept as set.
         */
        private String typeName;
        /**
         * Headcount as an int; it reads 0 when unset, and nothing rejects negative values.
         */
        private int hourlyNum;
        /**
         * payWay and salaryPackage are Strings, so no arithmetic can be done on pay without the
         * caller parsing it first.
         */
        private String payWay;
        private String salaryPackage;
        /**
         * requirement and jobDescribe are free text that may be null.
         */
        private String requirement;
        private String jobDescribe;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getHourlyNum() {
            return hourlyNum;
        }

        public void setHourlyNum(int hourlyNum) {
            this.hourlyNum = hourlyNum;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getSalaryPackage() {
            return salaryPackage;
        }

        public void setSalaryPackage(String salaryPackage) {
            this.salaryPackage = salaryPackage;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public String getJobDescribe() {
            return jobDescribe;
        }

        public void setJobDescribe(String jobDescribe) {
            this.jobDescribe = jobDescribe;
        }
    }
}
