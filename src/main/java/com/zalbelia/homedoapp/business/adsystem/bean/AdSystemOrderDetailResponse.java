/*
 * Holds the full detail of one order. The outer result wraps a DataBean with order identity,
 * status, pricing, payment and refund fields, plus a nested InvoiceBean for billing details. A
 * caller reads getData, then the getters it needs, and getInvoice for the invoice part; nothing is
 * computed, validated or converted here. Money values are text while hebi and quantity are ints,
 * and the times mix long and String types, so each field has to be read with its own type.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class AdSystemOrderDetailResponse extends NewBaseHttpResult {

    /**
     * Stays null unless it is set, and every read of order fields goes through it, so check it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        /**
         * status is an int code that nothing here interprets; an unset value reads 0.
         */
        private int status;
        /**
         * The field and both of its accessors are spelled ordeName, so renaming any one of them
         * changes the getOrdeName and setOrdeName names that callers depend on.
         */
        private String ordeName;
        private String fileUrl;
        private String platformName;
        private String channelName;
        /**
         * adSpaceSlideIndex is passed through as it is; nothing here checks its range.
         */
        private int adSpaceSlideIndex;
        /**
         * price, paymentAmount, realAmount and refundAmount are Strings, so any sum or comparison
         * needs parsing first, for example with BigDecimal to keep the decimal digits exact.
         */
        private String price;
        /**
         * quantity is an int that nothing here bounds; multiplying it by a parsed price is left to
         * the caller.
         */
        private int quantity;
        private String remark;
        /**
         * Stays null unless it is set, so an order without invoice data gives null from
         * getInvoice.
         */
        private InvoiceBean invoice;
        private String paymentAmount;
        private String realAmount;
        /**
         * hebi is an int, unlike the String amounts, so it can be used in arithmetic directly;
         * unset reads 0.
         */
        private int hebi;
        /**
         * finishBargain and haveBargain both default to false when never set, so a missing value
         * reads the same as a false that was actually set.
         */
        private boolean finishBargain;
        private boolean haveBargain;
        private String paymentMode;
        /**
         * saleStartTime, commitTime, paymentTime and cancelTime are longs whose unit is not fixed
         * here; an unset one reads 0, which a caller cannot tell apart from a 0 that was actually
         * set.
         */
        private long saleStartTime;
        private long commitTime;
        /**
         * autoCancelTime and refundTime are Strings, unlike the long times beside them, so they
         * cannot be compared with those until they are converted.
         */
        private String autoCancelTime;
        private long paymentTime;
        private long cancelTime;
        private String refundAmount;
        private String refundTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrdeName() {
            return ordeName;
        }

        public void setOrdeName(String ordeName) {
            this.ordeName = ordeName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getAdSpaceSlideIndex() {
            return adSpaceSlideIndex;
        }

        public void setAdSpaceSlideIndex(int adSpaceSlideIndex) {
            this.adSpaceSlideIndex = adSpaceSlideIndex;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the stored InvoiceBean object itself, not a copy, so edits made through it are
         * seen by every later reader of this DataBean.
         */
        public InvoiceBean getInvoice() {
            return invoice;
        }

        public void setInvoice(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public int getHebi() {
            return hebi;
        }

        public void setHebi(int hebi) {
            this.hebi = hebi;
        }

        public boolean isFinishBargain() {
            return finishBargain;
        }

        public void setFinishBargain(boolean finishBargain) {
            this.finishBargain = finishBargain;
        }

        public boolean isHaveBargain() {
            return haveBargain;
        }

        public void setHaveBargain(boolean haveBargain) {
            this.haveBargain = haveBargain;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public long getSaleStartTime() {
            return saleStartTime;
        }

        public void setSaleStartTime(long saleStartTime) {
            this.saleStartTime = saleStartTime;
        }

        public long getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(long commitTime) {
            this.commitTime = commitTime;
        }

        public String getAutoCancelTime() {
            return autoCancelTime;
        }

        public void setAutoCancelTime(String autoCancelTime) {
            this.autoCancelTime = autoCancelTime;
        }

        public long getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(long paymentTime) {
            this.paymentTime = paymentTime;
        }

        public long getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(long cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        /**
         * Groups the order's billing fields; all are text except type, an int code that nothing
         * here interprets and that reads 0 when unset.
         */
        public static class InvoiceBean {

            private int type;
            private String title;
            private String company;
            private String content;
            /**
             * email and mobile are stored without checks; no format validation happens in this
             * bean.
             */
            private String email;
            private String mobile;
            /**
             * taxpayerCode and the companyPhone, companyBankName and companyBankNumber fields are
             * held as plain text with no checks.
             */
            private String taxpayerCode;
            private String companyPhone;
            private String companyBankName;
            private String companyBankNumber;
            /**
             * recipient and the province, city, district and address parts are separate fields, so
             * a caller that joins them into one postal line has to skip any that are null.
             */
            private String recipient;
            private String provinceName;
            private String cityName;
            private String districtName;
            private String address;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getTaxpayerCode() {
                return taxpayerCode;
            }

            public void setTaxpayerCode(String taxpayerCode) {
                this.taxpayerCode = taxpayerCode;
            }

            public String getCompanyPhone() {
                return companyPhone;
            }

            public void setCompanyPhone(String companyPhone) {
                this.companyPhone = companyPhone;
            }

            public String getCompanyBankName() {
                return companyBankName;
            }

            public void setCompanyBankName(String companyBankName) {
                this.companyBankName = companyBankName;
            }

            public String getCompanyBankNumber() {
                return companyBankNumber;
            }

            public void setCompanyBankNumber(String companyBankNumber) {
                this.companyBankNumber = companyBankNumber;
            }

            public String getRecipient() {
                return recipient;
            }

            public void setRecipient(String recipient) {
                this.recipient = recipient;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
