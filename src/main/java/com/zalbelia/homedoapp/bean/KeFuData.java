/*
 * Wraps one string, fixed, under data. Both the wrapper and the string may be null.
 */
package com.zalbelia.homedoapp.bean;

public class KeFuData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fixed;

        public String getFixed() {
            return fixed;
        }
    }
}
