/*
 * Read-only wrapper with no setters, so data and its fields come only from parsing. getData must
 * be null-checked before DataBean is read.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 资金安全设置：安全手机与是否设置支付密码；未开通时 data 为空
 */
public class SecurityInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 安全手机
         */
        private String safetyMobile;
        /**
         * 是否已设置支付密码
         */
        private boolean isPayPassword;

        public String getSafetyMobile() {
            return safetyMobile;
        }

        public boolean isPayPassword() {
            return isPayPassword;
        }
    }
}
