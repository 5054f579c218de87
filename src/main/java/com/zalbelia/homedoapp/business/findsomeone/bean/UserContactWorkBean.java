/*
 * Holds one page of posts the current user has contacted as a response object. getData() gives a
 * paging envelope whose ItemList rows carry post id, type, listing state (mark), poster account
 * type, name and icon, job name, pay, site and creation time. All row values except id are Strings
 * stored unchanged. The row has the fields of UserFollowPostBean.ItemList plus mark, but the two
 * are distinct types.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 我联系过的岗位（分页）
 */
public class UserContactWorkBean extends NewBaseHttpResult {
    /**
     * Null until setData is called, so guard before reading items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The paging numbers are stored as given; items may be null or shorter than size.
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
         * The stored list is returned directly, so changes through it affect this bean; it may be
         * null.
         */
        public List<ItemList> getItems() {
            return items;
        }

        public void setItems(List<ItemList> items) {
            this.items = items;
        }
    }

    /**
     * One contacted post; any String field may be null.
     */
    public static class ItemList {
        /**
         * A primitive long, so an unset id reads as 0.
         */
        private long id;
        // 全职 / 兼职 / 点工
        private String type;
        // 1 招聘中，0 已下架
        private String mark;
        /**
         * accountType is text and must be compared with equals.
         */
        private String accountType;
        /**
         * name and userIcon describe the poster, not the job; jobName carries the job title.
         */
        private String name;
        private String userIcon;
        private String jobName;
        private String salaryPackage;
        private String jobSiteName;
        /**
         * createdTime is raw text that the caller must parse or format.
         */
        private String createdTime;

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

        /**
         * mark is a String, so the two states in the field comment are tested with
         * "1".equals(mark) and "0".equals(mark); any other value, or null, matches neither.
         */
        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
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

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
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

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
