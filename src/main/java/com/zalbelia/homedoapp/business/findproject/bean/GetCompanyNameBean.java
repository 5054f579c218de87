/*
 * Wraps a company name string in a nested data object, read as getData().getCompanyName(); either
 * step may yield null.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class GetCompanyNameBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String companyName;

        public String getCompanyName() {
            return companyName;
        }
    }
}
