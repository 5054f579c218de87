/*
 * Holds the detail of one order work. The outer object carries one DataBean, which holds scalar
 * details plus three lists of nested line types: ServiceList, ServiceSingleMetas and
 * SpecialServiceSingleMetas. Every member is stored as given and returned as the same reference,
 * with no validation or conversion. Amounts are kept as Strings, and the numeric status sits
 * beside a separate status name. The work address can be read or written under two accessor names,
 * and nothing in this class keeps paired values consistent with each other.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class OrderWorkDetailBean extends NewBaseHttpResult {


    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String acceptanceFile;
        private String acceptanceSteps;
        private String contactName;
        private String contactPhone;
        private String demandType;
        /**
         * The three flags default to false. Their getters keep the is prefix, while the setters
         * drop it (setNightWork, setPopUp, setRemoteArea).
         */
        private boolean isNightWork;
        private boolean isPopUp;
        private boolean isRemoteArea;
        private String orderCreatedTime;
        private String orderRemark;
        /**
         * Amounts are Strings, and orderTotalAmount and totalCommissionAmaount are never computed
         * from the line lists. The stored totals and the sum of the lines' commissionAmount values
         * can therefore differ unless the data arrives already consistent.
         */
        private String orderTotalAmount;
        /**
         * orderWorkId and orderWorkTaskId are separate longs with separate setters, and both
         * default to 0 when never set.
         */
        private long orderWorkId;
        /**
         * orderWorkStatus and orderWorkStatusName are set independently, and setting one leaves
         * the other unchanged. For example, setOrderWorkStatus(3) does not update the name
         * returned by getOrderWorkStatusName.
         */
        private int orderWorkStatus;
        private String orderWorkStatusName;
        private long orderWorkTaskId;
        private String realWorkContent;
        private String totalCommissionAmaount;
        /**
         * Shared by two accessor pairs: getAddress/setAddress and getWorkAddress/setWorkAddress
         * all use this one field. After setAddress("A"), getWorkAddress() returns "A", and the
         * last setter called through either name wins.
         */
        private String workAddress;
        private String workCityName;
        private String workDistrictName;
        /**
         * Start and end dates are Strings, and nothing checks that either parses or that the end
         * falls after the start.
         */
        private String workEndDateFormat;
        private String workProvinceName;
        private String workStartDateFormat;
        /**
         * Each of the three lists stays null until its setter is called. Getters return the held
         * list itself, so callers must accept null, and changes made through a returned list
         * change this bean.
         */
        private List<ServiceList> list;
        private List<ServiceSingleMetas> serviceSingleMetas;
        private List<SpecialServiceSingleMetas> specialServiceSingleMetas;

        public String getAcceptanceFile() {
            return acceptanceFile;
        }

        public String getAcceptanceSteps() {
            return acceptanceSteps;
        }

        /**
         * Alias of getWorkAddress, because both return workAddress.
         */
        public String getAddress() {
            return workAddress;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getDemandType() {
            return demandType;
        }

        public List<ServiceList> getList() {
            return list;
        }

        public String getOrderCreatedTime() {
            return orderCreatedTime;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public long getOrderWorkId() {
            return orderWorkId;
        }

        public int getOrderWorkStatus() {
            return orderWorkStatus;
        }

        public String getOrderWorkStatusName() {
            return orderWorkStatusName;
        }

        public long getOrderWorkTaskId() {
            return orderWorkTaskId;
        }

        public String getRealWorkContent() {
            return realWorkContent;
        }

        public List<ServiceSingleMetas> getServiceSingleMetas() {
            return serviceSingleMetas;
        }

        public List<SpecialServiceSingleMetas> getSpecialServiceSingleMetas() {
            return specialServiceSingleMetas;
        }

        public String getTotalCommissionAmaount() {
            return totalCommissionAmaount;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public String getWorkCityName() {
            return workCityName;
        }

        public String getWorkDistrictName() {
            return workDistrictName;
        }

        public String getWorkEndDateFormat() {
            return workEndDateFormat;
        }

        public String getWorkProvinceName() {
            return workProvinceName;
        }

        public String getWorkStartDateFormat() {
            return workStartDateFormat;
        }

        public boolean isNightWork() {
            return isNightWork;
        }

        public boolean isPopUp() {
            return isPopUp;
        }

        public boolean isRemoteArea() {
            return isRemoteArea;
        }

        public void setAcceptanceFile(String acceptanceFile) {
            this.acceptanceFile = acceptanceFile;
        }

        public void setAcceptanceSteps(String acceptanceSteps) {
            this.acceptanceSteps = acceptanceSteps;
        }

        /**
         * Alias of setWorkAddress, so writing here also replaces the value that getWorkAddress
         * returns.
         */
        public void setAddress(String address) {
            this.workAddress = address;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public void setList(List<ServiceList> list) {
            this.list = list;
        }

        public void setNightWork(boolean nightWork) {
            isNightWork = nightWork;
        }

        public void setOrderCreatedTime(String orderCreatedTime) {
            this.orderCreatedTime = orderCreatedTime;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public void setOrderTotalAmount(String orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public void setOrderWorkId(long orderWorkId) {
            this.orderWorkId = orderWorkId;
        }

        public void setOrderWorkStatus(int orderWorkStatus) {
            this.orderWorkStatus = orderWorkStatus;
        }

        public void setOrderWorkStatusName(String orderWorkStatusName) {
            this.orderWorkStatusName = orderWorkStatusName;
        }

        public void setOrderWorkTaskId(long orderWorkTaskId) {
            this.orderWorkTaskId = orderWorkTaskId;
        }

        public void setPopUp(boolean popUp) {
            isPopUp = popUp;
        }

        public void setRealWorkContent(String realWorkContent) {
            this.realWorkContent = realWorkContent;
        }

        public void setRemoteArea(boolean remoteArea) {
            isRemoteArea = remoteArea;
        }

        public void setServiceSingleMetas(List<ServiceSingleMetas> serviceSingleMetas) {
            this.serviceSingleMetas = serviceSingleMetas;
        }

        public void setSpecialServiceSingleMetas(List<SpecialServiceSingleMetas> specialServiceSingleMetas) {
            this.specialServiceSingleMetas = specialServiceSingleMetas;
        }

        public void setTotalCommissionAmaount(String totalCommissionAmaount) {
            this.totalCommissionAmaount = totalCommissionAmaount;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public void setWorkCityName(String workCityName) {
            this.workCityName = workCityName;
        }

        public void setWorkDistrictName(String workDistrictName) {
            this.workDistrictName = workDistrictName;
        }

        public void setWorkEndDateFormat(String workEndDateFormat) {
            this.workEndDateFormat = workEndDateFormat;
        }

        public void setWorkProvinceName(String workProvinceName) {
            this.workProvinceName = workProvinceName;
        }

        public void setWorkStartDateFormat(String workStartDateFormat) {
            this.workStartDateFormat = workStartDateFormat;
        }

    }

    /**
     * One offer line, with its commission and offerId both kept as Strings, unlike the long ids
     * held on DataBean.
     */
    public static class ServiceList {
        private String commissionAmount;
        private String offerContent;
        private String offerId;
        private String offerName;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getOfferContent() {
            return offerContent;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferName() {
            return offerName;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setOfferContent(String offerContent) {
            this.offerContent = offerContent;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setOfferName(String offerName) {
            this.offerName = offerName;
        }

    }

    /**
     * ServiceSingleMetas and SpecialServiceSingleMetas have the same three fields but are separate
     * types. A List<ServiceSingleMetas> cannot hold SpecialServiceSingleMetas entries, so code
     * handling both must be written for each type or must convert between them.
     */
    public static class ServiceSingleMetas {
        private String commissionAmount;
        /**
         * itemCount is an int defaulting to 0, while commissionAmount beside it is a String.
         * Combining the two, for example count times amount, needs the amount parsed first.
         */
        private int itemCount;
        private String offerName;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getOfferName() {
            return offerName;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setOfferName(String offerName) {
            this.offerName = offerName;
        }
    }

    /**
     * Entries of this type live in specialServiceSingleMetas, a list separate from
     * serviceSingleMetas. The same offerName can therefore appear in both lists, and neither list
     * reflects the other.
     */
    public static class SpecialServiceSingleMetas {
        private String commissionAmount;
        /**
         * Defaults to 0 like its counterpart in ServiceSingleMetas; nothing here sums it with the
         * counts in that other list.
         */
        private int itemCount;
        private String offerName;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getOfferName() {
            return offerName;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setOfferName(String offerName) {
            this.offerName = offerName;
        }

    }

}
