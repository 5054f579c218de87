/*
 * Wraps a DataBean that holds a list of button strings plus orderStatus, orderStatusDesc and
 * orderStatusCode text. Unlike the response classes nearby, it does not extend NewBaseHttpResult.
 * A null buttons list means none were supplied.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class OrderButtonListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> buttons;
        private String orderStatus;
        private String orderStatusDesc;
        private String orderStatusCode;

        public List<String> getButtons() {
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
