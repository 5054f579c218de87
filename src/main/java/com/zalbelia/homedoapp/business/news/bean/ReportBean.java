/*
 * Response holding a list of dictionary entries, each a did and a dictValue string.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class ReportBean extends NewBaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * dictValue has a getter but no setter, so only code that fills fields directly can set
         * it. did can be set either way.
         */
        private String dictValue;
        private String did;

        public String getDictValue() {
            return dictValue;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }
    }
}
