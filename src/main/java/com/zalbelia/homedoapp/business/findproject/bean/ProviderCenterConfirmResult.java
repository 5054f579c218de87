/*
 * Wraps the agreement details for supplier matching in the provider centre: a single DataBean with
 * an agreement code, a name and a files value, reached only through plain accessors.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 找项目-需求广场- 投标-供应商中心 供应商匹配相关实体
 */
public class ProviderCenterConfirmResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String agreementCode; // 协议code码
        private String agreementName; // 协议名称
        /**
         * A single String rather than a list. This class does not split it, so a caller that needs
         * separate files must parse it.
         */
        private String files; // 协议文件

        public String getAgreementCode() {
            return agreementCode;
        }

        public String getAgreementName() {
            return agreementName;
        }

        public String getFiles() {
            return files;
        }

        public void setAgreementCode(String agreementCode) {
            this.agreementCode = agreementCode;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public void setFiles(String files) {
            this.files = files;
        }
    }
}
