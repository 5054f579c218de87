/*
 * Response model for contact details left from a previous submission: company, contact name,
 * mobile and qq, inside a data block. All four are strings stored as received. getData returns
 * null when the block is absent, so callers must check it before reading any field.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 上次发布时填写的联系人信息
 */
public class GetLastUserDetailResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String company;
        private String linkMan;
        /**
         * mobile and qq are strings, so leading zeros and any formatting come through unchanged.
         */
        private String mobile;
        private String qq;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }
    }
}
