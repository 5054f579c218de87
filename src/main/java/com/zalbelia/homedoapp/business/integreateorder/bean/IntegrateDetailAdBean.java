/*
 * Response type that adds, on top of NewBaseHttpResult, a list of groups, each holding a list of
 * items. Each item carries a picture URL, a link URL, an isNative flag, paramsValue and type. All
 * fields are plain mutable values with no checks, and each list stays null until it is set.
 */
package com.zalbelia.homedoapp.business.integreateorder.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class IntegrateDetailAdBean extends NewBaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group; its items list may be null.
     */
    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * Strings are kept as received; nothing here parses or checks the URLs.
             */
            private String picUrl;
            private String linkUrl;
            private boolean isNative;
            private String paramsValue;
            private String type;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            /**
             * Getter for isNative; its name doubles the is prefix of the field.
             */
            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
