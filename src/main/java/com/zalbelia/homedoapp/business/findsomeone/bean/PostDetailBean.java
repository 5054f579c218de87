/*
 * Holds one post's detail. DataBean mixes the job itself (type, pay, place, requirements, dates),
 * the contact person and channels, and the posting company, plus an int follow flag. Apart from
 * isAtt, every field is a string, including flags such as mark, accountType and sex, so every
 * check on them is a text comparison and an omitted field is null.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 岗位详情（全职 / 兼职）
 */
public class PostDetailBean extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        // 全职 / 兼职
        private String type;
        // 0 为已下架
        private String mark;
        // 1 为公司
        private String accountType;
        private String jobName;
        /**
         * Salary is one string, as in the list entry, and is never split into numbers here.
         */
        private String salaryPackage;
        private String jobSiteName;
        private String workingSeniority;
        private String education;
        // 0 男，1 女
        private String sex;
        /**
         * createdTime is a string; this type does not parse it.
         */
        private String createdTime;
        /**
         * tempJobPayWay, tempJobCycleWay and leastWork are separate strings, and nothing here ties
         * them to type.
         */
        private String tempJobPayWay;
        private String tempJobCycleWay;
        private String leastWork;
        private String jobIntroduce;
        /**
         * The contact's name and phone are separate from the company fields and from qq, email and
         * wechat, and each may be null on its own.
         */
        private String contactsName;
        private String contactsTelephone;
        private String qq;
        private String email;
        private String wechat;
        // 公司名称
        private String name;
        /**
         * companyNumber is a string, so leading zeros or letters are kept as sent.
         */
        private String companyNumber;
        /**
         * companyNature and companyAddress are free strings with no fixed value set here.
         */
        private String companyNature;
        private String companyAddress;
        private String companyIntroduction;
        // 0 为已关注
        private int isAtt;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * mark is a string, so the off-shelf test is a text comparison, and a missing mark is
         * null, which matches no value.
         */
        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        /**
         * Stored as a string, as in AccountType.DataBean, so the same text values can be compared
         * across both.
         */
        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getSalaryPackage() {
            return salaryPackage;
        }

        public void setSalaryPackage(String salaryPackage) {
            this.salaryPackage = salaryPackage;
        }

        public String getJobSiteName() {
            return jobSiteName;
        }

        public void setJobSiteName(String jobSiteName) {
            this.jobSiteName = jobSiteName;
        }

        public String getWorkingSeniority() {
            return workingSeniority;
        }

        public void setWorkingSeniority(String workingSeniority) {
            this.workingSeniority = workingSeniority;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        /**
         * sex is text, so null or any other value matches neither of the two codes noted on the
         * field.
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getTempJobPayWay() {
            return tempJobPayWay;
        }

        public void setTempJobPayWay(String tempJobPayWay) {
            this.tempJobPayWay = tempJobPayWay;
        }

        public String getTempJobCycleWay() {
            return tempJobCycleWay;
        }

        public void setTempJobCycleWay(String tempJobCycleWay) {
            this.tempJobCycleWay = tempJobCycleWay;
        }

        public String getLeastWork() {
            return leastWork;
        }

        public void setLeastWork(String leastWork) {
            this.leastWork = leastWork;
        }

        public String getJobIntroduce() {
            return jobIntroduce;
        }

        public void setJobIntroduce(String jobIntroduce) {
            this.jobIntroduce = jobIntroduce;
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

        /**
         * This is the company name; the person to contact is in contactsName.
         */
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
         * isAtt is an int that defaults to 0, so a result without it reads as the followed state.
         */
        public int getIsAtt() {
            return isAtt;
        }

        /**
         * Changes only this object; nothing here sends the new state anywhere.
         */
        public void setIsAtt(int isAtt) {
            this.isAtt = isAtt;
        }
    }
}
