/*
 * Holds data that a page sends back after native code calls into it. Key is the raw payload, and
 * Dict is the share-field shape it can be parsed into.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.bean;

import java.io.Serializable;

/**
 * 原生调用H5后H5回调的数据，key中为分享参数的json
 */
public class ACallBackBean implements Serializable {
    /**
     * Kept as raw text with no parsing in this class; turning it into Dict is up to the caller.
     */
    private String key;

    public String getKey() {
        return key;
    }

    /**
     * 分享参数
     */
    public static class Dict implements Serializable {
        /**
         * The same share fields as H5Bean.Dict but without activityId. The two types are separate,
         * so changing one does not change the other.
         */
        private String shareUrl;
        private String title;
        /**
         * The name is capitalised, so a mapping that matches exact field names, such as default
         * Gson, needs the JSON key Subtitle.
         */
        private String Subtitle;
        private String shareImg;
        private String activityName;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return Subtitle;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getActivityName() {
            return activityName;
        }
    }
}
