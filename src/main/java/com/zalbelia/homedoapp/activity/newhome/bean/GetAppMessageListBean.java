/*
 * Holds the message-centre list response: a data wrapper with an items list. Each item has the
 * title, type title, button text, first line, insert time, picture URL and link, all as strings
 * with getters only.
 */
package com.zalbelia.homedoapp.activity.newhome.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 消息中心的消息列表
 */
public class GetAppMessageListBean extends NewBaseHttpResult {
    /**
     * Can be null, so callers check before reading items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Can be null or empty when there are no messages.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String title;
            private String typeTitle;
            private String buttonContent;
            private String firstContent;
            /**
             * Kept as the string received; it is never parsed as a date here.
             */
            private String insertTime;
            private String pictureUrl;
            private String linkUrl;

            public String getTitle() {
                return title;
            }

            public String getTypeTitle() {
                return typeTitle;
            }

            public String getButtonContent() {
                return buttonContent;
            }

            public String getFirstContent() {
                return firstContent;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
