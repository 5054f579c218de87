/*
 * Carries read-count bounds. The minimum and maximum are ints that default to 0, while the default
 * is a String, so comparing it with the bounds needs parsing first, for example
 * Integer.parseInt("3") before checking it against minReadTimes.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class DemandReadGradeBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String defaultReadTimes;
        private int maxReadTimes;
        private int minReadTimes;

        public String getDefaultReadTimes() {
            return defaultReadTimes;
        }

        public int getMaxReadTimes() {
            return maxReadTimes;
        }

        public int getMinReadTimes() {
            return minReadTimes;
        }
    }
}
