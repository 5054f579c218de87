/*
 * Holds one project agreement returned in a response: a single DataBean with the agreement's code,
 * title, text content and file list. The accessors only get and set fields, so getData() and each
 * field may be null.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 找项目-需求广场-项目协议
 */
public class ProjectAgreementBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String agreementCode; // 协议码
        private String agreementName; // 协议标题
        private String content; // 协议内容
        /**
         * A list of strings here, while ProviderCenterConfirmResult keeps its files as one String.
         * Code that reads files from both beans has to handle the two shapes separately.
         */
        private List<String> files; // 文件

        public String getAgreementCode() {
            return agreementCode;
        }

        public String getAgreementName() {
            return agreementName;
        }

        public String getContent() {
            return content;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setAgreementCode(String agreementCode) {
            this.agreementCode = agreementCode;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }
    }
}
