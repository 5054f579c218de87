/*
 * Two-level list in which data is a list of groups and each group holds a list of banner items,
 * each with picture and link URLs, a params string, a type string and two flags.
 */
package com.zalbelia.homedoapp.bean.user.login;

import java.util.List;

public class ReisterSuccessfulBanner {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A group's items can be null even when data is not, so both levels need checks.
         */
        private List<DataBean.ItemsBean> items;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String picUrl;
            private String linkUrl;
            /**
             * isNative and isBrowserOpen are separate booleans that are both false when absent;
             * nothing here stops both from being true, so callers choose which to check first.
             */
            private boolean isNative;
            private String paramsValue;
            private String type;
            private boolean isBrowserOpen;

            public String getPicUrl() {
                return picUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public boolean isIsNative() {
                return isNative;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public String getType() {
                return type;
            }

            public boolean isIsBrowserOpen() {
                return isBrowserOpen;
            }
        }
    }
}
