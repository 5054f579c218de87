/*
 * Wraps a floating-image payload: an image URL, an int trigger type that reads as 0 when absent,
 * and two link strings, intoH5Link and linkAppConfig. The wrapper may be null.
 */
package com.zalbelia.homedoapp.bean;

public class PromptByReachFloatImageBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String floatImageUrl;
        private int triggerType;
        private String intoH5Link;
        private String linkAppConfig;

        public String getFloatImageUrl() {
            return floatImageUrl;
        }

        public int getTriggerType() {
            return triggerType;
        }

        public String getIntoH5Link() {
            return intoH5Link;
        }

        public String getLinkAppConfig() {
            return linkAppConfig;
        }
    }
}
