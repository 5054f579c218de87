/*
 * Holds one page of payment applications returned for PaymentListRequest, as a list of ListBean
 * entries. Each entry carries only the id, name, amount, status name and creation time that a
 * summary row needs. Both classes are plain beans with no logic. The fuller details of an entry
 * come from PayDetailInfo, which PayDetailRequest fetches using the entry's id.
 */
package com.zalbelia.homedoapp.cps.net.need.payment;

import java.util.List;

/**
 * 付款申请清单
 */
public class PaymentListResponse {
    /**
     * 付款申请
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy. It is null until setList is called or a
     * deserializer fills it, so check it before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条付款申请
     */
    public static class ListBean {
        /**
         * 付款申请id
         */
        private String id;
        /**
         * 申请名称
         */
        private String applyName;
        /**
         * 申请金额
         */
        private String applyAmount;
        /**
         * 申请状态
         */
        private String statusName;
        /**
         * 申请时间
         */
        private String createTime;

        /**
         * This id is the value PayDetailRequest takes as its id argument when opening one
         * application.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        /**
         * The amount stays a string, so sorting or summing entries needs parsing first.
         */
        public String getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
