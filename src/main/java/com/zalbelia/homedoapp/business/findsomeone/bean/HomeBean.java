/*
 * Holds one page of the home list. DataBean carries page, size, count and items, and a single
 * ItemList type serves both kinds of card, so which fields are filled depends on the result. Every
 * string field is null when absent, and the int flags read as 0.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 找人首页列表（分页），岗位和人才共用
 */
public class HomeBean extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The paging ints default to 0 when the result leaves them out.
         */
        private int page;
        private int size;
        /**
         * count is kept as the result sent it; nothing here relates it to items.
         */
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
         * Returns the stored list itself, not a copy, so a caller's edits change this result.
         */
        public List<ItemList> getItems() {
            return items;
        }

        public void setItems(List<ItemList> items) {
            this.items = items;
        }
    }

    public static class ItemList {
        /**
         * id is a long; narrowing it to an int would lose values above 2147483647.
         */
        private long id;
        // 全职 / 兼职 / 点工
        private String type;
        /**
         * accountType is a string here, as in AccountType and PostDetailBean, so it is compared as
         * text.
         */
        private String accountType;
        private String name;
        private String userPhoto;
        private String jobName;
        /**
         * Salary is a single string rather than numbers, so nothing in this type can sort or
         * compare it numerically.
         */
        private String salaryPackage;
        private String jobSiteName;
        private String siteName;
        private String areaName;
        /**
         * lastModifiedTime is held as a string; this type does not parse it.
         */
        private String lastModifiedTime;
        /**
         * age, education and workingSeniority are strings passed through as sent.
         */
        private String age;
        private String education;
        private String workingSeniority;
        private String jobProperty;
        private String expectJob;
        // 1 为置顶
        private int canTop;
        // 1 为会员
        private int canVip;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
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

        /**
         * canTop and canVip are ints that default to 0, so an entry whose result omits them reads
         * as neither top nor member.
         */
        public int getCanTop() {
            return canTop;
        }

        public void setCanTop(int canTop) {
            this.canTop = canTop;
        }

        public int getCanVip() {
            return canVip;
        }

        public void setCanVip(int canVip) {
            this.canVip = canVip;
        }
    }
}
