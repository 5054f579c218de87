/*
 * Holds the list of project systems as a response object, with each entry pairing a systemId with
 * its systemName. Unlike the paged beans, data is the list itself, with no page, size or count
 * wrapper.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 项目系统列表
 */
public class ServiceSystemBean extends NewBaseHttpResult {
    /**
     * The stored list is returned as is, not copied, and is null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id is a String, so lookups must compare it with equals, not as a number.
         */
        private String systemId;
        private String systemName;

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }
    }
}
