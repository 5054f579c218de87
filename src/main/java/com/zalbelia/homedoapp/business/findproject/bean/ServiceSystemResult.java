/*
 * Models a response whose data field is a list of DataBean entries, each pairing a systemId with a
 * systemName. There are no setters, so every value stays null until something outside the class
 * fills it.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceSystemResult implements Serializable {
    private List<ServiceSystemResult.DataBean> data;

    public List<ServiceSystemResult.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String systemId;
        private String systemName;

        public String getSystemId() {
            return systemId;
        }

        public String getSystemName() {
            return systemName;
        }
    }
}
