/*
 * Response holding a list of keywords as HotList items, each with just a name, plus a count
 * reported beside the list. Here the wrapper type is named Data, not DataBean as in the sibling
 * beans.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class NewsHotKeyWordResult extends NewBaseHttpResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private List<HotList> list;
        /**
         * count is not derived from list.size(), so the two may differ.
         */
        private int count;

        public List<HotList> getList() {
            return list;
        }

        public void setList(List<HotList> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class HotList implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
