/*
 * Holds a paged list of project entries. The outer object carries one DataBean, which carries
 * paging numbers and a list of MePostProjectsResp entries. Every member is a plain stored value:
 * setters keep what they are given and getters return the same reference. Nothing is validated,
 * copied or converted, so a list obtained from a getter is the very list the bean holds. Besides
 * the copied values, each entry carries two boolean flags.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MePostCrowdProjectBean extends NewBaseHttpResult {


    /**
     * Null until setData is called, and getData then returns null, so callers check it before
     * reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging envelope. The three ints default to 0 and items to null when never set, so callers
     * must handle null as well as an empty list. Nothing checks that the list length agrees with
     * size or relates to count or page; for example, page 2 with size 10 may arrive with a list of
     * 3 entries.
     */
    public static class DataBean {
        private int count;
        private int page;
        private int size;
        private List<MePostProjectsResp> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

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

        public List<MePostProjectsResp> getItems() {
            return items;
        }

        public void setItems(List<MePostProjectsResp> items) {
            this.items = items;
        }
    }

    /**
     * One project entry. demandId is a long here, while MemberCardLogBean keeps its demandId as a
     * String, so values move between the two only through an explicit conversion.
     */
    public static class MePostProjectsResp {
        private String uid;
        private String projectName;
        private String projectPhoto;
        private String accountType;
        private String accountTypeName;
        private String provinceName;
        private String cityName;
        private String status;
        private String budget;
        private long demandId;
        private String modifiedTime;
        /**
         * May be null or empty, and getServiceSystemNames returns this same list, so changes made
         * through the returned list alter the entry.
         */
        private List<String> serviceSystemNames;
        /**
         * Read and written only through getStatusName and setStatusName, so the field name and the
         * accessor property name differ. Anything that matches by field name sees
         * demandStatusName, while anything that matches by accessor sees statusName.
         */
        private String demandStatusName;


        public String getAccountType() {
            return accountType;
        }

        public String getAccountTypeName() {
            return accountTypeName;
        }

        public String getBudget() {
            return budget;
        }

        public String getCityName() {
            return cityName;
        }

        public long getDemandId() {
            return demandId;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectPhoto() {
            return projectPhoto;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<String> getServiceSystemNames() {
            return serviceSystemNames;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAccountTypeName(String accountTypeName) {
            this.accountTypeName = accountTypeName;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDemandId(long demandId) {
            this.demandId = demandId;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectPhoto(String projectPhoto) {
            this.projectPhoto = projectPhoto;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setServiceSystemNames(List<String> serviceSystemNames) {
            this.serviceSystemNames = serviceSystemNames;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return demandStatusName;
        }

        public void setStatusName(String statusName) {
            this.demandStatusName = statusName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Both flags change only through their own setters. isInvalid starts false by Java default
         * and isExpand starts false explicitly, so a new entry is neither invalid nor expanded.
         * The getters keep the is prefix, while the setters drop it (setInvalid, setExpand).
         */
        private boolean isInvalid;
        private boolean isExpand = false;

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public boolean isInvalid() {
            return isInvalid;
        }

        public void setInvalid(boolean invalid) {
            isInvalid = invalid;
        }
    }

}
