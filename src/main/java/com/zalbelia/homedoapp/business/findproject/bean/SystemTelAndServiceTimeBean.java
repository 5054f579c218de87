/*
 * Holds contact details under data: a list of hotline strings and one serviceTime string. Both
 * getters return the stored references, so a caller that edits the list changes the bean itself.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class SystemTelAndServiceTimeBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<String> hotlines;
        private String serviceTime;

        public List<String> getHotlines() {
            return hotlines;
        }

        public String getServiceTime() {
            return serviceTime;
        }
    }
}
