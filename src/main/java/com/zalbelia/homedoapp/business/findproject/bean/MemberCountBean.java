/*
 * Holds count and countUse as Integer inside data, so either may be null, and unboxing a null one
 * into an int throws NullPointerException.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class MemberCountBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private Integer count;
        private Integer countUse;

        public Integer getCount() {
            return count;
        }

        public Integer getCountUse() {
            return countUse;
        }
    }
}
