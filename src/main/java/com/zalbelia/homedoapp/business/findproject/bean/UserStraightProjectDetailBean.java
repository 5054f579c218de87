/*
 * Holds a result whose payload is one project detail DataBean: location names, company and contact
 * strings, status and requirement texts, start and end dates as strings, two flags, a source type
 * int, a list of DemandOfferBasics price entries and a list of system name strings. Each accessor
 * only reads or replaces its field and returns stored references unchanged. No date is parsed, no
 * price is summed and no field is derived from another.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class UserStraightProjectDetailBean extends NewBaseHttpResult {

    /**
     * Null until setData runs, so callers check it before reading details.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String address;
        private String cityName;
        private String companyName;
        private String contactName;
        private String contactPhone;
        /**
         * demandId is a String while DemandOfferBasics.demandOfferId is an int, so the two kinds
         * of id cannot be compared or swapped without conversion.
         */
        private String demandId;
        private String demandStatusName;
        private String districtName;
        /**
         * The fields carry an is prefix but the accessors are isNightWork/setNightWork and
         * isRemoteArea/setRemoteArea. By JavaBeans rules the properties are therefore nightWork
         * and remoteArea, while the fields keep the names isNightWork and isRemoteArea. Tools that
         * map by field and tools that map by property see different names.
         */
        private boolean isNightWork;
        private boolean isRemoteArea;
        private String provinceName;
        private String remark;
        /**
         * require, technicalRequire and technologyRequire are three separate strings; none falls
         * back to another, so a caller wanting a requirement text must choose which field to read.
         */
        private String require;
        private String technicalRequire;
        private String technologyRequire;
        /**
         * An unset typeFrom reads as 0, the int default.
         */
        private int typeFrom;
        /**
         * Start and end dates stay strings; ordering them needs parsing, because string order
         * matches date order only when both use the same zero-padded, year-first format.
         */
        private String workEndDate;
        private String workStartDate;
        private List<DemandOfferBasics> demandOfferBasics;
        private List<String> systemNames;

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getDemandId() {
            return demandId;
        }

        public String getDemandStatusName() {
            return demandStatusName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRemark() {
            return remark;
        }

        public String getRequire() {
            return require;
        }

        public String getTechnicalRequire() {
            return technicalRequire;
        }

        public String getTechnologyRequire() {
            return technologyRequire;
        }

        public int getTypeFrom() {
            return typeFrom;
        }

        public String getWorkEndDate() {
            return workEndDate;
        }

        public String getWorkStartDate() {
            return workStartDate;
        }

        public boolean isNightWork() {
            return isNightWork;
        }

        public boolean isRemoteArea() {
            return isRemoteArea;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public void setDemandStatusName(String demandStatusName) {
            this.demandStatusName = demandStatusName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setNightWork(boolean nightWork) {
            isNightWork = nightWork;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemoteArea(boolean remoteArea) {
            isRemoteArea = remoteArea;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public void setTechnicalRequire(String technicalRequire) {
            this.technicalRequire = technicalRequire;
        }

        public void setTechnologyRequire(String technologyRequire) {
            this.technologyRequire = technologyRequire;
        }

        public void setTypeFrom(int typeFrom) {
            this.typeFrom = typeFrom;
        }

        public void setWorkEndDate(String workEndDate) {
            this.workEndDate = workEndDate;
        }

        public void setWorkStartDate(String workStartDate) {
            this.workStartDate = workStartDate;
        }

        /**
         * The list accessors come after the scalar ones but work the same way: each list is null
         * until set and is returned without copying.
         */
        public List<DemandOfferBasics> getDemandOfferBasics() {
            return demandOfferBasics;
        }

        public void setDemandOfferBasics(List<DemandOfferBasics> demandOfferBasics) {
            this.demandOfferBasics = demandOfferBasics;
        }

        public List<String> getSystemNames() {
            return systemNames;
        }

        public void setSystemNames(List<String> systemNames) {
            this.systemNames = systemNames;
        }

    }

    /**
     * One offer line: an int id, a name and a total price kept as a String. Summing totalSalePrice
     * over demandOfferBasics means parsing each value: "100.00" and "50.50" parse to 100.0 and
     * 50.5 and sum to 150.5.
     */
    public static class DemandOfferBasics  {

        private int demandOfferId;
        private String demandOfferName;
        private String totalSalePrice;

        public int getDemandOfferId() {
            return demandOfferId;
        }

        public String getDemandOfferName() {
            return demandOfferName;
        }

        public String getTotalSalePrice() {
            return totalSalePrice;
        }

        public void setDemandOfferId(int demandOfferId) {
            this.demandOfferId = demandOfferId;
        }

        public void setDemandOfferName(String demandOfferName) {
            this.demandOfferName = demandOfferName;
        }

        public void setTotalSalePrice(String totalSalePrice) {
            this.totalSalePrice = totalSalePrice;
        }

    }
}
