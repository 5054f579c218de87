/*
 * Response model for resume data: the outer class adds one DataBean payload to NewBaseHttpResult.
 * DataBean holds a person's resume fields plus two lists of nested work-experience and
 * project-experience entries. Every class here implements Serializable, so a DataBean with its
 * lists can go through Java serialization as long as the list objects themselves are serializable.
 * All members are plain fields behind getters and setters with no validation. Besides the data
 * fields, DataBean carries isHaveResume and each experience entry carries isChoose; these are
 * flags that start false.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class AddResumeBean extends NewBaseHttpResult implements Serializable {

    /**
     * Null until setData is called; callers read every resume field through this payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    /**
     * Replaces the whole payload; the previous DataBean is simply dropped from this result.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, along with the two nested entry types, because Java serialization
     * walks every reachable field. Adding a non-null field of a non-serializable type would make
     * writing the object fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String abilityQualification;
        /**
         * Current region ids are ints (0 when unset), while the expect* region ids below are
         * strings; code that moves values between the two must convert them.
         */
        private int areaId;
        private String areaName;
        /**
         * Birthdate is stored as an int; the class gives it no unit or format and does no date
         * checks.
         */
        private int birthdate;
        private String categoryId;
        private String categoryName;
        private int cityId;
        private String education;
        private String email;
        private String expectAreaId;
        private String expectCityId;
        private String expectJob;
        private String expectProvinceId;
        /**
         * Expected salary is held both as a single string and as a min/max pair; nothing derives
         * one from the other or checks min against max.
         */
        private String expectSalary;
        private String expectSalaryMax;
        private String expectSalaryMin;
        private String expectSiteName;
        /**
         * Numeric id stored as a long; each experience entry has its own long resumeId, and
         * nothing here keeps that value equal to this id.
         */
        private long id;
        /**
         * Job property and job status are strings whose values the class never checks or
         * interprets.
         */
        private String jobProperty;
        private String jobStatus;
        private String name;
        private String personalIntroduce;
        private int provinceId;
        /**
         * Contact details (qq, telephone, wechat, email) are raw strings with no format check.
         */
        private String qq;
        private String sex;
        private String siteName;
        private String telephone;
        private String workingSeniority;
        private String wechat;
        /**
         * Starts false and changes only through setHaveResume; no other code in this class sets
         * it.
         */
        private boolean isHaveResume = false;
        /**
         * The experience lists stay null until their setters run, so code that iterates them must
         * handle null as well as empty lists.
         */
        private List<ProjectExpReqList> postResumeProjectExpReqList;
        private List<WorkExpReqList> postResumeWorkExpReqList;

        public String getAbilityQualification() {
            return abilityQualification;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getBirthdate() {
            return birthdate;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getExpectAreaId() {
            return expectAreaId;
        }

        public String getExpectCityId() {
            return expectCityId;
        }

        public String getExpectJob() {
            return expectJob;
        }

        public String getExpectProvinceId() {
            return expectProvinceId;
        }

        public String getExpectSalary() {
            return expectSalary;
        }

        public String getExpectSalaryMax() {
            return expectSalaryMax;
        }

        public String getExpectSalaryMin() {
            return expectSalaryMin;
        }

        public String getExpectSiteName() {
            return expectSiteName;
        }

        public long getId() {
            return id;
        }

        public String getJobProperty() {
            return jobProperty;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public String getName() {
            return name;
        }

        public String getPersonalIntroduce() {
            return personalIntroduce;
        }

        public List<ProjectExpReqList> getPostResumeProjectExpReqList() {
            return postResumeProjectExpReqList;
        }

        public List<WorkExpReqList> getPostResumeWorkExpReqList() {
            return postResumeWorkExpReqList;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getQq() {
            return qq;
        }

        public String getSex() {
            return sex;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getTelephone() {
            return telephone;
        }

        public boolean isHaveResume() {
            return isHaveResume;
        }

        /**
         * The getter isHaveResume and this setter form the JavaBean boolean property haveResume,
         * so bean-based tools see the property under that name rather than under the field name.
         */
        public void setHaveResume(boolean haveResume) {
            isHaveResume = haveResume;
        }

        public void setAbilityQualification(String abilityQualification) {
            this.abilityQualification = abilityQualification;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBirthdate(int birthdate) {
            this.birthdate = birthdate;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExpectAreaId(String expectAreaId) {
            this.expectAreaId = expectAreaId;
        }

        public void setExpectCityId(String expectCityId) {
            this.expectCityId = expectCityId;
        }

        public void setExpectJob(String expectJob) {
            this.expectJob = expectJob;
        }

        public void setExpectProvinceId(String expectProvinceId) {
            this.expectProvinceId = expectProvinceId;
        }

        public void setExpectSalary(String expectSalary) {
            this.expectSalary = expectSalary;
        }

        public void setExpectSalaryMax(String expectSalaryMax) {
            this.expectSalaryMax = expectSalaryMax;
        }

        public void setExpectSalaryMin(String expectSalaryMin) {
            this.expectSalaryMin = expectSalaryMin;
        }

        public void setExpectSiteName(String expectSiteName) {
            this.expectSiteName = expectSiteName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setJobProperty(String jobProperty) {
            this.jobProperty = jobProperty;
        }

        public void setJobStatus(String jobStatus) {
            this.jobStatus = jobStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonalIntroduce(String personalIntroduce) {
            this.personalIntroduce = personalIntroduce;
        }

        /**
         * Stores the given list reference, not a copy, so later changes the caller makes to that
         * list show through the getter.
         */
        public void setPostResumeProjectExpReqList(List<ProjectExpReqList> postResumeProjectExpReqList) {
            this.postResumeProjectExpReqList = postResumeProjectExpReqList;
        }

        public void setPostResumeWorkExpReqList(List<WorkExpReqList> postResumeWorkExpReqList) {
            this.postResumeWorkExpReqList = postResumeWorkExpReqList;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setWorkingSeniority(String workingSeniority) {
            this.workingSeniority = workingSeniority;
        }

        /**
         * These getters for workingSeniority and wechat sit after the setters but behave like the
         * rest, returning the last stored value.
         */
        public String getWorkingSeniority() {
            return workingSeniority;
        }

        public String getWechat() {
            return wechat;
        }
    }

    /**
     * One project-experience entry. resumeId is a plain long, and the times are kept as strings
     * with no parsing or check that the start comes before the end.
     */
    public static class ProjectExpReqList implements Serializable {

        private String endTime;
        private long id;
        private String projectDescription;
        private String projectName;
        private String projectRole;
        private long resumeId;
        private String startTime;
        /**
         * Selection flag that starts false and changes only through setChoose; it is not
         * transient, so it is serialized along with the entry's data fields.
         */
        private boolean isChoose=false;

        public boolean isChoose() {
            return isChoose;
        }

        /**
         * The caller passes the new state; the setter does not flip the current one.
         */
        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getId() {
            return id;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectRole() {
            return projectRole;
        }

        public long getResumeId() {
            return resumeId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectRole(String projectRole) {
            this.projectRole = projectRole;
        }

        /**
         * resumeId changes only here; nothing updates it automatically when the entry ends up in
         * another resume's list.
         */
        public void setResumeId(long resumeId) {
            this.resumeId = resumeId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * One work-experience entry, shaped like ProjectExpReqList but holding a company name, job
     * name, description and salary; salary is a string, so no numeric range applies.
     */
    public static class WorkExpReqList implements Serializable {

        private String companyName;
        private String endTime;
        private long id;
        private String jobDescription;
        private String jobName;
        private long resumeId;
        private String salary;
        /**
         * Start and end times are free strings; nothing here orders or parses them.
         */
        private String startTime;
        /**
         * The same selection flag as in ProjectExpReqList, starting false and kept per entry, so
         * choosing one entry does not clear another.
         */
        private boolean isChoose=false;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getId() {
            return id;
        }

        public String getJobDescription() {
            return jobDescription;
        }

        public String getJobName() {
            return jobName;
        }

        public long getResumeId() {
            return resumeId;
        }

        public String getSalary() {
            return salary;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setJobDescription(String jobDescription) {
            this.jobDescription = jobDescription;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setResumeId(long resumeId) {
            this.resumeId = resumeId;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
