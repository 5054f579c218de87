/*
 * Holds one page of project entries. The top object extends NewBaseHttpResult and carries one
 * DataBean, which keeps count, page and size beside a list of ItemList entries. None of the three
 * classes does anything beyond storing and returning values, so any paging arithmetic, parsing of
 * the text amounts or filtering on the invalid flag is left to callers. Lists are stored and
 * returned as the same reference, so changes a caller makes to the list from getItems or
 * getServiceSystemNames show up in the bean itself.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class FindProjectBean extends NewBaseHttpResult {

    /**
     * Stays null until setData is called, so a caller reading getData().getItems() has to check
     * both levels for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging header plus entries; the three int fields read 0 when never set, and a caller cannot
     * tell that apart from a real zero.
     */
    public static class DataBean {

        private int count;
        private int page;
        private int size;
        /**
         * May be null rather than empty if never set; nothing here checks that its length agrees
         * with size or count.
         */
        private List<ItemList> items;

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

        public List<ItemList> getItems() {
            return items;
        }

        public void setItems(List<ItemList> items) {
            this.items = items;
        }

    }

    /**
     * One project entry. Money and time fields are kept as text exactly as set, so sorting or
     * comparing them needs parsing first.
     */
    public static class ItemList {

        private String accountType;
        private String accountTypeName;
        private String actualDealMoney;
        private String budget;
        private String businessType;
        private String cityName;
        private String companyType;
        private String demandId;
        /**
         * The getter and setter follow the isX/setX pattern, so the property is exposed as invalid
         * (isInvalid, setInvalid) rather than as isInvalid.
         */
        private boolean isInvalid;
        private String modifiedTime;
        private String projectName;
        private String projectPhoto;
        private String provinceName;
        private String status;
        private String uid;
        private List<String> serviceSystemNames;
        /**
         * Plain int, so it reads 0 when not set.
         */
        private int clicksRatio;

        /**
         * Starts false and changes only through setExpand, so a newly built entry reads false
         * until a caller flips it.
         */
        private boolean isExpand = false;

        public String getAccountType() {
            return accountType;
        }

        public String getAccountTypeName() {
            return accountTypeName;
        }

        public String getActualDealMoney() {
            return actualDealMoney;
        }

        public String getBudget() {
            return budget;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getCityName() {
            return cityName;
        }

        public int getClicksRatio() {
            return clicksRatio;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getDemandId() {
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

        public boolean isExpand() {
            return isExpand;
        }

        public boolean isInvalid() {
            return isInvalid;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAccountTypeName(String accountTypeName) {
            this.accountTypeName = accountTypeName;
        }

        public void setActualDealMoney(String actualDealMoney) {
            this.actualDealMoney = actualDealMoney;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setClicksRatio(int clicksRatio) {
            this.clicksRatio = clicksRatio;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        /**
         * Writes the isExpand field; the parameter drops the is prefix, in the same pattern used
         * by setInvalid.
         */
        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setInvalid(boolean invalid) {
            isInvalid = invalid;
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

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
