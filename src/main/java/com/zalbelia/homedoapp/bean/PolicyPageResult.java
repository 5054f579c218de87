/*
 * Response carrying policy text plus a nested remark object with two strings. The remark object
 * may be null independently of the text, so a caller reading remark1 or remark2 must check data
 * and then remarkResp.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class PolicyPageResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.RemarkRespBean remarkResp;
        private String policyText;

        public DataBean.RemarkRespBean getRemarkResp() {
            return remarkResp;
        }

        public String getPolicyText() {
            return policyText;
        }

        public static class RemarkRespBean {
            private String remark2;
            private String remark1;

            public String getRemark2() {
                return remark2;
            }

            public String getRemark1() {
                return remark1;
            }
        }
    }
}
