/*
 * Request-side holder for a return application. Callers fill it through setters with contact
 * details, order id, address, remark, flag strings, a service type, image references and a list of
 * ItemsBean entries, one per returned item. The class has no getters, and it does not check or
 * convert any value.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class ReturnParamsBean {
    private String accountName;
    private String mobile;
    private String orderId;
    private String address;
    private String remark;
    private String recipient;
    /**
     * isInvoice and isSurveyRepor are String flags, not booleans, so whatever text is set is kept
     * exactly as given.
     */
    private String isInvoice;
    private String isSurveyRepor;
    private String serviceType;
    /**
     * The setters store the caller's list reference, so later changes to that list show up in this
     * bean.
     */
    private List<String> imgList;
    private List<ItemsBean> items;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setIsSurveyRepor(String isSurveyRepor) {
        this.isSurveyRepor = isSurveyRepor;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One returned item. It holds count, name, orderId, productId, promotionId and orderItemId,
     * all set as Strings with no checks.
     */
    public static class ItemsBean {
        private String count;
        private String name;
        private String orderId;
        private String productId;
        private String promotionId;
        private String orderItemId;

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }
    }
}
