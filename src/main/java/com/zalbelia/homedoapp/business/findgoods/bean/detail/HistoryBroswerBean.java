/*
 * Holds browsing-history entries. The outer object wraps DataBean, whose list carries ListBean
 * rows with an item id, default image, title, price string and an isSelf flag, all read-only after
 * loading.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;
import java.util.List;

public class HistoryBroswerBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String itemDefaultImage;
            private String itemId;
            private String price;
            private String title;
            private boolean isSelf;

            public String getItemDefaultImage() {
                return itemDefaultImage;
            }

            public String getItemId() {
                return itemId;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Because the field itself is named isSelf, the boolean getter becomes isIsSelf; an
             * absent flag reads as false.
             */
            public boolean isIsSelf() {
                return isSelf;
            }
        }
    }
}
