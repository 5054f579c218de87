/*
 * Holds one page of people who contacted the current user as a response object. getData() gives a
 * paging envelope whose items are ItemList rows describing each person: photo, age, education,
 * experience, wanted job and pay, site, area, last change time and a job status. Every String is
 * stored as set, and the numeric fields read 0 when unset. The row matches
 * UserFollowPersonnelBean.ItemList except for jobStatus, but the two types are unrelated, so a
 * shared adapter must copy fields.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 联系过我的人才（分页）
 */
public class UserContactPersonnelBean extends NewBaseHttpResult {
    /**
     * Null until setData is called; callers check it before reading items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * page, size and count are stored as given, and the class does not check them against the
     * length of items.
     */
    public static class DataBean {
        private int page;
        private int size;
        private int count;
        private List<ItemList> items;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list, not a copy; it is null when unset, so guard before iterating or
         * sizing it.
         */
        public List<ItemList> getItems() {
            return items;
        }

        public void setItems(List<ItemList> items) {
            this.items = items;
        }
    }

    /**
     * One person row, with fields independent of each other; any String may be null.
     */
    public static class ItemList {
        /**
         * A primitive long, so an unset id reads as 0.
         */
        private long id;
        private String name;
        private String userPhoto;
        /**
         * age is a String, not a number, so sorting or comparing ages needs parsing by the caller.
         */
        private String age;
        private String education;
        private String workingSeniority;
        /**
         * jobProperty, expectJob and salaryPackage are free text kept unchanged.
         */
        private String jobProperty;
        private String expectJob;
        private String salaryPackage;
        private String siteName;
        private String areaName;
        /**
         * lastModifiedTime is raw text and is not parsed here.
         */
        private String lastModifiedTime;
        // 4 为暂不考虑
        private int jobStatus;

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

        public String getJobProperty() {
            return jobProperty;
        }

        public void setJobProperty(String jobProperty) {
            this.jobProperty = jobProperty;
        }

        public String getExpectJob() {
            return expectJob;
        }

        public void setExpectJob(String expectJob) {
            this.expectJob = expectJob;
        }

        public String getSalaryPackage() {
            return salaryPackage;
        }

        public void setSalaryPackage(String salaryPackage) {
            this.salaryPackage = salaryPackage;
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

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public void setLastModifiedTime(String lastModifiedTime) {
            this.lastModifiedTime = lastModifiedTime;
        }

        /**
         * jobStatus is an int that reads 0 when unset. The field comment describes only the value
         * 4, and this class does no mapping of any status value.
         */
        public int getJobStatus() {
            return jobStatus;
        }

        public void setJobStatus(int jobStatus) {
            this.jobStatus = jobStatus;
        }
    }
}
