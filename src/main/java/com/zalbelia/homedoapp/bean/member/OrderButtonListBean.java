package com.zalbelia.homedoapp.bean.member;

public class OrderButtonListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String buttons;
        private String orderStatus;
        private String orderStatusDesc;
        private String orderStatusCode;

        public String getButtons() {
            return buttons;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public String getOrderStatusCode() {
            return orderStatusCode;
        }
    }
}
