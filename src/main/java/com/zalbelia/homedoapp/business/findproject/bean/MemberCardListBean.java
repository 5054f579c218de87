/*
 * Holds a list of card items under data, each with a count, id and money. All are strings with
 * getters only, and both getData() and getItems() may be null.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class MemberCardListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MemberCardListBean.DataBean.ItemsBean> items;

        public List<MemberCardListBean.DataBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {
            /**
             * Held as strings, so numeric ordering needs parsing: compared as text, "100" sorts
             * before "30".
             */
            private String count;
            private String id;
            private String money;

            public String getCount() {
                return count;
            }

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
