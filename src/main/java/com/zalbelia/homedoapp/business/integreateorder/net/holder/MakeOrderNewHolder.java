/*
 * Pairs an enquiry header with a list of ProductNew entries, each carrying apply, product and
 * count ids as Strings. The outer class and both nested classes implement Serializable, so the
 * whole graph can be written with Java serialization as long as the stored list is itself
 * serializable.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.holder;

import java.io.Serializable;
import java.util.List;

public class MakeOrderNewHolder implements Serializable {
    private EnquireBean enquiry;

    /**
     * For serialization to work, the list placed here must be a serializable implementation.
     */
    private List<ProductNew> products;

    public EnquireBean getEnquiry() {
        return enquiry;
    }

    public List<ProductNew> getProducts() {
        return products;
    }

    public void setEnquiry(EnquireBean enquiry) {
        this.enquiry = enquiry;
    }

    public void setProducts(List<ProductNew> products) {
        this.products = products;
    }

    /**
     * This has the same shape as MakeOrderHolder.EnquireBean, but it is a separate type that can
     * be serialized.
     */
    public static class EnquireBean implements Serializable {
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

    /**
     * One product line that links an apply id and an apply product id to a product id and a count.
     */
    public static class ProductNew implements Serializable {
        private String applyId;
        private String applyProductId;
        /**
         * The count is a String, so no numeric check happens here.
         */
        private String count;
        private String productId;

        public String getApplyId() {
            return applyId;
        }

        public String getApplyProductId() {
            return applyProductId;
        }

        public String getCount() {
            return count;
        }

        public String getProductId() {
            return productId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setApplyProductId(String applyProductId) {
            this.applyProductId = applyProductId;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
