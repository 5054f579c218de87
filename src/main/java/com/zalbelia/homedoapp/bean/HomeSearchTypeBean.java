/*
 * Wraps a list of search-type entries, each with an empty flag, an int type and a description. The
 * list itself may be null, and an absent type reads as 0.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class HomeSearchTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private boolean empty;
        private int type;
        private String desc;

        public boolean isEmpty() {
            return empty;
        }

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }
    }
}
