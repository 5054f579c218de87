/*
 * Response wrapper holding one DataBean whose status and time are both kept as strings. Any
 * numeric or date meaning must be worked out by the reader, because no parsing happens here.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;

/**
 * 乐币配置与状态
 */
public class IntegralStateAndConfigNewResult extends NewBaseHttpResult {

    /**
     * Null until set; getData returns this same instance, so changes made through it change the
     * result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Raw text with no validation; comparing it against expected states means matching strings
         * with equals.
         */
        private String status;
        /**
         * Also plain text, so any time arithmetic needs parsing by the caller first.
         */
        private String time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
