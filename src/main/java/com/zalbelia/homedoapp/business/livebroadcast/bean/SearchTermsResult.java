/*
 * Response model nesting a list of search term items, each holding only a name. Read it as
 * getData().getItems(), then getName() on each element. Both getData and getItems return null
 * until their setters run, so an absent list is distinct from an empty one.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class SearchTermsResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean.ItemsBean> items;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<DataBean.ItemsBean> items) {
            this.items = items;
        }

        /**
         * Innermost Serializable element of the list; its name is null until setName is called.
         */
        public static class ItemsBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
