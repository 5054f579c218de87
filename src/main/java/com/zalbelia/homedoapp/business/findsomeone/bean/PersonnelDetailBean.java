/*
 * Holds one resume's detail. DataBean has the person's profile, contact channels, job wishes and
 * text sections as strings, an int follow flag, and two lists of nested records.
 * RemoteWorkExpRespList holds one work entry and ResumeProjectExpResps one project, both made only
 * of strings. They are siblings of DataBean, so callers reach them through getData(), and every
 * list and string is null when omitted.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 人才（简历）详情
 */
public class PersonnelDetailBean extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is a long; narrowing it to an int loses values above 2147483647.
         */
        private long id;
        private String name;
        private String userPhoto;
        /**
         * The contact channels are four separate strings; any of them may be null while others are
         * set, and none is checked for format.
         */
        private String telephone;
        private String qq;
        private String email;
        private String wechat;
        /**
         * age, education and workingSeniority are strings, so nothing in this type compares or
         * ranks them.
         */
        private String age;
        private String education;
        private String workingSeniority;
        /**
         * siteName and areaName are separate strings; no combined place text is built here.
         */
        private String siteName;
        private String areaName;
        /**
         * expectJob and expectSiteName are stored apart from the current siteName and areaName.
         */
        private String expectJob;
        private String expectSiteName;
        private String jobProperty;
        /**
         * jobStatus and jobProperty are free strings; no set of allowed values is enforced here.
         */
        private String jobStatus;
        /**
         * Salary is one string, not numbers, as in HomeBean's list entries.
         */
        private String salaryPackage;
        private String lastModifiedTime;
        /**
         * personalIntroduce and abilityQualification are free text stored as sent.
         */
        private String personalIntroduce;
        private String abilityQualification;
        // 0 为已关注
        private int isAtt;
        /**
         * Both lists are null, not empty, when the result leaves them out, so a loop over either
         * must check for null first.
         */
        private List<RemoteWorkExpRespList> remoteWorkExpRespList;
        private List<ResumeProjectExpResps> resumeProjectExpResps;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getWorkingSeniority() {
            return workingSeniority;
        }

        public void setWorkingSeniority(String workingSeniority) {
            this.workingSeniority = workingSeniority;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getExpectJob() {
            return expectJob;
        }

        public void setExpectJob(String expectJob) {
            this.expectJob = expectJob;
        }

        public String getExpectSiteName() {
            return expectSiteName;
        }

        public void setExpectSiteName(String expectSiteName) {
            this.expectSiteName = expectSiteName;
        }

        public String getJobProperty() {
            return jobProperty;
        }

        public void setJobProperty(String jobProperty) {
            this.jobProperty = jobProperty;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public void setJobStatus(String jobStatus) {
            this.jobStatus = jobStatus;
        }

        public String getSalaryPackage() {
            return salaryPackage;
        }

        public void setSalaryPackage(String salaryPackage) {
            this.salaryPackage = salaryPackage;
        }

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public void setLastModifiedTime(String lastModifiedTime) {
            this.lastModifiedTime = lastModifiedTime;
        }

        public String getPersonalIntroduce() {
            return personalIntroduce;
        }

        public void setPersonalIntroduce(String personalIntroduce) {
            this.personalIntroduce = personalIntroduce;
        }

        public String getAbilityQualification() {
            return abilityQualification;
        }

        public void setAbilityQualification(String abilityQualification) {
            this.abilityQualification = abilityQualification;
        }

        /**
         * isAtt is an int that defaults to 0, so a result that omits it reads the same as the
         * followed state.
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

        /**
         * Returns the stored list itself, so sorting or editing it changes this result.
         */
        public List<RemoteWorkExpRespList> getRemoteWorkExpRespList() {
            return remoteWorkExpRespList;
        }

        public void setRemoteWorkExpRespList(List<RemoteWorkExpRespList> remoteWorkExpRespList) {
            this.remoteWorkExpRespList = remoteWorkExpRespList;
        }

        public List<ResumeProjectExpResps> getResumeProjectExpResps() {
            return resumeProjectExpResps;
        }

        public void setResumeProjectExpResps(List<ResumeProjectExpResps> resumeProjectExpResps) {
            this.resumeProjectExpResps = resumeProjectExpResps;
        }
    }

    /**
     * 工作经历
     */
    public static class RemoteWorkExpRespList {
        /**
         * companyName and jobName describe one past job, and each field may be null on its own.
         */
        private String companyName;
        private String jobName;
        /**
         * startTime and endTime are strings that are neither parsed nor checked for order, so an
         * end before the start is kept as sent.
         */
        private String startTime;
        private String endTime;
        /**
         * This salary belongs to one work entry and is separate from the resume's salaryPackage.
         */
        private String salary;
        private String jobDescription;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getJobDescription() {
            return jobDescription;
        }

        public void setJobDescription(String jobDescription) {
            this.jobDescription = jobDescription;
        }
    }

    /**
     * 项目经历
     */
    public static class ResumeProjectExpResps {
        /**
         * projectName and projectRole are strings; unlike a work entry, a project entry has no
         * salary field.
         */
        private String projectName;
        private String projectRole;
        /**
         * The dates are strings, as in work entries, and are neither parsed nor checked for order.
         */
        private String startTime;
        private String endTime;
        /**
         * projectDescription is stored as sent, with no length limit in this type.
         */
        private String projectDescription;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectRole() {
            return projectRole;
        }

        public void setProjectRole(String projectRole) {
            this.projectRole = projectRole;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }
    }
}
