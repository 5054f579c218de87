/*
 * Serializable snapshot of one project's detail: identity, type, location, timing, money and
 * status values as strings, a set of yes/no flags, bid info and several nested response beans from
 * ProjectDetailResult. Every method reads or writes one field, with no checks, conversion or
 * defaults beyond Java's own (null for references, false for booleans). Being Serializable lets an
 * instance travel in an Intent extra or Bundle. Java serialization then also writes each nested
 * bean, so those types must be Serializable or the field null, or writing fails with
 * NotSerializableException. Field declarations are mixed in between methods; their position has no
 * effect.
 */
package com.zalbelia.homedoapp.cps.need.bean;

import com.zalbelia.retrofit_http_library.http.cps.need_detail.ProjectDetailResult;

import java.io.Serializable;
import java.util.List;

public class ProjectDetailData implements Serializable {
    /**
     * Amounts, times and counts are kept as text exactly as given, so a caller must parse before
     * comparing or adding; for example "1000" + "50" as strings gives "100050".
     */
    private String pid;
    private String businessType;
    private String businessTypeName;
    private String name;
    private String zone;
    private String address;
    private String createTime;
    private String startTime;
    private String status;
    private String isQuotation;
    private String amount;
    private String depositAmount;
    private String schedule;
    private String pscopeContent;
    private String qualityAmount;
    private String qualityAmountScale;
    private String qualityTime;
    private String attachment;
    private String acceptorNum;
    private String providerId;
    private String acceptor;
    private String operateInfo;
    private String applyDealineTime;
    private String bidId;
    private String userRole;
    private String isRealNameAuth;
    /**
     * A flag that is never set reads false, the same as an explicit "no".
     */
    private boolean isApplied;
    private boolean isMatched;
    private boolean isConfirmPay;
    private boolean isApplPostpone;
    private boolean isALLLoseBidServers;
    /**
     * The list field is stored and returned as the same reference, so changes made through the
     * getter show up in this object.
     */
    private ProjectDetailResult.DataBean.projectReceiptResponseBean mProjectReceiptResponseBean;
    private List<ProjectDetailResult.DataBean.stageReponseBeans> mProjectStageReponseBean;

    public boolean isNeedGuarantee() {
        return isNeedGuarantee;
    }

    /**
     * Boolean accessors here use the isX/setIsX pattern. JavaBeans introspection pairs isX with
     * setX, so it would treat these as a separate read-only and write-only property.
     */
    public void setIsNeedGuarantee(boolean isNeedGuarantee) {
        this.isNeedGuarantee = isNeedGuarantee;
    }

    public boolean isNeedReceipt() {
        return isNeedReceipt;
    }

    public void setIsNeedReceipt(boolean isNeedReceipt) {
        this.isNeedReceipt = isNeedReceipt;
    }

    private boolean isNeedReceipt;//是否需要发票
    private boolean isNeedGuarantee;//是否需要保函

    public String getQualityTime() {
        return qualityTime;
    }

    public void setQualityTime(String qualityTime) {
        this.qualityTime = qualityTime;
    }

    private boolean isHaveApplyPayment;//是否有申请付款


    /**
     * Null until setBidInfoBean is called; the getter returns the same instance, not a copy.
     */
    private BidInfoBean bidInfoBean;


    /**
     * The field's "m" prefix carries into the accessor names, so callers must use
     * getmProjectContractResponseBean as written.
     */
    public ProjectDetailResult.DataBean.projectContractResponseBean getmProjectContractResponseBean() {
        return mProjectContractResponseBean;
    }

    public void setmProjectContractResponseBean(ProjectDetailResult.DataBean.projectContractResponseBean mProjectContractResponseBean) {
        this.mProjectContractResponseBean = mProjectContractResponseBean;
    }

    private ProjectDetailResult.DataBean.projectContractResponseBean mProjectContractResponseBean;

    /**
     * workerDemand, taskDemand and serviceDemand are separate demand beans; each pair of accessors
     * stores and returns the object reference as is.
     */
    public ProjectDetailResult.DataBean.workerDemand getWorkerDemand() {
        return workerDemand;
    }

    public void setWorkerDemand(ProjectDetailResult.DataBean.workerDemand workerDemand) {
        this.workerDemand = workerDemand;
    }

    private ProjectDetailResult.DataBean.workerDemand workerDemand;

    public ProjectDetailResult.DataBean.taskDemand getTaskDemand() {
        return taskDemand;
    }

    public void setTaskDemand(ProjectDetailResult.DataBean.taskDemand taskDemand) {
        this.taskDemand = taskDemand;
    }

    private ProjectDetailResult.DataBean.taskDemand taskDemand;

    public ProjectDetailResult.DataBean.serviceDemand getServiceDemand() {
        return serviceDemand;
    }

    public void setServiceDemand(ProjectDetailResult.DataBean.serviceDemand serviceDemand) {
        this.serviceDemand = serviceDemand;
    }

    private ProjectDetailResult.DataBean.serviceDemand serviceDemand;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsQuotation() {
        return isQuotation;
    }

    public void setIsQuotation(String isQuotation) {
        this.isQuotation = isQuotation;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getPscopeContent() {
        return pscopeContent;
    }

    public void setPscopeContent(String pscopeContent) {
        this.pscopeContent = pscopeContent;
    }

    public String getQualityAmount() {
        return qualityAmount;
    }

    public void setQualityAmount(String qualityAmount) {
        this.qualityAmount = qualityAmount;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAcceptorNum() {
        return acceptorNum;
    }

    public void setAcceptorNum(String acceptorNum) {
        this.acceptorNum = acceptorNum;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getAcceptor() {
        return acceptor;
    }

    public void setAcceptor(String acceptor) {
        this.acceptor = acceptor;
    }

    public String getOperateInfo() {
        return operateInfo;
    }

    public void setOperateInfo(String operateInfo) {
        this.operateInfo = operateInfo;
    }

    public String getApplyDealineTime() {
        return applyDealineTime;
    }

    public void setApplyDealineTime(String applyDealineTime) {
        this.applyDealineTime = applyDealineTime;
    }

    /**
     * userRole and isRealNameAuth are strings, not booleans, so checks against them depend on the
     * exact text stored.
     */
    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setIsApplied(boolean isApplied) {
        this.isApplied = isApplied;
    }

    public boolean isMatched() {
        return isMatched;
    }

    public void setIsMatched(boolean isMatched) {
        this.isMatched = isMatched;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public boolean isConfirmPay() {
        return isConfirmPay;
    }

    public void setIsConfirmPay(boolean isConfirmPay) {
        this.isConfirmPay = isConfirmPay;
    }

    public String getIsRealNameAuth() {
        return isRealNameAuth;
    }

    public void setIsRealNameAuth(String isRealNameAuth) {
        this.isRealNameAuth = isRealNameAuth;
    }

    public BidInfoBean getBidInfoBean() {
        return bidInfoBean;
    }

    public void setBidInfoBean(BidInfoBean bidInfoBean) {
        this.bidInfoBean = bidInfoBean;
    }

    /**
     * Bid record nested in the project. It implements Serializable itself, so the outer object can
     * be serialized with it in place. Its four string fields have plain accessors.
     */
    public static class BidInfoBean implements Serializable {

        private String pbindId;
        private String status;
        private String statusName;
        private String pbond;

        public String getPbindId() {
            return pbindId;
        }

        public void setPbindId(String pbindId) {
            this.pbindId = pbindId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }


        public String getPbond() {
            return pbond;
        }

        public void setPbond(String pbond) {
            this.pbond = pbond;
        }
    }

    public boolean isApplPostpone() {
        return isApplPostpone;
    }

    public void setIsApplPostpone(boolean isApplPostpone) {
        this.isApplPostpone = isApplPostpone;
    }

    public boolean isALLLoseBidServers() {
        return isALLLoseBidServers;
    }

    /**
     * The parameter name differs from the field, so the assignment writes the field even without
     * "this.".
     */
    public void setIsALLLoseBidServers(boolean ALLLoseBidServers) {
        isALLLoseBidServers = ALLLoseBidServers;
    }


    public ProjectDetailResult.DataBean.projectReceiptResponseBean getmProjectReceiptResponseBean() {
        return mProjectReceiptResponseBean;
    }

    public void setmProjectReceiptResponseBean(ProjectDetailResult.DataBean.projectReceiptResponseBean mProjectReceiptResponseBean) {
        this.mProjectReceiptResponseBean = mProjectReceiptResponseBean;
    }


    /**
     * Returns the stored list itself, which may be null; check it before iterating.
     */
    public List<ProjectDetailResult.DataBean.stageReponseBeans> getmProjectStageReponseBean() {
        return mProjectStageReponseBean;
    }

    public void setmProjectStageReponseBean(List<ProjectDetailResult.DataBean.stageReponseBeans> mProjectStageReponseBean) {
        this.mProjectStageReponseBean = mProjectStageReponseBean;
    }

    public boolean isHaveApplyPayment() {
        return isHaveApplyPayment;
    }

    public void setIsHaveApplyPayment(boolean haveApplyPayment) {
        isHaveApplyPayment = haveApplyPayment;
    }

    /**
     * The scale is kept apart from qualityAmount; nothing here derives one from the other.
     */
    public String getQualityAmountScale() {
        return qualityAmountScale;
    }

    public void setQualityAmountScale(String qualityAmountScale) {
        this.qualityAmountScale = qualityAmountScale;
    }

    /**
     * Defaults to false and is set independently of isHaveApplyPayment and the other flags.
     */
    private boolean hasAuditTask;

    public boolean isHasAuditTask() {
        return hasAuditTask;
    }

    public void setHasAuditTask(boolean hasAuditTask) {
        this.hasAuditTask = hasAuditTask;
    }
}
