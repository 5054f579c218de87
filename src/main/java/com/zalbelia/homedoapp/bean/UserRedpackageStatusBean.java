/*
 * Wraps a single message string under data, so check data for null before reading it.
 */
package com.zalbelia.homedoapp.bean;

public class UserRedpackageStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
