/*
 * Models the data of a project request as one flat bean inside a NewBaseHttpResult: location ids,
 * company and contact details, budget, building type, requirement texts, linked system lists and
 * work dates, each read and written through its own getter and setter. No method checks or
 * converts a value, so ranges, formats and required fields are left to the code that fills or
 * reads the bean.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AddProjectBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String buildingName;
        private String budget;
        /**
         * Province, city and district ids are ints that read 0 when unset, and the province name
         * is kept apart from its id, so the two can disagree unless both are set together.
         */
        private int cityId;
        private String companyName;
        /**
         * companyType is the only field with an initial value, so a bean built without setting it
         * reports 1 rather than 0.
         */
        private int companyType = 1;
        /**
         * demandId is a long, unlike the int location ids, and reads 0 until set.
         */
        private long demandId;
        private String buildingType;
        private String contactName;
        private String contactPhone;
        private int districtId;
        private String email;
        /**
         * desc, remark, require, technicalRequire and technologyRequire are separate free-text
         * strings; each stays null until set.
         */
        private String desc;
        private String name;
        private String projectDemandSource;

        /**
         * overBudget is a separate flag from the budget string; nothing here derives one from the
         * other.
         */
        private boolean overBudget;

        /**
         * The field is named isProvide but its accessors are isProvide and setProvide, so by
         * JavaBeans rules the property is called provide; a mapper that works on fields sees
         * isProvide while one that works on accessors sees provide.
         */
        private boolean isProvide;
        private int provinceId;
        private String provinceName;
        /**
         * readInitTimes is an int count that starts at 0.
         */
        private int readInitTimes;
        private String remark;
        private String require;
        /**
         * serviceSystems and systemIds are held as lists of strings; their setters store the list
         * passed in and the getters return it, so later changes to that list show in the bean.
         */
        private List<String> serviceSystems;
        private List<String> systemIds;
        private String technicalRequire;
        private String technologyRequire;
        /**
         * Work dates are plain strings with no format enforced here.
         */
        private String workEndDate;
        private String workStartDate;

        public String getBudget() {
            return budget;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public long getDemandId() {
            return demandId;
        }

        public String getDesc() {
            return desc;
        }

        public int getDistrictId() {
            return districtId;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getProjectDemandSource() {
            return projectDemandSource;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getReadInitTimes() {
            return readInitTimes;
        }

        public String getRemark() {
            return remark;
        }

        public String getRequire() {
            return require;
        }

        public List<String> getServiceSystems() {
            return serviceSystems;
        }

        public List<String> getSystemIds() {
            return systemIds;
        }

        public String getTechnicalRequire() {
            return technicalRequire;
        }

        public String getTechnologyRequire() {
            return technologyRequire;
        }

        public String getWorkEndDate() {
            return workEndDate;
        }

        public String getWorkStartDate() {
            return workStartDate;
        }

        public boolean isOverBudget() {
            return overBudget;
        }

        public boolean isProvide() {
            return isProvide;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setDemandId(long demandId) {
            this.demandId = demandId;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverBudget(boolean overBudget) {
            this.overBudget = overBudget;
        }

        public void setProjectDemandSource(String projectDemandSource) {
            this.projectDemandSource = projectDemandSource;
        }

        public void setProvide(boolean provide) {
            isProvide = provide;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setReadInitTimes(int readInitTimes) {
            this.readInitTimes = readInitTimes;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public void setServiceSystems(List<String> serviceSystems) {
            this.serviceSystems = serviceSystems;
        }

        public void setSystemIds(List<String> systemIds) {
            this.systemIds = systemIds;
        }

        public void setTechnicalRequire(String technicalRequire) {
            this.technicalRequire = technicalRequire;
        }

        public void setTechnologyRequire(String technologyRequire) {
            this.technologyRequire = technologyRequire;
        }

        public void setWorkEndDate(String workEndDate) {
            this.workEndDate = workEndDate;
        }

        public void setWorkStartDate(String workStartDate) {
            this.workStartDate = workStartDate;
        }
    }
}
