/*
 * Response holding a list of dictionary entries, each a dictKey and dictValue string pair.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯全部关注
 */
public class NewsAllMediaBean extends NewBaseHttpResult {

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
         * it.
         */
        private String dictValue;
        private String dictKey;

        public String getDictValue() {
            return dictValue;
        }

        public String getDictKey() {
            return dictKey;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }
    }
}
