/*
 * Wraps the list of saved invoice records. Each InvoiceBean keeps only the id, type, title and
 * company name, while InvoiceCompanyBean carries the full record.
 */
package com.zalbelia.homedoapp.cps.net.bean;

import java.util.List;

/**
 * 发票信息列表
 */
public class InvoiceListBean {
    /**
     * 发票信息
     */
    private List<InvoiceBean> invoiceList;

    /**
     * Null if never set, so check it before iterating. An empty list means there are no saved
     * invoices.
     */
    public List<InvoiceBean> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<InvoiceBean> invoiceList) {
        this.invoiceList = invoiceList;
    }

    /**
     * 一条发票信息
     */
    public static class InvoiceBean {
        /**
         * 发票信息id
         */
        private String invoiceId;
        /**
         * 发票类型
         */
        private String invoiceType;
        /**
         * 发票抬头
         */
        private String invoiceTitle;
        /**
         * 单位名称
         */
        private String companyName;

        /**
         * invoiceId is the same kind of id that InvoiceCompanyBean and SaveInvoiceInfoData hold.
         * The other three fields are for display.
         */
        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
