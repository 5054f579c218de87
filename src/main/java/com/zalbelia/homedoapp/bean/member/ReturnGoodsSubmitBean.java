/*
 * Holds one return submission form. It carries the order id, name, address and mobile, lists of
 * normal and package items to return, flags for exchange, invoice, price report and the account
 * the money goes back to, four lists of picture URLs, and a remark. Every member is plain storage
 * read and written through a getter and setter pair, with no checks or defaults. Filling required
 * values and consistent flags is left to the caller, and every list or string not set stays null.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class ReturnGoodsSubmitBean {

    /**
     * Both item lists are stored and returned by reference, so changing a list after setting it
     * also changes what this bean holds.
     */
    public List<ReturnGoodsItem> getReturnNormalItems() {
        return returnNormalItems;
    }

    public void setReturnNormalItems(List<ReturnGoodsItem> returnNormalItems) {
        this.returnNormalItems = returnNormalItems;
    }

    public List<ReturnGoodsItem> getReturnTaoCanItems() {
        return returnTaoCanItems;
    }

    public void setReturnTaoCanItems(List<ReturnGoodsItem> returnTaoCanItems) {
        this.returnTaoCanItems = returnTaoCanItems;
    }

    /**
     * 普通商品退货商品
     */
    private List<ReturnGoodsItem> returnNormalItems;

    /**
     * 套餐商品退货商品
     */
    private List<ReturnGoodsItem> returnTaoCanItems;

    /**
     * 发票
     */
    private boolean isBillChecked;

    /**
     * 详细清单或有关价格说明
     */
    private boolean isReportChecked;

    /**
     * The four boolean flags start false, so a flag never set reads the same as one the user
     * cleared.
     */
    private boolean isExchange;

    public boolean isExchange() {
        return isExchange;
    }

    /**
     * Setters drop the "is" of their field name: setExchange writes isExchange, and the same holds
     * for the bill, report and BackToZjbAccount pairs.
     */
    public void setExchange(boolean exchange) {
        isExchange = exchange;
    }

    public boolean isBackToZjbAccount() {
        return isBackToZjbAccount;
    }

    public void setBackToZjbAccount(boolean backToZjbAccount) {
        isBackToZjbAccount = backToZjbAccount;
    }

    private boolean isBackToZjbAccount;

    public boolean isBillChecked() {
        return isBillChecked;
    }

    public void setBillChecked(boolean billChecked) {
        isBillChecked = billChecked;
    }

    public boolean isReportChecked() {
        return isReportChecked;
    }

    public void setReportChecked(boolean reportChecked) {
        isReportChecked = reportChecked;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 订单Id
     */
    private String orderId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 姓名
     */
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 地址
     */
    private String address;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 手机号
     */
    private String mobile;

    /**
     * The four picture lists are independent fields with no link between them, each null until its
     * setter is called. Nothing here limits how many entries a list holds.
     */
    private List<String> netPicsIn2Group;

    public List<String> getNetPicsIn2Group() {
        return netPicsIn2Group;
    }

    public void setNetPicsIn2Group(List<String> netPicsIn2Group) {
        this.netPicsIn2Group = netPicsIn2Group;
    }

    public List<String> getNetPicsIn6Group() {
        return netPicsIn6Group;
    }

    public void setNetPicsIn6Group(List<String> netPicsIn6Group) {
        this.netPicsIn6Group = netPicsIn6Group;
    }

    public List<String> getRealPicsIn2Group() {
        return realPicsIn2Group;
    }

    public void setRealPicsIn2Group(List<String> realPicsIn2Group) {
        this.realPicsIn2Group = realPicsIn2Group;
    }

    public List<String> getRealPicsIn6Group() {
        return realPicsIn6Group;
    }

    public void setRealPicsIn6Group(List<String> realPicsIn6Group) {
        this.realPicsIn6Group = realPicsIn6Group;
    }

    private List<String> netPicsIn6Group;

    private List<String> realPicsIn2Group;

    private List<String> realPicsIn6Group;

    public String getRemarkContent() {
        return remarkContent;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    private String remarkContent;

    /**
     * One line of a return request. itemCount is a string, so any quantity check or arithmetic
     * needs parsing first.
     */
    public static class ReturnGoodsItem {
        private String orderItemId;
        private String itemCount;
        private String itemId;
        private String itemPromotionId;
        private String name;
        /**
         * Separate from the outer bean's orderId; nothing here keeps the two equal, so each item's
         * orderId must be set on its own.
         */
        private String orderId;

        public String getItemCount() {
            return itemCount;
        }

        public void setItemCount(String itemCount) {
            this.itemCount = itemCount;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemPromotionId() {
            return itemPromotionId;
        }

        public void setItemPromotionId(String itemPromotionId) {
            this.itemPromotionId = itemPromotionId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }
    }
}
