/*
 * Wraps a single supportStatus string inside DataBean; since the status is text, callers compare
 * it with equals and must handle null.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class SupportSendBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String supportStatus;

        public String getSupportStatus() {
            return supportStatus;
        }
    }
}
