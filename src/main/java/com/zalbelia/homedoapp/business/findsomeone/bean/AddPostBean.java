/*
 * Response model for a post-creation call: the outer class adds one data payload to what
 * NewBaseHttpResult carries, and the nested DataBean holds the posted job's fields. Both levels
 * are plain mutable beans. Each getter returns exactly what the matching setter last stored, with
 * no validation, conversion or cross-field rules. Reference fields start null and numeric fields
 * start at 0 until something sets them.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class AddPostBean extends NewBaseHttpResult {

    /**
     * Payload of the response; null until setData is called, so callers should check it before
     * reading any job field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an AddPostBean instance; it holds only the job's
     * values and has no link back to the outer result.
     */
    public static class DataBean {

        private String accountType;
        /**
         * Category is kept as an id/name pair of strings; nothing here keeps the two consistent,
         * so setting one does not update the other.
         */
        private String categoryId;
        private String categoryName;
        private String contactsName;
        private String contactsTelephone;
        private String education;
        private String email;
        private String id;
        /**
         * Stored as a string rather than a boolean, so its meaning depends on the text stored; the
         * class never interprets it.
         */
        private String isCompanyInformationComplete;
        /**
         * The three region ids (province, city, area) are ints, so an unset id reads as 0 rather
         * than null and cannot be told apart from a stored 0.
         */
        private int jobAreaId;
        private int jobCityId;
        private String jobIntroduce;
        private String jobName;
        private int jobProvinceId;
        /**
         * Salary is held both as a single string and as a min/max pair; the class does not derive
         * one from the other or check that min is not above max.
         */
        private String jobSalary;
        private String jobSalaryMax;
        private String jobSalaryMin;
        private String jobSiteName;
        /**
         * Coordinates are primitive doubles defaulting to 0.0, so a missing location reads as
         * latitude 0.0 and longitude 0.0 rather than as absent.
         */
        private double latitude;
        private String leastWork;
        private double longitude;
        /**
         * Contact channels (qq, wechat, email, plus contactsTelephone) are stored as raw strings
         * with no format check.
         */
        private String qq;
        private String sex;
        private String tempJobCycleWay;
        private String tempJobPayWay;
        private String wechat;
        private String workingSeniority;

        public String getAccountType() {
            return accountType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsTelephone() {
            return contactsTelephone;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getIsCompanyInformationComplete() {
            return isCompanyInformationComplete;
        }

        public int getJobAreaId() {
            return jobAreaId;
        }

        public int getJobCityId() {
            return jobCityId;
        }

        public String getJobIntroduce() {
            return jobIntroduce;
        }

        public String getJobName() {
            return jobName;
        }

        public int getJobProvinceId() {
            return jobProvinceId;
        }

        public String getJobSalary() {
            return jobSalary;
        }

        public String getJobSalaryMax() {
            return jobSalaryMax;
        }

        public String getJobSalaryMin() {
            return jobSalaryMin;
        }

        public String getJobSiteName() {
            return jobSiteName;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getLeastWork() {
            return leastWork;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getQq() {
            return qq;
        }

        public String getSex() {
            return sex;
        }

        public String getTempJobCycleWay() {
            return tempJobCycleWay;
        }

        public String getTempJobPayWay() {
            return tempJobPayWay;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWorkingSeniority() {
            return workingSeniority;
        }

        /**
         * Setters only assign; none of them trims, validates or copies, so a null or empty string
         * passed in is stored as is.
         */
        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setContactsName(String contactsName) {
            this.contactsName = contactsName;
        }

        public void setContactsTelephone(String contactsTelephone) {
            this.contactsTelephone = contactsTelephone;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCompanyInformationComplete(String isCompanyInformationComplete) {
            this.isCompanyInformationComplete = isCompanyInformationComplete;
        }

        /**
         * Setting one region id leaves the other two untouched; a caller that changes the province
         * must also set the city and area itself.
         */
        public void setJobAreaId(int jobAreaId) {
            this.jobAreaId = jobAreaId;
        }

        public void setJobCityId(int jobCityId) {
            this.jobCityId = jobCityId;
        }

        public void setJobIntroduce(String jobIntroduce) {
            this.jobIntroduce = jobIntroduce;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setJobProvinceId(int jobProvinceId) {
            this.jobProvinceId = jobProvinceId;
        }

        public void setJobSalary(String jobSalary) {
            this.jobSalary = jobSalary;
        }

        public void setJobSalaryMax(String jobSalaryMax) {
            this.jobSalaryMax = jobSalaryMax;
        }

        public void setJobSalaryMin(String jobSalaryMin) {
            this.jobSalaryMin = jobSalaryMin;
        }

        public void setJobSiteName(String jobSiteName) {
            this.jobSiteName = jobSiteName;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLeastWork(String leastWork) {
            this.leastWork = leastWork;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTempJobCycleWay(String tempJobCycleWay) {
            this.tempJobCycleWay = tempJobCycleWay;
        }

        public void setTempJobPayWay(String tempJobPayWay) {
            this.tempJobPayWay = tempJobPayWay;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setWorkingSeniority(String workingSeniority) {
            this.workingSeniority = workingSeniority;
        }
    }
}
