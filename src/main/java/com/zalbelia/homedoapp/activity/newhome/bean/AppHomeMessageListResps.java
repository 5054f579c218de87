/*
 * Holds the home-page message carousel response: a list of groups, each with a left label, link
 * settings, a timing value and its own list of messages. There are getters only and no setters.
 */
package com.zalbelia.homedoapp.activity.newhome.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 首页消息轮播：每组消息有左侧标题、跳转链接和若干条消息
 */
public class AppHomeMessageListResps extends NewBaseHttpResult {
    /**
     * Can be null when the response has no data, so callers check before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String leftText;
        private boolean canRead;
        private String msgName;
        private String linkUrl;
        /**
         * An int flag passed through as received; this class gives it no meaning.
         */
        private int isNative;
        private String paramsValue;
        /**
         * An int value passed through as received; no unit is set here.
         */
        private int stopTime;
        /**
         * The messages shown inside one group; it can be null or empty.
         */
        private List<AppHomeMessageRespsBean> appHomeMessageResps;

        public String getLeftText() {
            return leftText;
        }

        public boolean isCanRead() {
            return canRead;
        }

        public String getMsgName() {
            return msgName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getIsNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public int getStopTime() {
            return stopTime;
        }

        public List<AppHomeMessageRespsBean> getAppHomeMessageResps() {
            return appHomeMessageResps;
        }

        /**
         * One message line with its id, title and time, all kept as strings.
         */
        public static class AppHomeMessageRespsBean {
            private String msgId;
            private String title;
            private String time;

            public String getMsgId() {
                return msgId;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
