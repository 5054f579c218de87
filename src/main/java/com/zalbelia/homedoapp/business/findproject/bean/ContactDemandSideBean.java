/*
 * Wraps one result string in a nested data object; both getData() and getResult() return null
 * until the fields are populated.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class ContactDemandSideBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
