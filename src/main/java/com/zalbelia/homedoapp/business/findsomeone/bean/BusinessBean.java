/*
 * Holds the business-type dictionary as a list of key/value string pairs. getData returns the
 * stored list itself, so a caller's edits show here, and it is null when the result has no data.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 项目业态字典
 */
public class BusinessBean extends NewBaseHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String dictKey;
        private String dictValue;

        public String getDictKey() {
            return dictKey;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
