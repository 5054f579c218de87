/*
 * Holds one page of hot search terms for finding people as a response object. getData() gives the
 * paging envelope, and its items are ItemList rows that carry only a name. Each level may be null
 * when unset.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 找人热门搜索（分页）
 */
public class SomeOneHotSearchBean extends NewBaseHttpResult {
    /**
     * Null until setData is called, so callers must check it before reading items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The paging numbers are stored as given; items may be null or empty, and its length is not
     * checked against size.
     */
    public static class DataBean {
        private int page;
        private int size;
        private int count;
        private List<ItemList> items;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ItemList> getItems() {
            return items;
        }

        public void setItems(List<ItemList> items) {
            this.items = items;
        }
    }

    /**
     * One search term; name is the only field and may be null when unset.
     */
    public static class ItemList {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
