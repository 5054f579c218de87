/*
 * Response model for a CPS project detail: the base result plus a data object. The data class
 * nests value types for invoice details, a service remark, stage rows, a task text and a worker
 * type, each as plain string fields with getters and setters. DataBean declares no instance fields
 * of its own, so getData returns no nested values; the nested classes work as independent types.
 * Every nested class is Serializable and so can be written with Java serialization together with
 * its string fields.
 */
package com.zalbelia.retrofit_http_library.http.cps.need_detail;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.io.Serializable;

/**
 * CPS 项目详情
 */
public class ProjectDetailResult extends BaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Declares no fields, so serializing it stores nothing beyond its type.
         */
        public static class projectContractResponseBean implements Serializable {
        }

        /**
         * Nine string fields, each with a plain getter and setter. Nothing is validated or
         * defaulted, so any field stays null until it is set.
         */
        public static class projectReceiptResponseBean implements Serializable {
            private String typeName;
            private String invoiceTitle;
            private String content;
            private String companyName;
            private String taxpayerIdenNum;
            private String registAddress;
            private String registPhone;
            private String bank;
            private String bankAccount;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getInvoiceTitle() {
                return invoiceTitle;
            }

            public void setInvoiceTitle(String invoiceTitle) {
                this.invoiceTitle = invoiceTitle;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getTaxpayerIdenNum() {
                return taxpayerIdenNum;
            }

            public void setTaxpayerIdenNum(String taxpayerIdenNum) {
                this.taxpayerIdenNum = taxpayerIdenNum;
            }

            public String getRegistAddress() {
                return registAddress;
            }

            public void setRegistAddress(String registAddress) {
                this.registAddress = registAddress;
            }

            public String getRegistPhone() {
                return registPhone;
            }

            public void setRegistPhone(String registPhone) {
                this.registPhone = registPhone;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }
        }

        /**
         * Holds a single remark string.
         */
        public static class serviceDemand implements Serializable {
            private String remark;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * One stage row. amount and status are kept as strings, so arithmetic or numeric
         * comparison needs parsing first. statusName sits beside status as separate text, and
         * nothing here keeps the two in step.
         */
        public static class stageReponseBeans implements Serializable {
            private String id;
            private String proName;
            private String amount;
            private String status;
            private String statusName;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }
        }

        /**
         * The field shares the class name taskDemand; Java allows this, and inside the class the
         * bare name refers to the field.
         */
        public static class taskDemand implements Serializable {
            private String taskDemand;

            public String getTaskDemand() {
                return taskDemand;
            }

            public void setTaskDemand(String taskDemand) {
                this.taskDemand = taskDemand;
            }
        }

        /**
         * Holds only workerType as a string.
         */
        public static class workerDemand implements Serializable {
            private String workerType;

            public String getWorkerType() {
                return workerType;
            }

            public void setWorkerType(String workerType) {
                this.workerType = workerType;
            }
        }
    }
}
