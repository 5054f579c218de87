/*
 * Gathers a repair or return request on the client before it is submitted: order, service type,
 * chosen items with counts, description, local picture paths and receiver contact. Items can only
 * be appended through addItem, while pictures can be replaced as a whole through setPictures. Both
 * lists start empty, so they can be read without null checks unless setPictures is given null.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 返修退换货申请：订单、服务类型、申请的商品和数量、问题描述、凭证图片和收货地址
 */
public class RefundApplyBean {

    private String orderId;
    /**
     * 服务类型：2 退货，4 换货
     */
    private int serviceType;
    /**
     * items has no setter; getItems returns the live list, so adding to it directly has the same
     * effect as addItem.
     */
    private List<Item> items = new ArrayList<>();
    private String description;
    /**
     * 本地图片路径，提交前上传
     */
    private List<String> pictures = new ArrayList<>();
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    /**
     * status and auditStatus are independent strings; neither is derived from the other here.
     */
    private String status;
    private String auditStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * serviceType is 0 until it is set, and 0 matches neither of the documented values 2 and 4.
     */
    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public List<Item> getItems() {
        return items;
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getPictures() {
        return pictures;
    }

    /**
     * Stores the given reference without copying, so later changes to the passed list show up
     * here, and passing null replaces the empty default with null.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * 申请的一件商品
     */
    public static class Item {
        /**
         * Identifies one requested line by orderItemId, productId and promotionId. count is an int
         * starting at 0, so an Item added without setCount asks for zero pieces.
         */
        private String orderItemId;
        private String productId;
        private String promotionId;
        private String name;
        private int count;

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
