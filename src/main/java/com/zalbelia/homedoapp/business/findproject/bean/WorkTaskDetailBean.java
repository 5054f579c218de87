/*
 * Models the response for a single work task's details. WorkTaskDetailBean extends
 * NewBaseHttpResult and wraps one DataBean, which in turn holds a list of ItemList entries.
 * DataBean mixes identifiers, company and contact text, times and dates kept as strings, and
 * boolean flags whose setters drop the is prefix. ItemList pairs an offer with a demand offer and
 * gives each pair its own commission amount. All members are plain accessors with no validation,
 * so null handling falls to the code that reads them.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

//查询我的任务明细
public class WorkTaskDetailBean extends NewBaseHttpResult {

    /**
     * Null until setData is called; getData does not create an empty DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds every detail field for one task. Only preConfirmOvertime and the two lists are
     * reference types that can legitimately stay null; the primitive fields default to 0 or false.
     */
    public static class DataBean {


        /**
         * Kept as a String, the same as in the list item bean, so callers must parse it before
         * doing arithmetic.
         */
        private String commissionAmount;
        private String companyName;
        private String contactName;
        private String contactPhone;
        /**
         * createdTime, lockTime, modifiedTime and unlockTime are all plain strings; nothing here
         * parses or orders them.
         */
        private String createdTime;
        /**
         * For these boolean fields the getter keeps the is prefix (isNightWork) while the setter
         * drops it (setNightWork). Renaming a field therefore means renaming both accessors.
         */
        private boolean isNightWork;
        /**
         * The three isOper flags are independent booleans. No code here makes them exclusive or
         * ties them to workTaskStatus.
         */
        private boolean isOperConfirmDetail;
        private boolean isOperOtherDetail;
        private boolean isOperRemoveDetail;
        private boolean isRemoteArea;
        private String lockTime;
        private String modifiedTime;
        /**
         * orderId identifies the order, while orderWorkTaskId identifies this task within it; both
         * are primitive longs, so an unset value reads as 0.
         */
        private long orderId;
        private long orderWorkTaskId;
        /**
         * Boxed Long, unlike the primitive ids, so it can be null. Assigning
         * getPreConfirmOvertime() to a long while it is null throws NullPointerException.
         */
        private Long preConfirmOvertime;
        private String projectName;
        private String remark;
        private String require;
        private String role;
        /**
         * An int code; no constants for its values are declared in this class.
         */
        private int taskType;
        /**
         * technicalRequire and technologyRequire are separate fields with their own accessors;
         * setting one does not fill the other.
         */
        private String technicalRequire;
        private String technologyRequire;
        private String unlockTime;
        private String workAddress;
        private String workCityName;
        private String workDistrictName;
        /**
         * Paired with workStartDateFormat below; both are preformatted strings and no check keeps
         * the end after the start.
         */
        private String workEndDateFormat;
        private String workProvinceName;
        private String workStartDateFormat;
        //任务状态
        private String workTaskStatus;
        //任务状态中文
        private String workTaskStatusName;
        /**
         * May be null, in the same way as the list item's serviceSystemNames.
         */
        private List<String> serviceSystemNames;
        /**
         * Child rows for this task. This may be null, and getList returns the stored reference as
         * it is.
         */
        private List<ItemList> list;

        public String getCommissionAmount() {
            return commissionAmount;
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

        public String getCreatedTime() {
            return createdTime;
        }

        public List<ItemList> getList() {
            return list;
        }

        public String getLockTime() {
            return lockTime;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public long getOrderId() {
            return orderId;
        }

        public long getOrderWorkTaskId() {
            return orderWorkTaskId;
        }

        /**
         * Can return null; check the result before unboxing it.
         */
        public Long getPreConfirmOvertime() {
            return preConfirmOvertime;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRemark() {
            return remark;
        }

        public String getRequire() {
            return require;
        }

        public String getRole() {
            return role;
        }

        public List<String> getServiceSystemNames() {
            return serviceSystemNames;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTechnicalRequire() {
            return technicalRequire;
        }

        public String getTechnologyRequire() {
            return technologyRequire;
        }

        public String getUnlockTime() {
            return unlockTime;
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

        public String getWorkTaskStatus() {
            return workTaskStatus;
        }

        public String getWorkTaskStatusName() {
            return workTaskStatusName;
        }

        /**
         * Follows the getter naming that the is-prefixed fields use, so JavaBeans property
         * introspection sees a property called nightWork.
         */
        public boolean isNightWork() {
            return isNightWork;
        }

        public boolean isOperConfirmDetail() {
            return isOperConfirmDetail;
        }

        public boolean isOperOtherDetail() {
            return isOperOtherDetail;
        }

        public boolean isOperRemoveDetail() {
            return isOperRemoveDetail;
        }

        public boolean isRemoteArea() {
            return isRemoteArea;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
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

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setList(List<ItemList> list) {
            this.list = list;
        }

        public void setLockTime(String lockTime) {
            this.lockTime = lockTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        /**
         * Writes the isNightWork field; the parameter name has no prefix.
         */
        public void setNightWork(boolean nightWork) {
            isNightWork = nightWork;
        }

        public void setOperConfirmDetail(boolean operConfirmDetail) {
            isOperConfirmDetail = operConfirmDetail;
        }

        public void setOperOtherDetail(boolean operOtherDetail) {
            isOperOtherDetail = operOtherDetail;
        }

        public void setOperRemoveDetail(boolean operRemoveDetail) {
            isOperRemoveDetail = operRemoveDetail;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setOrderWorkTaskId(long orderWorkTaskId) {
            this.orderWorkTaskId = orderWorkTaskId;
        }

        /**
         * Accepts null, which clears the value; the primitive-typed setters cannot express
         * "unset".
         */
        public void setPreConfirmOvertime(Long preConfirmOvertime) {
            this.preConfirmOvertime = preConfirmOvertime;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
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

        public void setRole(String role) {
            this.role = role;
        }

        public void setServiceSystemNames(List<String> serviceSystemNames) {
            this.serviceSystemNames = serviceSystemNames;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setTechnicalRequire(String technicalRequire) {
            this.technicalRequire = technicalRequire;
        }

        public void setTechnologyRequire(String technologyRequire) {
            this.technologyRequire = technologyRequire;
        }

        public void setUnlockTime(String unlockTime) {
            this.unlockTime = unlockTime;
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

        public void setWorkTaskStatus(String workTaskStatus) {
            this.workTaskStatus = workTaskStatus;
        }

        public void setWorkTaskStatusName(String workTaskStatusName) {
            this.workTaskStatusName = workTaskStatusName;
        }
    }

    /**
     * One entry in DataBean.list. Each entry carries an offer id and name, a demand offer id and
     * name, the offer content and its own commission amount, all as strings.
     */
    public static class ItemList {
        /**
         * This entry's own amount. The class does not sum it into DataBean.commissionAmount or
         * compare the two.
         */
        private String commissionAmount;
        /**
         * Ids here are strings, unlike the long ids in DataBean, so compare them with equals
         * rather than ==.
         */
        private String demandOfferId;
        private String demandOfferName;
        private String offerContent;
        /**
         * offerId and demandOfferId are set independently; nothing here requires both to be
         * present.
         */
        private String offerId;
        private String offerName;


        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getDemandOfferId() {
            return demandOfferId;
        }

        public String getDemandOfferName() {
            return demandOfferName;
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

        /**
         * Stores the value exactly as given. Null and empty strings are accepted.
         */
        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setDemandOfferId(String demandOfferId) {
            this.demandOfferId = demandOfferId;
        }

        public void setDemandOfferName(String demandOfferName) {
            this.demandOfferName = demandOfferName;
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
}
