/*
 * Response for a share action: the base result plus a data object with an int messageType and a
 * message string, each behind a plain getter and setter.
 */
package com.zalbelia.retrofit_http_library.models;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.io.Serializable;

/**
 * 伙拼分享结果
 */
public class HuoPinShareResult extends BaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * As a primitive int it reads 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int messageType;
        private String message;

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
