/*
 * Carries the reply to a submission: data holds a single orderCode string, and getData returns
 * null whenever data was never filled.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class SubmitDemandBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }
    }
}
