/*
 * Maps a list of key/value pairs, each DataBean holding a dictKey and a dictValue string.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 直播反馈
 */
public class LiveFeedBackResult extends NewBaseHttpResult {

    /**
     * Unlike most results here, data is a list rather than a single object, so it may be null,
     * empty or hold many entries.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Has only a getter, so within this class it is read-only and stays null unless filled by
         * means outside the shown setters.
         */
        private String dictKey;
        /**
         * Value text with both a getter and a setter, so it can be changed after the result is
         * built.
         */
        private String dictValue;

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
