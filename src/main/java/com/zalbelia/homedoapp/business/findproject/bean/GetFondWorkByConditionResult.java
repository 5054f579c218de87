/*
 * Wraps one long, noIosHomeBean, in a nested data object; it reads 0 when unset, and getData() may
 * be null.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class GetFondWorkByConditionResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long noIosHomeBean;

        public long getNoIosHomeBean() {
            return noIosHomeBean;
        }
    }
}
