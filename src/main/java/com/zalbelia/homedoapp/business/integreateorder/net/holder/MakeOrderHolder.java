/*
 * Pairs an enquiry header, holding a batch number and enquiry type, with a list of order detail
 * product beans in a mutable holder.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.holder;

import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailProListBean;

import java.util.List;

public class MakeOrderHolder {
    /**
     * This is null until setEnquiry is called.
     */
    private EnquireBean enquiry;

    /**
     * The caller's list reference is stored without a copy, so later changes to that list show up
     * here.
     */
    private List<IntegrateOrderDetailProListBean> products;

    public EnquireBean getEnquiry() {
        return enquiry;
    }

    public List<IntegrateOrderDetailProListBean> getProducts() {
        return products;
    }

    public void setEnquiry(EnquireBean enquiry) {
        this.enquiry = enquiry;
    }

    public void setProducts(List<IntegrateOrderDetailProListBean> products) {
        this.products = products;
    }

    /**
     * Both fields are Strings and start null.
     */
    public static class EnquireBean {
        private String batchNum;
        private String enquiryType;

        public String getBatchNum() {
            return batchNum;
        }

        public String getEnquiryType() {
            return enquiryType;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public void setEnquiryType(String enquiryType) {
            this.enquiryType = enquiryType;
        }
    }
}
